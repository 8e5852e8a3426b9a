/*
 * Lists the string names of the objects that event-tracking data refers to, such as articles,
 * comments, dialogs, questions and messages, as compile-time constants in a source-retained
 * annotation type. Each value is its constant's name in lower case, and every value is distinct,
 * so each string maps back to exactly one constant.
 */
package com.zenlavex.common.helper.eventtracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventObject {
    String ACCOUNT = "account";
    String ARTICLE = "article";
    String ARTICLE_TOPIC = "article_topic";
    String WEN_TOPIC = "wen_topic";
    String EVENT = "event";
    String AUTHOR = "author";
    String COURSE = "course";
    String DYNAMIC = "dynamic";
    String FLASHNEWS = "flashnews";
    String QUESTION = "question";
    String USER = "user";

    /**
     * These are separate values from ARTICLE: an exact match on article does not cover
     * article_comment or article_list.
     */
    String ARTICLE_AUDIO = "article_audio";
    String ARTICLE_COMMENT = "article_comment";
    String ARTICLE_SENTENCE = "article_sentence";
    String ARTICLE_SENTENCE_CARD = "article_sentence_card";
    String ARTICLE_TOPIC_LIST = "article_topic_list";
    String ARTICLE_LIST = "article_list";

    String PUSH_NOTIFICATION = "push_notification";
    String INSITE_NOTIFICATION = "insite_notification";
    /**
     * 投稿说明
     * **/
    String CONTRIBUTION_INSTR = "contribution_instr";
    /**
     * 兴趣选择
     * **/
    String INTEREST_SELECTION = "interest_selection";

    /**
     * The dialog kinds share the dialog_ prefix, so a prefix check on that value finds all three.
     */
    String DIALOG_APP_INSTALL = "dialog_app_install";
    String DIALOG_APP_UPDATE = "dialog_app_update";
    String DIALOG_SYSTEM_NOTIFY = "dialog_system_notify";
    /**
     * 动态头部
     * **/
    String DYNAMIC_TOPIC = "dynamic_topic";
    /**
     * 动态评论列表
     * **/
    String DYNAMIC_COMMENT = "dynamic_comment";
    /**
     * 动态评论回复列表
     * **/
    String DYNAMIC_REPLY = "dynamic_reply";
    /**
     * 活动详情
     * **/
    String EVENT_DETAIL = "event_detail";
    /**
     * 活动评论
     * **/
    String EVENT_COMMENT = "event_comment";

    /**
     * A check on the question_ prefix finds these four values, and each is distinct from QUESTION.
     */
    String QUESTION_ACTIVITY = "question_activity";

    String QUESTION_ANSWER = "question_answer";
    String QUESTION_REPLY = "question_reply";
    String QUESTION_REDPACKET = "question_redpacket";

    /**
     * 文章话题 列表
     * **/
    String WEN_TOPIC_LIST = "wen_topic_list";

    /**
     * 积分兑换商品详情
     * **/
    String INTEGRALS_GOODS = "integrals_goods";

    /**
     * 个人信息
     * **/
    String USER_INFO = "user_info";
    /**
     * 消息-推送
     * **/
    String SETTINGS_PUSH = "settings_push";

    String WECHAT = "wechat";
    String ZENLAVEX = "zenlavex";
    String SEARCH_RECOMMENDED = "search_recommended";

    String VIDEO = "video";

    /**
     * private_message_session starts with private_message, so a prefix test on private_message
     * matches both values.
     */
    String PRIVATE_MESSAGE = "private_message";
    String PRIVATE_MESSAGE_SESSION = "private_message_session";
}
