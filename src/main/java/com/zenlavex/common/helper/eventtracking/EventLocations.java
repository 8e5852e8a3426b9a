/*
 * Holds the string keys used for event tracking, grouped by app area into nested annotation types
 * whose String members are implicitly public static final compile-time constants. Each value has
 * the form "module::page" for a screen, or "module::page@element" for a spot on that screen, and
 * the module part always matches the lowercase name of the enclosing group; for example, Wen holds
 * only "wen::" values. Callers read a key as EventLocations.Group.NAME. Because the values are
 * constant literals, the compiler copies each one into the calling class, so a changed value
 * reaches a caller only after that caller is recompiled. SOURCE retention drops the group
 * annotations themselves from class files.
 */
package com.zenlavex.common.helper.eventtracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 事件跟踪/活动经过/触发点
 */

public class EventLocations {

    /**
     * 首页
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Home {
        /**
         * A page key has no "@" part, and the element keys after it reuse its exact text before
         * the "@". Splitting "home::discovery@ranks" first at "::" gives module "home" and
         * "discovery@ranks". Splitting the rest at "@" then gives page "discovery" and element
         * "ranks". So any grouping by page text places DISCOVERY_RANKS under DISCOVERY.
         */
        String DISCOVERY = "home::discovery";
        String DISCOVERY_RANKS = "home::discovery@ranks";
        String DISCOVERY_PAPER = "home::discovery@paper";
        /**
         * The same three recommended_authors_* suffixes appear again under followed_list below.
         * Only the page part tells the two sets apart, so matching on the element text alone would
         * merge events from both screens.
         */
        String DISCOVERY_RECOMMENDED_AUTHORS_ALL = "home::discovery@recommended_authors_all";
        String DISCOVERY_RECOMMENDED_AUTHORS_ITEMS = "home::discovery@recommended_authors_items";
        String DISCOVERY_RECOMMENDED_AUTHORS_FOLLOW = "home::discovery@recommended_authors_follow";

        /**
         * Each of the three time windows (today, this week, last week) gets its own element key
         * rather than one key plus a period value. Tracking another window therefore means adding
         * another constant here.
         */
        String EXPERIENCE_RANK_LIST = "home::experience_rank_list";
        String EXPERIENCE_RANK_LIST_TODAY_ITEMS = "home::experience_rank_list@today_items";
        String EXPERIENCE_RANK_LIST_THIS_WEEK_ITEMS = "home::experience_rank_list@this_week_items";
        String EXPERIENCE_RANK_LIST_LAST_WEEK_ITEMS = "home::experience_rank_list@last_week_items";

        /**
         * authors_items and items are distinct strings, as are authors_user_followed and follow. A
         * caller must pass the exact key for the area that was used, because nothing here maps one
         * onto another.
         */
        String FOLLOWED_LIST = "home::followed_list";
        String FOLLOWED_LIST_AUTHORS_ITEMS = "home::followed_list@authors_items";
        String FOLLOWED_LIST_ITEMS = "home::followed_list@items";
        String FOLLOWED_LIST_AUTHORS_USER_FOLLOWED = "home::followed_list@authors_user_followed";
        String FOLLOWED_LIST_FOLLOW = "home::followed_list@follow";
        String FOLLOWED_LIST_RECOMMENDED_AUTHORS_ALL = "home::followed_list@recommended_authors_all";
        String FOLLOWED_LIST_RECOMMENDED_AUTHORS_ITEMS = "home::followed_list@recommended_authors_items";
        String FOLLOWED_LIST_RECOMMENDED_AUTHORS_FOLLOW = "home::followed_list@recommended_authors_follow";
        /**
         * This fourth recommendation suffix has no counterpart under discovery. The discovery and
         * followed-list recommendation blocks therefore share three element suffixes but not this
         * one.
         */
        String FOLLOWED_LIST_RECOMMENDED_AUTHORS_NOTFOLLOW_ITEMS = "home::followed_list@recommended_authors_notfollow_items";

        /**
         * These windows are named daily, weekly and monthly, while the experience rank list uses
         * today, this_week and last_week. The two sets are different strings and cannot stand in
         * for each other.
         */
        String HOT_ARTICLE_LIST = "home::hot_article_list";
        String HOT_ARTICLE_LIST_DAILY_ITEMS = "home::hot_article_list@daily_items";
        String HOT_ARTICLE_LIST_WEEKLY_ITEMS = "home::hot_article_list@weekly_items";
        String HOT_ARTICLE_LIST_MONTHLY_ITEMS = "home::hot_article_list@monthly_items";

        /**
         * The newest and recommended lists both carry banner and items elements. Only the newest
         * list also has hot_lives_items.
         */
        String NEWEST_LIST = "home::newest_list";
        String NEWEST_LIST_BANNER = "home::newest_list@banner";
        String NEWEST_LIST_HOT_LIVES_ITEMS = "home::newest_list@hot_lives_items";
        String NEWEST_LIST_ITEMS = "home::newest_list@items";

        String RECOMMENDED_LIST = "home::recommended_list";
        String RECOMMENDED_LIST_BANNER = "home::recommended_list@banner";
        String RECOMMENDED_LIST_ITEMS = "home::recommended_list@items";
    }

    /**
     * 全局搜索
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Search {
        /**
         * search_recommended is a page key of its own, separate from search_result. Its
         * articles_items element has the same suffix as SEARCH_RESULT_ARTICLES_ITEMS, but the full
         * strings differ in the page part.
         */
        String SEARCH_RECOMMENDED = "search::search_recommended";
        String SEARCH_RECOMMENDED_INPUT = "search::search_recommended@input";
        String SEARCH_RECOMMENDED_HISTORY_ITEMS = "search::search_recommended@history_items";
        String SEARCH_RECOMMENDED_HOT_ITEMS = "search::search_recommended@hot_items";
        String SEARCH_RECOMMENDED_ARTICLES_ITEMS = "search::search_recommended@articles_items";

        /**
         * For courses, articles, questions and users the result page has both a plain *_items key
         * and a recommended_*_items key, which makes four pairs. mix_items and user_follow have no
         * such pair.
         */
        String SEARCH_RESULT = "search::search_result";
        String SEARCH_RESULT_MIX_ITEMS = "search::search_result@mix_items";
        String SEARCH_RESULT_COURSES_ITEMS = "search::search_result@courses_items";
        String SEARCH_RESULT_ARTICLES_ITEMS = "search::search_result@articles_items";
        String SEARCH_RESULT_QUESTIONS_ITEMS = "search::search_result@questions_items";
        String SEARCH_RESULT_USERS_ITEMS = "search::search_result@users_items";
        String SEARCH_RESULT_USER_FOLLOW = "search::search_result@user_follow";
        String SEARCH_RESULT_RECOMMENDED_COURSES_ITEMS = "search::search_result@recommended_courses_items";
        String SEARCH_RESULT_RECOMMENDED_ARTICLES_ITEMS = "search::search_result@recommended_articles_items";
        String SEARCH_RESULT_RECOMMENDED_QUESTIONS_ITEMS = "search::search_result@recommended_questions_items";
        String SEARCH_RESULT_RECOMMENDED_USERS_ITEMS = "search::search_result@recommended_users_items";
    }

    /**
     * 专栏
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Article {
        /**
         * Constant names follow the page name plus "_" plus the uppercased element. For example,
         * ARTICLE_DETAIL with element "audio" becomes ARTICLE_DETAIL_AUDIO. A new element key can
         * follow the same rule so that name and value stay easy to match.
         */
        String TYPE_ARTICLE_LIST = "article::type_article_list";
        String TYPE_ARTICLE_LIST_ITEMS = "article::type_article_list@items";

        /**
         * Article detail carries sixteen element keys: content actions (audio, favorites,
         * evaluation, comment, reward, share), author actions, two guide dialogs and four
         * sentence-level actions.
         */
        String ARTICLE_DETAIL = "article::article_detail";
        String ARTICLE_DETAIL_AUDIO = "article::article_detail@audio";
        String ARTICLE_DETAIL_AUTHOR_INFO = "article::article_detail@author_info";
        String ARTICLE_DETAIL_FAVORITES = "article::article_detail@favorites";
        String ARTICLE_DETAIL_EVALUATION = "article::article_detail@evaluation";
        String ARTICLE_DETAIL_COMMENT = "article::article_detail@comment";
        String ARTICLE_DETAIL_REWARD = "article::article_detail@reward";
        String ARTICLE_DETAIL_SHARE = "article::article_detail@share";
        String ARTICLE_DETAIL_TAIL_RECOMMENDED_ITEMS = "article::article_detail@tail_recommended_items";
        String ARTICLE_DETAIL_AUTHOR_FOLLOW = "article::article_detail@author_follow";
        String ARTICLE_DETAIL_PUSH_GUIDE_DIALOG = "article::article_detail@push_guide_dialog";
        String ARTICLE_DETAIL_FOLLOW_AUTHOR_GUIDE_DIALOG = "article::article_detail@follow_author_guide_dialog";
        /**
         * The three sentence_menu_* keys and sentence_card_share are separate strings. The
         * saved-sentence list further down uses its own items_copy and items_card_share keys under
         * a different page.
         */
        String ARTICLE_DETAIL_SENTENCE_MENU_FAVORITES = "article::article_detail@sentence_menu_favorites";
        String ARTICLE_DETAIL_SENTENCE_MENU_COPY = "article::article_detail@sentence_menu_copy";
        String ARTICLE_DETAIL_SENTENCE_MENU_CARD = "article::article_detail@sentence_menu_card";
        String ARTICLE_DETAIL_SENTENCE_CARD_SHARE = "article::article_detail@sentence_card_share";

        /**
         * reward_author is its own page with the single element "reward". It is a different string
         * from ARTICLE_DETAIL_REWARD, which sits under the article_detail page.
         */
        String REWARD_AUTHOR = "article::reward_author";
        String REWARD_AUTHOR_REWARD = "article::reward_author@reward";

        String ARTICLE_AUDIO_PLAYBACK = "article::article_audio_playback";
        /**
         * The element text here equals another page name, "article_detail". The string still
         * parses with page "article_audio_playback", because the module is cut at "::" before the
         * element is cut at "@".
         */
        String ARTICLE_AUDIO_PLAYBACK_ARTICLE_DETAIL = "article::article_audio_playback@article_detail";
        String ARTICLE_AUDIO_PLAYBACK_AUTHOR_INFO = "article::article_audio_playback@author_info";

        /**
         * The topic list and topic detail pages both end in share, and the detail page also has
         * favorites. Only the list page has a banner element.
         */
        String ARTICLE_TOPIC_LIST = "article::article_topic_list";
        String ARTICLE_TOPIC_LIST_BANNER = "article::article_topic_list@banner";
        String ARTICLE_TOPIC_LIST_ITEMS = "article::article_topic_list@items";
        String ARTICLE_TOPIC_LIST_SHARE = "article::article_topic_list@share";

        String ARTICLE_TOPIC_DETAIL = "article::article_topic_detail";
        String ARTICLE_TOPIC_DETAIL_ITEMS = "article::article_topic_detail@items";
        String ARTICLE_TOPIC_DETAIL_FAVORITES = "article::article_topic_detail@favorites";
        String ARTICLE_TOPIC_DETAIL_SHARE = "article::article_topic_detail@share";

        /**
         * Flash news has a list page with a single items element and a detail page with like,
         * share and tail_recommended_items. The last of these shares its suffix with
         * ARTICLE_DETAIL_TAIL_RECOMMENDED_ITEMS.
         */
        String FLASHNEWS_LIST = "article::flashnews_list";
        String FLASHNEWS_LIST_ITEMS = "article::flashnews_list@items";

        String FLASHNEWS_DETAIL = "article::flashnews_detail";
        String FLASHNEWS_DETAIL_LIKE = "article::flashnews_detail@like";
        String FLASHNEWS_DETAIL_SHARE = "article::flashnews_detail@share";
        String FLASHNEWS_DETAIL_TAIL_RECOMMENDED_ITEMS = "article::flashnews_detail@tail_recommended_items";

        /**
         * The list has a plain items key and a separate items_unfavorite key for the remove action
         * on an entry. Both sit under the same page text.
         */
        String USER_FAVORITED_ARTICLE_LIST = "article::user_favorited_article_list";
        String USER_FAVORITED_ARTICLE_LIST_ITEMS = "article::user_favorited_article_list@items";
        String USER_FAVORITED_ARTICLE_LIST_ITEMS_UNFAVORITE = "article::user_favorited_article_list@items_unfavorite";

        String USER_FAVORITED_ARTICLE_TOPIC_LIST = "article::user_favorited_article_topic_list";
        String USER_FAVORITED_ARTICLE_TOPIC_LIST_ITEMS = "article::user_favorited_article_topic_list@items";
        String USER_FAVORITED_ARTICLE_TOPIC_LIST_FAVORITE_GUIDE = "article::user_favorited_article_topic_list@favorite_guide";

        /**
         * "readed" is part of the value itself. Renaming the constant leaves the emitted key as it
         * is, while editing the literal changes the key that every recompiled caller sends.
         */
        String USER_READED_ARTICLE_LIST = "article::user_readed_article_list";
        String USER_READED_ARTICLE_LIST_ITEMS = "article::user_readed_article_list@items";

        /**
         * This page has no plain items key. Its five element keys all start with items_ and each
         * names one action on a saved sentence.
         */
        String USER_FAVORITED_SENTENCE_LIST = "article::user_favorited_sentence_list";
        String USER_FAVORITED_SENTENCE_LIST_ITEMS_UNFAVORITE = "article::user_favorited_sentence_list@items_unfavorite";
        String USER_FAVORITED_SENTENCE_LIST_ITEMS_COPY = "article::user_favorited_sentence_list@items_copy";
        String USER_FAVORITED_SENTENCE_LIST_ITEMS_CARD_SHARE = "article::user_favorited_sentence_list@items_card_share";
        String USER_FAVORITED_SENTENCE_LIST_ITEMS_CREATE_CARD = "article::user_favorited_sentence_list@items_create_card";
        String USER_FAVORITED_SENTENCE_LIST_ITEMS_VIEW_SOURCE = "article::user_favorited_sentence_list@items_view_source";

        String USER_PUBLISHED_ARTICLE_LIST = "article::user_published_article_list";
        String USER_PUBLISHED_ARTICLE_LIST_ITEMS = "article::user_published_article_list@items";
        /**
         * The published-article list pairs its items key with a contribution element on the same
         * page.
         */
        String USER_PUBLISHED_ARTICLE_LIST_CONTRIBUTION = "article::user_published_article_list@contribution";
    }

    /**
     * 问答
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Wen {
        /**
         * The recommended question list is the largest Wen list page, with twelve element keys.
         * Several come in *_items and *_all pairs (activities, topics), and reward is paired with
         * reward_all.
         */
        String RECOMMENDED_QUESTION_LIST = "wen::recommended_question_list";
        String RECOMMENDED_QUESTION_LIST_BANNER = "wen::recommended_question_list@banner";
        String RECOMMENDED_QUESTION_LIST_DAILY_QUESTION_INSITE_NOTIFICATION = "wen::recommended_question_list@daily_question_insite_notification";
        String RECOMMENDED_QUESTION_LIST_ACTIVITIES_ITEMS = "wen::recommended_question_list@activities_items";
        String RECOMMENDED_QUESTION_LIST_ACTIVITIES_ALL = "wen::recommended_question_list@activities_all";
        String RECOMMENDED_QUESTION_LIST_REWARD = "wen::recommended_question_list@reward";
        String RECOMMENDED_QUESTION_LIST_REWARD_ALL = "wen::recommended_question_list@reward_all";
        String RECOMMENDED_QUESTION_LIST_TOPICS_ITEMS = "wen::recommended_question_list@topics_items";
        String RECOMMENDED_QUESTION_LIST_TOPICS_ALL = "wen::recommended_question_list@topics_all";
        String RECOMMENDED_QUESTION_LIST_QUESTIONS_ITEMS = "wen::recommended_question_list@questions_items";
        /**
         * questions_items_topic and questions_items_more extend questions_items with a further
         * suffix. They remain separate keys, not nested levels, since the format allows only one
         * "@".
         */
        String RECOMMENDED_QUESTION_LIST_QUESTIONS_ITEMS_TOPIC = "wen::recommended_question_list@questions_items_topic";
        String RECOMMENDED_QUESTION_LIST_QUESTIONS_ITEMS_MORE = "wen::recommended_question_list@questions_items_more";
        String RECOMMENDED_QUESTION_LIST_INVITATION_LETTER_INSITE_NOTIFICATION = "wen::recommended_question_list@invitation_letter_insite_notification";

        /**
         * NEWEST_QUESTION_LIST_ITEMS_MORE ends in items_more, while the recommended list uses
         * questions_items_more. The suffixes differ, so the two cannot be merged by element text.
         */
        String NEWEST_QUESTION_LIST = "wen::newest_question_list";
        String NEWEST_QUESTION_LIST_ITEMS = "wen::newest_question_list@items";
        String NEWEST_QUESTION_LIST_REWARD_ENTRANCE = "wen::newest_question_list@reward_entrance";
        String NEWEST_QUESTION_LIST_ITEMS_MORE = "wen::newest_question_list@items_more";

        /**
         * Question detail carries thirty-one element keys, split roughly into question-level
         * actions (question_*), answer-level actions (answer_*), reward keys and dialogs.
         */
        String QUESTION_DETAIL = "wen::question_detail";
        String QUESTION_DETAIL_QUESTION_TAGGING = "wen::question_detail@question_tagging";
        String QUESTION_DETAIL_WEN_TOPICS = "wen::question_detail@wen_topics";
        String QUESTION_DETAIL_QUESTION_CONTENT_LINK = "wen::question_detail@question_content_link";
        String QUESTION_DETAIL_QUESTIONER = "wen::question_detail@questioner";
        String QUESTION_DETAIL_ANSWERER = "wen::question_detail@answerer";
        String QUESTION_DETAIL_ANSWER_LIKE = "wen::question_detail@answer_like";
        String QUESTION_DETAIL_ANSWER_REPLY = "wen::question_detail@answer_reply";
        String QUESTION_DETAIL_ANSWER_FAVORITES = "wen::question_detail@answer_favorites";
        String QUESTION_DETAIL_ANSWER_CONTENT_LINK = "wen::question_detail@answer_content_link";
        String QUESTION_DETAIL_ANSWER_REPLYER = "wen::question_detail@answer_replyer";
        String QUESTION_DETAIL_ANSWER_REPLY_MORE = "wen::question_detail@answer_reply_more";
        /**
         * answer_reply, answer_reply_more and answer_reply_second are three distinct elements on
         * this page. A caller must choose the one that matches the reply level being acted on.
         */
        String QUESTION_DETAIL_ANSWER_REPLY_SECOND = "wen::question_detail@answer_reply_second";
        String QUESTION_DETAIL_ANSWER_RECOMMENDED = "wen::question_detail@answer_recommended";
        String QUESTION_DETAIL_ANSWER_SHARE = "wen::question_detail@answer_share";
        String QUESTION_DETAIL_ANSWER_DELETE = "wen::question_detail@answer_delete";
        String QUESTION_DETAIL_ANSWER_REPLY_DELETE = "wen::question_detail@answer_reply_delete";
        String QUESTION_DETAIL_ANSWER_REPORT = "wen::question_detail@answer_report";
        String QUESTION_DETAIL_ADD_ANSWER = "wen::question_detail@add_answer";
        String QUESTION_DETAIL_INVITE_ANSWER = "wen::question_detail@invite_answer";
        String QUESTION_DETAIL_QUESTION_LIKE = "wen::question_detail@question_like";
        String QUESTION_DETAIL_QUESTION_REPORT = "wen::question_detail@question_report";
        String QUESTION_DETAIL_QUESTION_EDIT = "wen::question_detail@question_edit";
        String QUESTION_DETAIL_QUESTION_DELETE = "wen::question_detail@question_delete";
        String QUESTION_DETAIL_QUESTION_FAVORITE = "wen::question_detail@question_favorite";
        String QUESTION_DETAIL_QUESTION_SHARE = "wen::question_detail@question_share";
        String QUESTION_DETAIL_QUESTION_TAG_SEARCH = "wen::question_detail@question_tag_search";
        /**
         * reward_redpacket and reward_redpacket_detail are separate keys here. A standalone
         * redpacket_detail page is also defined near the end of this group.
         */
        String QUESTION_DETAIL_REWARD_REDPACKET = "wen::question_detail@reward_redpacket";
        String QUESTION_DETAIL_REWARD_REDPACKET_DETAIL = "wen::question_detail@reward_redpacket_detail";
        String QUESTION_DETAIL_REWARD_BEST = "wen::question_detail@reward_best";
        String QUESTION_DETAIL_QUESTION_SINK = "wen::question_detail@question_sink";
        String QUESTION_DETAIL_PUSH_GUIDE_DIALOG = "wen::question_detail@push_guide_dialog";

        /**
         * Question transit repeats most question_detail element suffixes under its own page text.
         * It lacks answer_reply_more, answer_recommended, question_edit and question_sink, and
         * adds all_answer.
         */
        String QUESTION_TRANSIT = "wen::question_transit";
        String QUESTION_TRANSIT_QUESTION_TAGGING = "wen::question_transit@question_tagging";
        String QUESTION_TRANSIT_WEN_TOPICS = "wen::question_transit@wen_topics";
        String QUESTION_TRANSIT_QUESTION_CONTENT_LINK = "wen::question_transit@question_content_link";
        String QUESTION_TRANSIT_QUESTIONER = "wen::question_transit@questioner";
        String QUESTION_TRANSIT_ANSWERER = "wen::question_transit@answerer";
        String QUESTION_TRANSIT_ANSWER_LIKE = "wen::question_transit@answer_like";
        String QUESTION_TRANSIT_ANSWER_REPLY = "wen::question_transit@answer_reply";
        String QUESTION_TRANSIT_ANSWER_FAVORITES = "wen::question_transit@answer_favorites";
        String QUESTION_TRANSIT_ANSWER_CONTENT_LINK = "wen::question_transit@answer_content_link";
        String QUESTION_TRANSIT_ANSWER_REPLYER = "wen::question_transit@answer_replyer";
        String QUESTION_TRANSIT_ANSWER_REPLY_SECOND = "wen::question_transit@answer_reply_second";
        String QUESTION_TRANSIT_ANSWER_SHARE = "wen::question_transit@answer_share";
        String QUESTION_TRANSIT_ANSWER_DELETE = "wen::question_transit@answer_delete";
        String QUESTION_TRANSIT_ANSWER_REPLY_DELETE = "wen::question_transit@answer_reply_delete";
        String QUESTION_TRANSIT_ANSWER_REPORT = "wen::question_transit@answer_report";
        String QUESTION_TRANSIT_ADD_ANSWER = "wen::question_transit@add_answer";
        String QUESTION_TRANSIT_INVITE_ANSWER = "wen::question_transit@invite_answer";
        String QUESTION_TRANSIT_QUESTION_LIKE = "wen::question_transit@question_like";
        String QUESTION_TRANSIT_QUESTION_REPORT = "wen::question_transit@question_report";
        String QUESTION_TRANSIT_QUESTION_DELETE = "wen::question_transit@question_delete";
        String QUESTION_TRANSIT_QUESTION_FAVORITE = "wen::question_transit@question_favorite";
        String QUESTION_TRANSIT_QUESTION_SHARE = "wen::question_transit@question_share";
        String QUESTION_TRANSIT_QUESTION_TAG_SEARCH = "wen::question_transit@question_tag_search";
        String QUESTION_TRANSIT_REWARD_REDPACKET = "wen::question_transit@reward_redpacket";
        String QUESTION_TRANSIT_REWARD_REDPACKET_DETAIL = "wen::question_transit@reward_redpacket_detail";
        String QUESTION_TRANSIT_REWARD_BEST = "wen::question_transit@reward_best";
        /**
         * all_answer is the only element suffix found under question_transit and under neither
         * question_detail nor answer_detail.
         */
        String QUESTION_TRANSIT_ALL_ANSWER = "wen::question_transit@all_answer";
        String QUESTION_TRANSIT_PUSH_GUIDE_DIALOG = "wen::question_transit@push_guide_dialog";

        /**
         * question_publish, answer_publish and activity_question_publish all use the element
         * "publication". The dynamic publish page uses "publish" instead.
         */
        String QUESTION_PUBLISH = "wen::question_publish";
        String QUESTION_PUBLISH_PUBLICATION = "wen::question_publish@publication";

        String TAG_SEARCH_QUESTION = "wen::tag_search_question";
        String TAG_SEARCH_QUESTION_TAG_SEARCH = "wen::tag_search_question@tag_search";
        String TAG_SEARCH_QUESTION_ITEM = "wen::tag_search_question@item";

        String USER_PUBLISHED_WEN_LIST = "wen::user_published_wen_list";
        String USER_PUBLISHED_WEN_LIST_QUESTIONS_ITEMS = "wen::user_published_wen_list@questions_items";
        String USER_PUBLISHED_WEN_LIST_ANSWERS_ITEMS = "wen::user_published_wen_list@answers_items";
        String USER_PUBLISHED_WEN_LIST_ACTIVITIES_ITEMS = "wen::user_published_wen_list@activities_items";

        /**
         * Answer detail has answer_count and more_answer, which the two question pages lack. It
         * has no answer_delete, answer_report or wen_topics keys.
         */
        String ANSWER_DETAIL = "wen::answer_detail";
        String ANSWER_DETAIL_QUESTION_TAGGING = "wen::answer_detail@question_tagging";
        String ANSWER_DETAIL_QUESTION_CONTENT_LINK = "wen::answer_detail@question_content_link";
        String ANSWER_DETAIL_QUESTIONER = "wen::answer_detail@questioner";
        String ANSWER_DETAIL_ANSWERER = "wen::answer_detail@answerer";
        String ANSWER_DETAIL_ANSWER_LIKE = "wen::answer_detail@answer_like";
        String ANSWER_DETAIL_ANSWER_REPLY = "wen::answer_detail@answer_reply";
        String ANSWER_DETAIL_ANSWER_FAVORITES = "wen::answer_detail@answer_favorites";
        String ANSWER_DETAIL_ANSWER_CONTENT_LINK = "wen::answer_detail@answer_content_link";
        String ANSWER_DETAIL_ANSWER_COUNT = "wen::answer_detail@answer_count";
        String ANSWER_DETAIL_ANSWER_REPLYER = "wen::answer_detail@answer_replyer";
        String ANSWER_DETAIL_ANSWER_REPLY_SECOND = "wen::answer_detail@answer_reply_second";
        String ANSWER_DETAIL_ANSWER_SHARE = "wen::answer_detail@answer_share";
        String ANSWER_DETAIL_ANSWER_REPLY_DELETE = "wen::answer_detail@answer_reply_delete";
        String ANSWER_DETAIL_MORE_ANSWER = "wen::answer_detail@more_answer";
        String ANSWER_DETAIL_ADD_ANSWER = "wen::answer_detail@add_answer";
        String ANSWER_DETAIL_INVITE_ANSWER = "wen::answer_detail@invite_answer";

        String ANSWER_PUBLISH = "wen::answer_publish";
        String ANSWER_PUBLISH_PUBLICATION = "wen::answer_publish@publication";

        /**
         * Each favorited list in this group pairs items with items_unfavorite under one page. The
         * topic list instead pairs items with favorite_guide.
         */
        String USER_FAVORITED_QUESTION_LIST = "wen::user_favorited_question_list";
        String USER_FAVORITED_QUESTION_LIST_ITEMS = "wen::user_favorited_question_list@items";
        String USER_FAVORITED_QUESTION_LIST_ITEMS_UNFAVORITE = "wen::user_favorited_question_list@items_unfavorite";

        String USER_READED_QUESTION_LIST = "wen::user_readed_question_list";
        String USER_READED_QUESTION_LIST_ITEMS = "wen::user_readed_question_list@items";

        String USER_FAVORITED_ANSWER_LIST = "wen::user_favorited_answer_list";
        String USER_FAVORITED_ANSWER_LIST_ITEMS = "wen::user_favorited_answer_list@items";
        String USER_FAVORITED_ANSWER_LIST_ITEMS_UNFAVORITE = "wen::user_favorited_answer_list@items_unfavorite";

        String USER_FAVORITED_WEN_TOPIC_LIST = "wen::user_favorited_wen_topic_list";
        String USER_FAVORITED_WEN_TOPIC_LIST_ITEMS = "wen::user_favorited_wen_topic_list@items";
        /**
         * The favorite_guide suffix also appears under the article group's favorited topic list.
         * The module and page parts keep the two keys apart.
         */
        String USER_FAVORITED_WEN_TOPIC_LIST_FAVORITE_GUIDE = "wen::user_favorited_wen_topic_list@favorite_guide";

        /**
         * The rewarded list splits entries into all_items and processing_items. The
         * publish_question element sits alongside them on the same page.
         */
        String REWARDED_QUESTION_LIST = "wen::rewarded_question_list";
        String REWARDED_QUESTION_LIST_ALL_ITEMS = "wen::rewarded_question_list@all_items";
        String REWARDED_QUESTION_LIST_PROCESSING_ITEMS = "wen::rewarded_question_list@processing_items";
        String REWARDED_QUESTION_LIST_PUBLISH_QUESTION = "wen::rewarded_question_list@publish_question";

        /**
         * One page holds two item-level keys, items_question and items_answer, so the caller
         * chooses between them for each entry.
         */
        String RECOMMENDED_ANSWER_LIST = "wen::recommended_answer_list";
        String RECOMMENDED_ANSWER_LIST_ITEMS_QUESTION = "wen::recommended_answer_list@items_question";
        String RECOMMENDED_ANSWER_LIST_ITEMS_ANSWER = "wen::recommended_answer_list@items_answer";

        String ACTIVITY_LIST = "wen::activity_list";
        String ACTIVITY_LIST_ITEMS = "wen::activity_list@items";
        String ACTIVITY_LIST_GUESTS_ITEMS = "wen::activity_list@guests_items";
        String ACTIVITY_LIST_GUESTS_FOLLOW = "wen::activity_list@guests_follow";

        /**
         * The activity detail page's keys include list_answerer, list_questioner, guests_more,
         * answer_like, publish_question and share.
         */
        String ACTIVITY_DETAIL = "wen::activity_detail";
        String ACTIVITY_DETAIL_LIST_ANSWERER = "wen::activity_detail@list_answerer";
        String ACTIVITY_DETAIL_LIST_QUESTIONER = "wen::activity_detail@list_questioner";
        String ACTIVITY_DETAIL_GUESTS_MORE = "wen::activity_detail@guests_more";
        String ACTIVITY_DETAIL_ANSWER_LIKE = "wen::activity_detail@answer_like";
        String ACTIVITY_DETAIL_PUBLISH_QUESTION = "wen::activity_detail@publish_question";
        String ACTIVITY_DETAIL_SHARE = "wen::activity_detail@share";

        /**
         * The guest list has items and guests_follow. guests_follow also appears under
         * activity_list, with a different page part.
         */
        String ACTIVITY_GUEST_LIST = "wen::activity_guest_list";
        String ACTIVITY_GUEST_LIST_ITEMS = "wen::activity_guest_list@items";
        String ACTIVITY_GUEST_LIST_GUESTS_FOLLOW = "wen::activity_guest_list@guests_follow";
        /**
         * Although declared among the guest list constants, this value's page part is
         * "activity_detail", so page-based grouping places it with ACTIVITY_DETAIL.
         */
        String ACTIVITY_DETAIL_DELETE_QUESTION = "wen::activity_detail@delete_question";

        String ACTIVITY_QUESTION_PUBLISH = "wen::activity_question_publish";
        String ACTIVITY_QUESTION_PUBLISH_PUBLICATION = "wen::activity_question_publish@publication";

        /**
         * The topic list and topic detail pages both have items and share. Only the detail page
         * adds recommended_topic_items and favorites.
         */
        String WEN_TOPIC_LIST = "wen::wen_topic_list";
        String WEN_TOPIC_LIST_ITEMS = "wen::wen_topic_list@items";
        String WEN_TOPIC_LIST_SHARE = "wen::wen_topic_list@share";

        String WEN_TOPIC_DETAIL = "wen::wen_topic_detail";
        String WEN_TOPIC_DETAIL_ITEMS = "wen::wen_topic_detail@items";
        String WEN_TOPIC_DETAIL_RECOMMENDED_TOPIC_ITEMS = "wen::wen_topic_detail@recommended_topic_items";
        String WEN_TOPIC_DETAIL_FAVORITES = "wen::wen_topic_detail@favorites";
        String WEN_TOPIC_DETAIL_SHARE = "wen::wen_topic_detail@share";

        /**
         * The tagging page's single element repeats its own last word, giving
         * "question_tagging@tagging".
         */
        String QUESTION_TAGGING = "wen::question_tagging";
        String QUESTION_TAGGING_TAGGING = "wen::question_tagging@tagging";

        /**
         * The page is redpacket_detail and the element is reward_redpacket. The same element text
         * appears under question_detail and question_transit.
         */
        String REDPACKET_DETAIL = "wen::redpacket_detail";
        String REDPACKET_DETAIL_REWARD_REDPACKET = "wen::redpacket_detail@reward_redpacket";
    }

    /**
     * 课程
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Course {
        /**
         * The course home keys cover banner, events and three item lists: special courses, live
         * sessions and free courses.
         */
        String COURSE_HOME = "course::course_home";
        String COURSE_HOME_BANNER = "course::course_home@banner";
        String COURSE_HOME_COURSE_SPECIAL_ITEMS = "course::course_home@course_special_items";
        String COURSE_HOME_LIVE_ITEMS = "course::course_home@live_items";
        String COURSE_HOME_COURSE_FREE_ITEMS = "course::course_home@course_free_items";
        String COURSE_HOME_EVENTS = "course::course_home@events";

        /**
         * The special and free learning pages share the same two element suffixes, player and
         * share. Only the page part identifies the course kind.
         */
        String SPECIAL_COURSE_LEARNING = "course::special_course_learning";
        String SPECIAL_COURSE_LEARNING_PLAYER = "course::special_course_learning@player";
        String SPECIAL_COURSE_LEARNING_SHARE = "course::special_course_learning@share";

        String FREE_COURSE_LEARNING = "course::free_course_learning";
        String FREE_COURSE_LEARNING_PLAYER = "course::free_course_learning@player";
        String FREE_COURSE_LEARNING_SHARE = "course::free_course_learning@share";

    }

    /**
     * 会议/线下课
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
        /**
         * Lecture and course event lists each have one items element. The combined event_list also
         * has course and lecture elements.
         */
        String LECTURES_EVENT_LIST = "event::lectures_event_list";
        String LECTURES_EVENT_LIST_ITEMS = "event::lectures_event_list@items";

        String COURSE_EVENT_LIST = "event::course_event_list";
        String COURSE_EVENT_LIST_ITEMS = "event::course_event_list@items";

        String EVENT_LIST = "event::event_list";
        String EVENT_LIST_ITEMS = "event::event_list@items";
        String EVENT_LIST_COURSE = "event::event_list@course";
        String EVENT_LIST_LECTURE = "event::event_list@lecture";

        /**
         * The industry conference, offline course and online course detail pages each have apply,
         * consult, share and comment, so changing one usually means the same edit in all three.
         */
        String INDUSTRY_CONFERENCE_EVENT_DETAIL = "event::industry_conference_event_detail";
        String INDUSTRY_CONFERENCE_EVENT_DETAIL_APPLY = "event::industry_conference_event_detail@apply";
        String INDUSTRY_CONFERENCE_EVENT_DETAIL_CONSULT = "event::industry_conference_event_detail@consult";
        String INDUSTRY_CONFERENCE_EVENT_DETAIL_SHARE = "event::industry_conference_event_detail@share";
        String INDUSTRY_CONFERENCE_EVENT_DETAIL_COMMENT = "event::industry_conference_event_detail@comment";

        String OFFLINE_COURSE_EVENT_DETAIL = "event::offline_course_event_detail";
        String OFFLINE_COURSE_EVENT_DETAIL_APPLY = "event::offline_course_event_detail@apply";
        String OFFLINE_COURSE_EVENT_DETAIL_CONSULT = "event::offline_course_event_detail@consult";
        String OFFLINE_COURSE_EVENT_DETAIL_SHARE = "event::offline_course_event_detail@share";
        String OFFLINE_COURSE_EVENT_DETAIL_COMMENT = "event::offline_course_event_detail@comment";

        String ONLINE_COURSE_EVENT_DETAIL = "event::online_course_event_detail";
        String ONLINE_COURSE_EVENT_DETAIL_APPLY = "event::online_course_event_detail@apply";
        String ONLINE_COURSE_EVENT_DETAIL_CONSULT = "event::online_course_event_detail@consult";
        String ONLINE_COURSE_EVENT_DETAIL_SHARE = "event::online_course_event_detail@share";
        String ONLINE_COURSE_EVENT_DETAIL_COMMENT = "event::online_course_event_detail@comment";

        /**
         * The open class detail page has apply, share and comment but no consult key.
         */
        String OPEN_CLASS_EVENT_DETAIL = "event::open_class_event_detail";
        String OPEN_CLASS_EVENT_DETAIL_APPLY = "event::open_class_event_detail@apply";
        String OPEN_CLASS_EVENT_DETAIL_SHARE = "event::open_class_event_detail@share";
        String OPEN_CLASS_EVENT_DETAIL_COMMENT = "event::open_class_event_detail@comment";

    }

    /**
     * 动态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Dynamic {
        /**
         * The newest, hot and followed dynamic lists each use the same eight element suffixes:
         * items, items_topic, items_praise, items_share, items_follow, items_user_info,
         * items_more_report and items_more_delete.
         */
        String NEWEST_DYNAMIC_LIST = "dynamic::newest_dynamic_list";
        String NEWEST_DYNAMIC_LIST_ITEMS = "dynamic::newest_dynamic_list@items";
        String NEWEST_DYNAMIC_LIST_ITEMS_TOPIC = "dynamic::newest_dynamic_list@items_topic";
        String NEWEST_DYNAMIC_LIST_ITEMS_PRAISE = "dynamic::newest_dynamic_list@items_praise";
        String NEWEST_DYNAMIC_LIST_ITEMS_SHARE = "dynamic::newest_dynamic_list@items_share";
        String NEWEST_DYNAMIC_LIST_ITEMS_FOLLOW = "dynamic::newest_dynamic_list@items_follow";
        String NEWEST_DYNAMIC_LIST_ITEMS_USER_INFO = "dynamic::newest_dynamic_list@items_user_info";
        String NEWEST_DYNAMIC_LIST_ITEMS_MORE_REPORT = "dynamic::newest_dynamic_list@items_more_report";
        String NEWEST_DYNAMIC_LIST_ITEMS_MORE_DELETE = "dynamic::newest_dynamic_list@items_more_delete";

        String HOT_DYNAMIC_LIST = "dynamic::hot_dynamic_list";
        String HOT_DYNAMIC_LIST_ITEMS = "dynamic::hot_dynamic_list@items";
        String HOT_DYNAMIC_LIST_ITEMS_TOPIC = "dynamic::hot_dynamic_list@items_topic";
        String HOT_DYNAMIC_LIST_ITEMS_PRAISE = "dynamic::hot_dynamic_list@items_praise";
        String HOT_DYNAMIC_LIST_ITEMS_SHARE = "dynamic::hot_dynamic_list@items_share";
        String HOT_DYNAMIC_LIST_ITEMS_FOLLOW = "dynamic::hot_dynamic_list@items_follow";
        String HOT_DYNAMIC_LIST_ITEMS_USER_INFO = "dynamic::hot_dynamic_list@items_user_info";
        String HOT_DYNAMIC_LIST_ITEMS_MORE_REPORT = "dynamic::hot_dynamic_list@items_more_report";
        String HOT_DYNAMIC_LIST_ITEMS_MORE_DELETE = "dynamic::hot_dynamic_list@items_more_delete";

        /**
         * Dynamic detail has thirteen element keys. praise, comment_praise and reply_praise are
         * separate strings, one for each level of content.
         */
        String DYNAMIC_DETAIL = "dynamic::dynamic_detail";
        String DYNAMIC_DETAIL_QUOTE = "dynamic::dynamic_detail@quote";
        String DYNAMIC_DETAIL_CONTENT = "dynamic::dynamic_detail@content";
        String DYNAMIC_DETAIL_TOPIC = "dynamic::dynamic_detail@topic";
        String DYNAMIC_DETAIL_USER_INFO = "dynamic::dynamic_detail@user_info";
        String DYNAMIC_DETAIL_PRAISE = "dynamic::dynamic_detail@praise";
        String DYNAMIC_DETAIL_COMMENT_PRAISE = "dynamic::dynamic_detail@comment_praise";
        String DYNAMIC_DETAIL_SHARE = "dynamic::dynamic_detail@share";
        String DYNAMIC_DETAIL_FOLLOW_USER = "dynamic::dynamic_detail@follow_user";
        String DYNAMIC_DETAIL_COMMENT = "dynamic::dynamic_detail@comment";
        String DYNAMIC_DETAIL_REPLY = "dynamic::dynamic_detail@reply";
        String DYNAMIC_DETAIL_REPLY_PRAISE = "dynamic::dynamic_detail@reply_praise";
        String DYNAMIC_DETAIL_REPORT = "dynamic::dynamic_detail@report";
        String DYNAMIC_DETAIL_DELETE = "dynamic::dynamic_detail@delete";

        /**
         * The element word repeats the page's last word, giving "dynamic_publish@publish". The Wen
         * publish pages use "publication".
         */
        String DYNAMIC_PUBLISH = "dynamic::dynamic_publish";
        String DYNAMIC_PUBLISH_PUBLISH = "dynamic::dynamic_publish@publish";

        String USER_FOLLOWED_DYNAMIC_LIST = "dynamic::user_followed_dynamic_list";
        String USER_FOLLOWED_DYNAMIC_LIST_ITEMS = "dynamic::user_followed_dynamic_list@items";
        String USER_FOLLOWED_DYNAMIC_LIST_ITEMS_TOPIC = "dynamic::user_followed_dynamic_list@items_topic";
        String USER_FOLLOWED_DYNAMIC_LIST_ITEMS_PRAISE = "dynamic::user_followed_dynamic_list@items_praise";
        String USER_FOLLOWED_DYNAMIC_LIST_ITEMS_SHARE = "dynamic::user_followed_dynamic_list@items_share";
        String USER_FOLLOWED_DYNAMIC_LIST_ITEMS_FOLLOW = "dynamic::user_followed_dynamic_list@items_follow";
        String USER_FOLLOWED_DYNAMIC_LIST_ITEMS_USER_INFO = "dynamic::user_followed_dynamic_list@items_user_info";
        String USER_FOLLOWED_DYNAMIC_LIST_ITEMS_MORE_REPORT = "dynamic::user_followed_dynamic_list@items_more_report";
        String USER_FOLLOWED_DYNAMIC_LIST_ITEMS_MORE_DELETE = "dynamic::user_followed_dynamic_list@items_more_delete";

        /**
         * share_to_dynamic is its own page with a single share element. It is distinct from the
         * *_share element keys on the feed pages.
         */
        String SHARE_TO_DYNAMIC = "dynamic::share_to_dynamic";
        String SHARE_TO_DYNAMIC_SHARE = "dynamic::share_to_dynamic@share";

        String DYNAMIC_TOPIC_LIST = "dynamic::dynamic_topic_list";
        String DYNAMIC_TOPIC_LIST_ITEMS = "dynamic::dynamic_topic_list@items";
        String DYNAMIC_TOPIC_LIST_ITEMS_JOIN = "dynamic::dynamic_topic_list@items_join";

        /**
         * Topic detail prefixes its feed actions with dynamic_items_ and uses _user where the feed
         * lists use _user_info. It also adds member_items keys and publish_dynamic.
         */
        String DYNAMIC_TOPIC_DETAIL = "dynamic::dynamic_topic_detail";
        String DYNAMIC_TOPIC_DETAIL_TOPIC = "dynamic::dynamic_topic_detail@topic";
        String DYNAMIC_TOPIC_DETAIL_DYNAMIC_ITEMS = "dynamic::dynamic_topic_detail@dynamic_items";
        String DYNAMIC_TOPIC_DETAIL_DYNAMIC_ITEMS_PRAISE = "dynamic::dynamic_topic_detail@dynamic_items_praise";
        String DYNAMIC_TOPIC_DETAIL_DYNAMIC_ITEMS_SHARE = "dynamic::dynamic_topic_detail@dynamic_items_share";
        String DYNAMIC_TOPIC_DETAIL_DYNAMIC_ITEMS_USER = "dynamic::dynamic_topic_detail@dynamic_items_user";
        String DYNAMIC_TOPIC_DETAIL_DYNAMIC_ITEMS_FOLLOW = "dynamic::dynamic_topic_detail@dynamic_items_follow";
        String DYNAMIC_TOPIC_DETAIL_DYNAMIC_ITEMS_MORE_REPORT = "dynamic::dynamic_topic_detail@dynamic_items_more_report";
        String DYNAMIC_TOPIC_DETAIL_DYNAMIC_ITEMS_MORE_DELETE = "dynamic::dynamic_topic_detail@dynamic_items_more_delete";
        String DYNAMIC_TOPIC_DETAIL_MEMBER_ITEMS = "dynamic::dynamic_topic_detail@member_items";
        String DYNAMIC_TOPIC_DETAIL_MEMBER_ITEMS_FOLLOW = "dynamic::dynamic_topic_detail@member_items_follow";
        String DYNAMIC_TOPIC_DETAIL_PUBLISH_DYNAMIC = "dynamic::dynamic_topic_detail@publish_dynamic";

        /**
         * video_flow holds two families of element keys: video_items_* for actions on a video and
         * video_comment_* for the comment panel. The comment family goes one level further with
         * video_comment_items_reply_* keys.
         */
        String VIDEO_FLOW = "dynamic::video_flow";
        String VIDEO_FLOW_VIDEO_ITEMS = "dynamic::video_flow@video_items";
        String VIDEO_FLOW_VIDEO_COMMENT_ITEMS = "dynamic::video_flow@video_comment_items";
        String VIDEO_FLOW_VIDEO_ITEMS_FOLLOW = "dynamic::video_flow@video_items_follow";
        String VIDEO_FLOW_VIDEO_ITEMS_PRAISE = "dynamic::video_flow@video_items_praise";
        String VIDEO_FLOW_VIDEO_ITEMS_COMMENT = "dynamic::video_flow@video_items_comment";
        String VIDEO_FLOW_VIDEO_ITEMS_FAVORITE = "dynamic::video_flow@video_items_favorite";
        String VIDEO_FLOW_VIDEO_ITEMS_SHARE = "dynamic::video_flow@video_items_share";
        String VIDEO_FLOW_VIDEO_ITEMS_USER_INFO = "dynamic::video_flow@video_items_user_info";
        String VIDEO_FLOW_VIDEO_COMMENT_SHARE = "dynamic::video_flow@video_comment_share";
        String VIDEO_FLOW_VIDEO_COMMENT_PRAISE = "dynamic::video_flow@video_comment_praise";
        String VIDEO_FLOW_VIDEO_COMMENT_INPUT = "dynamic::video_flow@video_comment_input";
        String VIDEO_FLOW_VIDEO_COMMENT_ITEMS_COPY = "dynamic::video_flow@video_comment_items_copy";
        String VIDEO_FLOW_VIDEO_COMMENT_ITEMS_REPORT = "dynamic::video_flow@video_comment_items_report";
        String VIDEO_FLOW_VIDEO_COMMENT_ITEMS_DELETE = "dynamic::video_flow@video_comment_items_delete";
        String VIDEO_FLOW_VIDEO_COMMENT_ITEMS_REPLY_COPY = "dynamic::video_flow@video_comment_items_reply_copy";
        String VIDEO_FLOW_VIDEO_COMMENT_ITEMS_USER_INFO = "dynamic::video_flow@video_comment_items_user_info";
        String VIDEO_FLOW_VIDEO_COMMENT_ITEMS_PRAISE = "dynamic::video_flow@video_comment_items_praise";
        String VIDEO_FLOW_VIDEO_COMMENT_ITEMS_REPLY_REPORT = "dynamic::video_flow@video_comment_items_reply_report";
        String VIDEO_FLOW_VIDEO_COMMENT_ITEMS_REPLY_DELETE = "dynamic::video_flow@video_comment_items_reply_delete";
        String VIDEO_FLOW_VIDEO_COMMENT_ITEMS_REPLY_PRAISE = "dynamic::video_flow@video_comment_items_reply_praise";

        /**
         * The favorited video list has a single items element.
         */
        String USER_FAVORITED_VIDEO_LIST = "dynamic::user_favorited_video_list";
        String USER_FAVORITED_VIDEO_LIST_ITEMS = "dynamic::user_favorited_video_list@items";
    }

    /**
     * 用户/个人中心
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface User {
        /**
         * Personal center carries twenty element keys. head_logged and head_unlogged are separate
         * keys for the header in the two login states, so the caller must send the one for the
         * current state.
         */
        String PERSONAL_CENTER = "user::personal_center";
        String PERSONAL_CENTER_HEAD_LOGGED = "user::personal_center@head_logged";
        String PERSONAL_CENTER_HEAD_UNLOGGED = "user::personal_center@head_unlogged";
        String PERSONAL_CENTER_WALLET = "user::personal_center@wallet";
        /**
         * This element is named integrals_mall, and User.INTEGRALS_MALL further down is a page
         * key. The same word appears in both positions of the format.
         */
        String PERSONAL_CENTER_INTEGRALS_MALL = "user::personal_center@integrals_mall";
        String PERSONAL_CENTER_ORDERS = "user::personal_center@orders";
        String PERSONAL_CENTER_SIGNIN = "user::personal_center@signin";
        String PERSONAL_CENTER_QUESTIONS = "user::personal_center@questions";
        String PERSONAL_CENTER_DYNAMIC = "user::personal_center@dynamic";
        String PERSONAL_CENTER_ARTICLES = "user::personal_center@articles";
        String PERSONAL_CENTER_READ_HISTORY = "user::personal_center@read_history";
        String PERSONAL_CENTER_COURSES = "user::personal_center@courses";
        String PERSONAL_CENTER_THINKTANK = "user::personal_center@thinktank";
        String PERSONAL_CENTER_JOIN_COMMUNITIES = "user::personal_center@join_communities";
        String PERSONAL_CENTER_MESSAGES = "user::personal_center@messages";
        String PERSONAL_CENTER_EXPERIENCE = "user::personal_center@experience";
        String PERSONAL_CENTER_HELP_CENTER = "user::personal_center@help_center";
        String PERSONAL_CENTER_SETTINGS = "user::personal_center@settings";
        String PERSONAL_CENTER_FOLLOWS = "user::personal_center@follows";
        String PERSONAL_CENTER_FANS = "user::personal_center@fans";
        String PERSONAL_CENTER_FAVORITES = "user::personal_center@favorites";

        /**
         * Work and education experience each get add, edit and delete keys. experience_switch is a
         * separate element on the same page.
         */
        String EDIT_USER_INFO = "user::edit_user_info";
        String EDIT_USER_INFO_AVATAR = "user::edit_user_info@avatar";
        String EDIT_USER_INFO_INFO = "user::edit_user_info@info";
        String EDIT_USER_INFO_EXPERIENCE_SWITCH = "user::edit_user_info@experience_switch";
        String EDIT_USER_INFO_WORK_EXPERIENCE_ADD = "user::edit_user_info@work_experience_add";
        String EDIT_USER_INFO_WORK_EXPERIENCE_EDIT = "user::edit_user_info@work_experience_edit";
        String EDIT_USER_INFO_WORK_EXPERIENCE_DELETE = "user::edit_user_info@work_experience_delete";
        String EDIT_USER_INFO_EDU_EXPERIENCE_ADD = "user::edit_user_info@edu_experience_add";
        String EDIT_USER_INFO_EDU_EXPERIENCE_EDIT = "user::edit_user_info@edu_experience_edit";
        String EDIT_USER_INFO_EDU_EXPERIENCE_DELETE = "user::edit_user_info@edu_experience_delete";

        /**
         * Profile keys cover follow, share, edit_info and private_chat, dynamic item actions, and
         * answer, question and article item lists, plus a push guide dialog.
         */
        String PROFILE = "user::profile";
        String PROFILE_FOLLOW = "user::profile@follow";
        String PROFILE_SHARE = "user::profile@share";
        String PROFILE_EDIT_INFO = "user::profile@edit_info";
        String PROFILE_PRIVATE_CHAT = "user::profile@private_chat";
        String PROFILE_DYNAMIC_ITEMS = "user::profile@dynamic_items";
        String PROFILE_DYNAMIC_ITEMS_TOPIC = "user::profile@dynamic_items_topic";
        String PROFILE_DYNAMIC_ITEMS_PRAISE = "user::profile@dynamic_items_praise";
        String PROFILE_DYNAMIC_ITEMS_SHARE = "user::profile@dynamic_items_share";
        String PROFILE_DYNAMIC_ITEMS_MORE_DELETE = "user::profile@dynamic_items_more_delete";
        String PROFILE_DYNAMIC_ITEMS_MORE_REPORT = "user::profile@dynamic_items_more_report";
        String PROFILE_ANSWER_ITEMS = "user::profile@answer_items";
        String PROFILE_QUESTION_ITEMS = "user::profile@question_items";
        String PROFILE_ARTICLE_ITEMS = "user::profile@article_items";
        String PROFILE_PUSH_GUIDE_DIALOG = "user::profile@push_guide_dialog";

        /**
         * The followed, friend and fans lists each pair items with one action key. The friend list
         * uses items_send, while the other two use items_follow.
         */
        String USER_FOLLOWED_LIST = "user::user_followed_list";
        String USER_FOLLOWED_LIST_ITEMS = "user::user_followed_list@items";
        String USER_FOLLOWED_LIST_ITEMS_FOLLOW = "user::user_followed_list@items_follow";

        String USER_FRIEND_LIST = "user::user_friend_list";
        String USER_FRIEND_LIST_ITEMS = "user::user_friend_list@items";
        String USER_FRIEND_LIST_ITEMS_SEND = "user::user_friend_list@items_send";

        String USER_FANS_LIST = "user::user_fans_list";
        String USER_FANS_LIST_ITEMS = "user::user_fans_list@items";
        String USER_FANS_LIST_ITEMS_FOLLOW = "user::user_fans_list@items_follow";

        String USER_FAVORITES = "user::user_favorites";
        String USER_FAVORITES_ITEMS = "user::user_favorites@items";

        /**
         * The related-user list and the author list both have items and items_follow. Only the
         * related-user list adds authentication.
         */
        String RECOMMENDED_RELATED_USER_LIST = "user::recommended_related_user_list";
        String RECOMMENDED_RELATED_USER_LIST_ITEMS = "user::recommended_related_user_list@items";
        String RECOMMENDED_RELATED_USER_LIST_ITEMS_FOLLOW = "user::recommended_related_user_list@items_follow";
        String RECOMMENDED_RELATED_USER_LIST_AUTHENTICATION = "user::recommended_related_user_list@authentication";

        String RECOMMENDED_AUTHOR_LIST = "user::recommended_author_list";
        String RECOMMENDED_AUTHOR_LIST_ITEMS = "user::recommended_author_list@items";
        String RECOMMENDED_AUTHOR_LIST_ITEMS_FOLLOW = "user::recommended_author_list@items_follow";

        /**
         * Account management has two bind_* element keys and two update_* keys (pwd and phone).
         */
        String ACCOUNT_MANAGEMENT = "user::account_management";
        String ACCOUNT_MANAGEMENT_BIND_MAIMAI = "user::account_management@bind_maimai";
        String ACCOUNT_MANAGEMENT_BIND_WECHAT = "user::account_management@bind_wechat";
        String ACCOUNT_MANAGEMENT_UPDATE_PWD = "user::account_management@update_pwd";
        String ACCOUNT_MANAGEMENT_UPDATE_PHONE = "user::account_management@update_phone";

        /**
         * The course, coupon and real-goods exchange pages each use the same immediately_exchange
         * element, so the page part is what identifies the kind of goods.
         */
        String COURSE_INTEGRALS_EXCHANGE = "user::course_integrals_exchange";
        String COURSE_INTEGRALS_EXCHANGE_IMMEDIATELY_EXCHANGE = "user::course_integrals_exchange@immediately_exchange";

        String COUPON_INTEGRALS_EXCHANGE = "user::coupon_integrals_exchange";
        String COUPON_INTEGRALS_EXCHANGE_IMMEDIATELY_EXCHANGE = "user::coupon_integrals_exchange@immediately_exchange";

        String REAL_GOODS_INTEGRALS_EXCHANGE = "user::real_goods_integrals_exchange";
        String REAL_GOODS_INTEGRALS_EXCHANGE_IMMEDIATELY_EXCHANGE = "user::real_goods_integrals_exchange@immediately_exchange";

        /**
         * The info page has its own page key and a submit element, separate from the real-goods
         * exchange page above.
         */
        String REAL_GOODS_INTEGRALS_EXCHANGE_INFO = "user::real_goods_integrals_exchange_info";
        String REAL_GOODS_INTEGRALS_EXCHANGE_INFO_SUBMIT = "user::real_goods_integrals_exchange_info@submit";

        /**
         * The integrals mall page keys cover tips, exchange records and three item lists, for
         * substance goods, virtual goods and question reward amounts.
         */
        String INTEGRALS_MALL = "user::integrals_mall";
        String INTEGRALS_MALL_GET_INTEGRALS_TIPS = "user::integrals_mall@get_integrals_tips";
        String INTEGRALS_MALL_EXCHANGE_RECORDS = "user::integrals_mall@exchange_records";
        String INTEGRALS_MALL_SUBSTANCE_GOODS_ITEMS = "user::integrals_mall@substance_goods_items";
        String INTEGRALS_MALL_VIRTUAL_GOODS_ITEMS = "user::integrals_mall@virtual_goods_items";
        String INTEGRALS_MALL_QUESTION_REWARD_AMOUNT_ITEMS = "user::integrals_mall@question_reward_amount_items";

        /**
         * Settings has seven element keys. edit_info here is a different string from
         * PROFILE_EDIT_INFO, which belongs to the profile page.
         */
        String SETTINGS = "user::settings";
        String SETTINGS_PUSH = "user::settings@push";
        String SETTINGS_APP_SCORE = "user::settings@app_score";
        String SETTINGS_EDIT_ACCOUNT = "user::settings@edit_account";
        String SETTINGS_EDIT_INFO = "user::settings@edit_info";
        String SETTINGS_SHARE_APP = "user::settings@share_app";
        String SETTINGS_CELLULAR_NETWORK_PLAY_VIDEO = "user::settings@cellular_network_play_video";
        String SETTINGS_UPDATE = "user::settings@update";

        /**
         * The push settings page has a single switch element, distinct from SETTINGS_PUSH, which
         * is an element of the settings page.
         */
        String PUSH_SETTINGS = "user::push_settings";
        String PUSH_SETTINGS_SWITCH = "user::push_settings@switch";

        String INTEREST_SELECTION = "user::interest_selection";
        String INTEREST_SELECTION_USER_TAGGING = "user::interest_selection@user_tagging";
    }

    /**
     * 私信/消息
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Message {
        /**
         * The message list and message center both have follows, invited and interactive entries.
         * The list adds an _items suffix to each, and the center uses bare words plus
         * session_items.
         */
        String MESSAGE_LIST = "message::message_list";
        String MESSAGE_LIST_USER_TAGS = "message::message_list@user_tags";
        String MESSAGE_LIST_FOLLOWS_ITEMS = "message::message_list@follows_items";
        String MESSAGE_LIST_INVITED_ITEMS = "message::message_list@invited_items";
        String MESSAGE_LIST_INTERACTIVE_ITEMS = "message::message_list@interactive_items";

        String MESSAGE_CENTER = "message::message_center";
        String MESSAGE_CENTER_FOLLOWS = "message::message_center@follows";
        String MESSAGE_CENTER_INTERACTIVE = "message::message_center@interactive";
        String MESSAGE_CENTER_INVITED = "message::message_center@invited";
        String MESSAGE_CENTER_SESSION_ITEMS = "message::message_center@session_items";

        /**
         * The private chat page keys cover messages, message_input and messages_user_info.
         */
        String PRIVATE_MESSAGE_CHAT = "message::private_message_chat";
        String PRIVATE_MESSAGE_CHAT_MESSAGES = "message::private_message_chat@messages";
        String PRIVATE_MESSAGE_CHAT_MESSAGE_INPUT = "message::private_message_chat@message_input";
        String PRIVATE_MESSAGE_CHAT_MESSAGES_USER_INFO = "message::private_message_chat@messages_user_info";
    }

    /**
     * app行为
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface App {
        /**
         * This key belongs to the "app" module and is a different string from any "home::" key in
         * the Home group, even though both use the word home.
         */
        String HOME = "app::home";
        String HOME_SEARCH = "app::home@search";

        String COURSE = "app::course";
        String COURSE_SEARCH = "app::course@search";
        String COURSE_STUDY_CENTER = "app::course@study_center";

        /**
         * The square and wen tabs both carry search, publish_question and publish_dynamic
         * elements. The course tab has search and study_center instead.
         */
        String SQUARE = "app::square";
        String SQUARE_SEARCH = "app::square@search";
        String SQUARE_PUBLISH_QUESTION = "app::square@publish_question";
        String SQUARE_PUBLISH_DYNAMIC = "app::square@publish_dynamic";

        String WEN = "app::wen";
        String WEN_SEARCH = "app::wen@search";
        String WEN_PUBLISH_QUESTION = "app::wen@publish_question";
        String WEN_PUBLISH_DYNAMIC = "app::wen@publish_dynamic";

        /**
         * LIFE_CYCLE is a page-level key with no "@" element keys defined under it.
         */
        String LIFE_CYCLE = "app::life_cycle";

        /**
         * App.PUSH ("app::push") and Special.PUSH ("special::push") share a simple name but hold
         * different values. A static import of both names in one file would not compile, so
         * callers have to qualify them.
         */
        String PUSH = "app::push";
        String PUSH_NOTIFICATION = "app::push@notification";

        /**
         * The global dialog page has nine element keys, three of them for invite_answer variants:
         * normal, reward and more question.
         */
        String GLOBAL_DIALOG = "app::global_dialog";
        String GLOBAL_DIALOG_APP_INSTALL = "app::global_dialog@app_install";
        String GLOBAL_DIALOG_APP_UPDATE = "app::global_dialog@app_update";
        String GLOBAL_DIALOG_INVITE_ANSWER_NORMAL_QUESTION = "app::global_dialog@invite_answer_normal_question";
        String GLOBAL_DIALOG_INVITE_ANSWER_REWARD_QUESTION = "app::global_dialog@invite_answer_reward_question";
        String GLOBAL_DIALOG_INVITE_ANSWER_MORE_QUESTION = "app::global_dialog@invite_answer_more_question";
        String GLOBAL_DIALOG_SYSTEM_PUSH = "app::global_dialog@system_push";
        String GLOBAL_DIALOG_REWARD_ANSWER_FULL_REMIND = "app::global_dialog@reward_answer_full_remind";
        String GLOBAL_DIALOG_RECEIVE_REDPACKET = "app::global_dialog@receive_redpacket";
        String GLOBAL_DIALOG_CHOICE_BEST_ANSWER = "app::global_dialog@choice_best_answer";
    }

    /**
     * app外链和push
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Special {
        /**
         * Special defines only page-level keys. Code that splits these values at "@" finds no
         * element part, so it must handle a missing element.
         */
        String IN_LINK = "special::in_link";
        String OUT_LINK = "special::out_link";
        String PUSH = "special::push";
    }

}
