/*
 * Defines the string keys for fields in event-tracking data as compile-time constants inside a
 * source-retained annotation type, so callers get the literal values inlined.
 */
package com.zenlavex.common.helper.eventtracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DataKey {
    /**
     * Every value here is its constant's name in lower case (USER_ID gives user_id), and all
     * values are distinct, so no two keys collide.
     */
    String USER_ID = "user_id";
    String EVENT_ID = "event_id";
    String TOPIC_ID = "topic_id";
    String WEN_TOPIC_ID = "wen_topic_id";
    String PAY_CHANNEL = "pay_channel";
    String ANSWER_ID = "answer_id";
    String QUES_ID = "ques_id";
    String REPLY_ID = "reply_id";
    String COMMENT_ID = "comment_id";
    String SHARE_CHANNEL = "share_channel";
    String SPEND_TIME = "spend_time";
    String USER_SPEND_TIME = "user_spend_time";
    String CONTENT_SPEND_TIME = "content_spend_time";
    String REWARD_MODE = "reward_mode";
    String REWARD_MONEY = "reward_money";
    String SHARE_STYLE = "share_style";

    String ACTIVITY_ID = "activity_id";
    String GOODS_ID = "goods_id";
    String CATEGORY_TYPE = "category_type";

    String PUSH_CHANNEL = "push_channel";

    String LAST_PROGRESS = "last_progress";

    String MAX_PROGRESS = "max_progress";

    String MAX_DURATION = "max_duration";

    String ARTICLE_ID = "article_id";

    String DYNAMIC_ID = "dynamic_id";

    String COURSE_ID = "course_id";
    String FLASHNEWS_ID="flashnews_id";
    String IS_CAN_WATCH="is_can_watch";

    String NEW_VERSION="new_version";
    String VIDEO_ID = "video_id";
    String MESSAGE_ID = "message_id";

    /**
     * vid and video_id are different strings, so data written under one key is not found under the
     * other.
     */
    String VID = "vid";

    String LAST_SPEED = "last_speed";

    String CONSULT_TYPE = "consult_type";

    /**
     * 用户点击埋点原因
     * 点击了xxx入口所携带的标识来源
     * 例如“道德社团”交互上记录为“wsdxb”
     */
    String PAGE_URL = "page_url";
}
