/*
 * Gathers the app's shared constants into one outer class, split into nested annotation interfaces
 * by use: request header and cookie names, keys for locally stored values, parameter names passed
 * between screens, values found in API data, third-party login field names, push type codes, text
 * zoom sizes, analytics event names, payment method strings and a cached photo file name. Fields
 * declared in an annotation interface are implicitly public, static and final, and each one here
 * is set from a literal. That makes each a compile-time constant, which the compiler copies into
 * every class that reads it. Nothing here holds state or needs a call order, and a changed value
 * reaches other modules only once they are recompiled.
 */
package com.zenlavex.common.constant;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 项目中的标识符写在统一的地方，避免项目中的标识符乱飞
 *
 * 1.定义的时候全大写，中间空格用"_"代替，两个单词以上的还是驼峰写法，单个词纯大写
 * 2.重复用到的放在包含它的类里或者该类的子类(全是标识符的类)
 * 3.标识符提取出来首要目的就是防止写错还有利于模块直接调用，所以你的命名最好少纠结
 */
public class Keys {

    /**
     * 网络请求相关标识
     */
    @StringDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface API {
        /**
         * The API strings are names, not values: one request flag name, four header names and two
         * cookie names. SOURCE retention drops only the uses of this annotation after compiling;
         * the constants inside stay usable as ordinary fields, and each reader keeps its own
         * inlined copy of the text.
         */
        String REQUEST_NO_COOKIE = "noCookie";
        String REQUEST_HEADER_DEVICE_INFO = "device_info";
        /**
         * The HTTP standard matches header names without regard to case, so this uppercase,
         * hyphenated name still matches a lower-case spelling on the wire. It is the only header
         * name in this group not written in lowercase with underscores.
         */
        String REQUEST_HEADER_APP_NAME = "CONSUMER-APP-NAME";
        String REQUEST_HEADER_EVENT_LOCATION = "event_location";
        /**
         * This string begins with the whole of REQUEST_HEADER_EVENT_LOCATION, so a startsWith or
         * contains test on "event_location" is also true for "event_location_pre". Only a
         * whole-name comparison, such as equals, tells the two headers apart.
         */
        String REQUEST_HEADER_EVENT_LOCATION_PRE = "event_location_pre";

        /**
         * COMMON_COOKIE_TOKEN_SECRET begins with the full text of this name. A prefix test for
         * "COMMON_ACCESS_TOKEN" is therefore also true for the secret's cookie, and only an exact
         * comparison separates the two cookies.
         */
        String COMMON_COOKIE_TOKEN = "COMMON_ACCESS_TOKEN";
        String COMMON_COOKIE_TOKEN_SECRET = "COMMON_ACCESS_TOKEN_SECRET";
    }

    /**
     * 关于SP数据存储标识符
     */
    @StringDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface KV {

        // =====================================================================================
        // ------------------------------------- data_ -------------------------------------
        // =====================================================================================
        String DATA_RELEASE_CHECK_STATE_CONFIG = "data_ReleaseCheckStateConfig";
        /**
         * Each KV string is the key under which one value is saved and read back, and the lookup
         * goes by the string, not by the constant's name. Renaming a constant changes no entry,
         * but changing its string leaves anything saved under the old text out of reach of this
         * constant. Every string in KV must stay distinct, since two constants sharing one string
         * would read and overwrite the same entry.
         */
        String DATA_USER_COOKIE = "data_UserCookie";
        String DATA_USER_INFO = "data_UserInfo";
        String DATA_CITY_DIVISION = "data_CityDivision";
        String DATA_CONFIG_REPORT_MODULES = "data_ConfigReportModules";
        /**
         * After the prefix this string starts with a lowercase letter ("data_articleTypes"), while
         * most neighbours start with a capital ("data_UserCookie"). Keys match only on exact case,
         * so "data_ArticleTypes" would be a different entry.
         */
        String DATA_ARTICLE_TYPES = "data_articleTypes";
        String DATA_EVENT_TEMP_LIST = "data_EventTempList";
        String DATA_EVENT_CACHE_LIST = "data_EventCacheList";
        String DATA_GLOBAL_CONFIG = "data_GlobalConfig";
        /**
         * The stored string is the plural "data_PreviewSkins", not the singular of the constant
         * name. Any text search or hand-written key must use the plural form to reach this entry.
         */
        String DATA_PREVIEW_SKIN = "data_PreviewSkins";
        String DATA_RESOURCE_SKINS = "data_ResourceSkins";
        String DATA_SEARCH_HOT_KEYS = "data_SearchHotKeys";
        String DATA_LAST_SUBMIT_EXCHANGE_INFO = "data_LastSubmitExchangeInfo";
        String DATA_SPLASH_SCREEN_AD = "data_SplashScreenAd";
        String DATA_ARTICLE_READ_HISTORYS = "data_articleReadHistorys";
        String DATA_PUSH_SWITCH_LAST_CONFIG = "data_PushSwitchLastConfig";
        String DATA_TAG_LIST_CONFIG = "data_TagListConfig";

        /**
         * The home-tab keys all start with data_TabHome and differ only in their final words, so
         * each tab keeps its own entry. A new tab key needs new final words, not the reuse of an
         * existing string.
         */
        String DATA_TAB_HOME_NEWEST = "data_TabHomeNewest";
        String DATA_TAB_HOME_FOLLOW = "data_TabHomeFollow";
        String DATA_TAB_HOME_RECOMMEND = "data_TabHomeRecommend";
        /**
         * Unlike its neighbours, this string ends with an underscore. Removing or moving that
         * underscore changes the key text, and with it every key built from or compared with this
         * string.
         */
        String DATA_TAB_HOME_HOT_RANKS = "data_TabHomeHotRanks_";
        String DATA_TAB_HOME_WEN_TOPIC = "data_TabHomeWenTopic";
        String DATA_TAB_HOME_FLASH_NEWS = "data_TabHomeFlashNews";
        String DATA_TAB_HOME_ARTICLE_TOPIC = "data_TabHomeArticleTopic";

        String DATA_TAB_WEN_NEWEST = "data_TabWenNewest";
        String DATA_TAB_WEN_RECOMMEND = "data_TabWenRecommend";
        String DATA_TAB_WEN_RECOMMEND_ANSWER = "data_TabWenRecommendAnswer";

        /**
         * This string also ends with an underscore. Its neighbour "data_TabDynamicTopic" does not
         * start with "data_TabDynamicList_", so no text appended to this string can produce the
         * neighbour's key.
         */
        String DATA_TAB_DYNAMIC_LIST = "data_TabDynamicList_";
        String DATA_TAB_DYNAMIC_TOPIC = "data_TabDynamicTopic";

        /**
         * The string puts Course before Tab ("data_CourseTabIndex"), the reverse of the constant
         * name's TAB_COURSE. A search for this key's text has to use CourseTab.
         */
        String DATA_TAB_COURSE_INDEX = "data_CourseTabIndex";

        /**
         * This is the third key that ends with an underscore. As with the other two, the
         * underscore is part of the exact key text and has to be kept through any edit.
         */
        String DATA_TAB_RELATIONSHIPS = "data_TabRelationships_";

        // =====================================================================================
        // --------------------------------------- is_ ------------------------------------
        // =====================================================================================
        String IS_AGREED_PRIVACY_AGREEMENT = "is_AgreedPrivacyAgreement";
        /**
         * Strings in this section begin with is_, except SWITCH_DEV_TEST_OPEN_STATUS, whose string
         * begins with switch_. The prefix is plain text inside the key, and nothing in this file
         * checks or enforces it.
         */
        String IS_CLOSED_RELATIONSHIP_FRIEND_TIPS = "is_ClosedRelationshipFriendTips";
        String IS_THEME_MODE_SWITCHING = "is_ThemeModeSwitching";

        String IS_SHOWN_GUIDE_QUES_PRISE_ANSWER_SHARE = "is_ShownGuideQuesPriseAnswerShare";
        String IS_SHOWN_GUIDE_QUES_MYSELF_ANSWER_SHARE = "is_ShownGuideQuesMyselfAnswerShare";
        String IS_ALLOW_SHOW_DIALOG_GUIDE_ANSWER_REWARD_QUES = "is_AllowShowDialogGuideAnswerRewardQues";
        String IS_ALLOW_SHOW_BG_OPERA_DIALOG = "is_AllowShowBgOperaDialog";

        /**
         * The string reverses the constant name's word order: OpenDevTestStatus against
         * DEV_TEST_OPEN_STATUS. Refer to it through the constant rather than rebuilding the text
         * from the name.
         */
        String SWITCH_DEV_TEST_OPEN_STATUS = "switch_OpenDevTestStatus"; //Dev环境下开关

        /**
         * These two keys are separate entries. TAG_CELLULAR_PLAY_LAST_TIPS_TIME in the tag_
         * section shares the CellularPlay wording but is a third, independent key.
         */
        String IS_ALLOW_CELLULAR_PLAY = "is_AllowCellularPlay";
        String IS_OPEN_SEQUENTIAL_PLAY = "is_OpenSequentialPlay";

        /**
         * Each IS_STOP_SHOW entry has a partner in the tag_ section whose string shares the middle
         * words and ends in LastTime. For example, "is_StopShowSubArticleUpdatesPushGuideDialog"
         * pairs with "tag_SubArticleUpdatesPushGuideDialogLastTime", and the different prefixes
         * keep each pair as two distinct keys.
         */
        String IS_STOP_SHOW_SUB_ARTICLE_UPDATES_PUSH_GUIDE_DIALOG = "is_StopShowSubArticleUpdatesPushGuideDialog";
        /**
         * This string leaves out the word Show that the constant name carries, so it begins
         * "is_StopReadMany" rather than "is_StopShow". Code that picks keys by the is_StopShow
         * text would not include it.
         */
        String IS_STOP_SHOW_READ_MANY_ARTICLE_GUIDE_FOLLOW_AUTHOR_DIALOG = "is_StopReadManyArticleGuideFollowAuthorDialog";
        String IS_STOP_SHOW_PUSH_GUIDE_DIALOG_SUB_ARTICLE_AND_QA = "is_StopShowPushGuideDialogSubArticleAndQa";
        String IS_STOP_SHOW_PUSH_GUIDE_DIALOG_FOLLOW_QUE_GET_ANS = "is_StopShowPushGuideDialogFollowQueGetAns";
        String IS_STOP_SHOW_ARTICLE_COMMENT_GUIDE_FOLLOW_AUTHOR_DIALOG = "is_StopShowArt   icleCommentGuideFollowAuthorDialog";

        String IS_NEW_INSTALL_APP = "is_NewInstallApp";

        /**
         * After the prefix this string uses lowercase words joined by underscores, unlike the
         * camel-case tails around it. Only the exact text decides which entry is read, so the
         * style difference changes nothing.
         */
        String IS_SYN_CREATE_DYNAMIC = "is_syn_create_dynamic"; //是否同步到圈子

        // =====================================================================================
        // --------------------------------------- tag_ --------------------------------------
        // =====================================================================================

        String TAG_CURRENT_THEME_MODE = "tag_CurrentThemeMode";

        /**
         * Like the is_ and data_ keys, the tag_ keys pair a prefix with a camel-case tail. Because
         * the prefixes differ, a tag_ key can never equal an is_ or data_ key, even where the tail
         * words match.
         */
        String TAG_LAST_START_UP_VERSION = "tag_LastStartUpVersion";

        /**
         * These two keys and TAG_LAST_START_UP_VERSION end in different words, so each keeps its
         * own stored value. Nothing in this file links them, and writing one leaves the others as
         * they were.
         */
        String TAG_UPDATE_DIALOG_LAST_VERSION = "tag_UpdateDialogLastVersion";
        String TAG_UPDATE_DIALOG_LAST_SHOW_TIME = "tag_UpdateDialogLastShowTime";
        String TAG_SHOW_SPLASH_PAGE_LAST_VERSION = "tag_ShowSplashPageLastVersion";

        String TAG_LAST_LOGIN_PHONE = "tag_LastLoginPhone";   //上一次登录手机号
        String TAG_LAST_LOGIN_ACCOUNT = "tag_LastLoginAccount";   //上一次登录用户名Email或手机号

        String TAG_RESUME_ACT_ID = "tag_ResumeActId";
        String TAG_RESUME_ACT_NAME = "tag_ResumeActName";

        /**
         * Both strings end in UidList but differ in every word before that. They are two separate
         * entries, and updating one does not touch the other.
         */
        String TAG_JUMP_ADD_INTEREST_TAGS_PAGE_UID_LIST_BY_MAIN = "tag_JumpAddInterestTagsPageUidListByMain";
        String TAG_QUES_SKIPS_INTEREST_TAGS_PAGE_UID_LIST_BY_QUES_DETAIL = "tag_QuesSkipsInterestTagsPageUidListByQuesDetail";

        String TAG_CUSTOM_DEVICE_ID = "tag_CustomDeviceId";

        String TAG_SHOW_GUIDE_SHARE_ARTICLE_DETAIL_LAST_TIME = "tag_ShowGuideShareArticleDetailLastTime";

        String TAG_CELLULAR_PLAY_LAST_TIPS_TIME = "tag_CellularPlayLastTipsTime";

        String TAG_LAST_ARTICLE_TEXT_ZOOM_VALUE = "tag_LastArticleTextZoomValue";

        // 通知检测开关状态上报
        String TAG_CHECK_NOTIFICATION_SWITCH_STATUS_LAST_TIME = "tag_CheckNotificationSwitchStatusLastTime";

        /**
         * Each dialog here has its own LastTime key. Pointing two dialogs at one key would make
         * both of them read and overwrite a single value.
         */
        String TAG_QUES_INVITE_LETTER_DIALOG_SHOW_LAST_TIME = "tag_QuesInviteLetterDialogShowLastTime"; //最后一次显示时间
        String TAG_QUES_DAILY_QUESTION_DIALOG_SHOW_LAST_TIME = "tag_QuesDailyQuestionDialogShowLastTime"; //最后一次显示时间
        /**
         * This string ends in Count rather than LastTime. The type of the value stored under it is
         * decided by the code that writes it, since the key itself is only text.
         */
        String TAG_QUES_LOGIN_USER_CLOSE_DAILY_QUESTION_DIALOG_COUNT = "tag_QuesLoginUserCloseDailyQuestionDialogCount"; // 登录用户关闭提问引导的次数
        String TAG_QUES_DETAIL_REWARD_DIALOG_SHOW_LAST_TIME = "tag_QuesDetailRewardDialogShowLastTime"; //最后一次显示打赏提示时间

        /**
         * The stored value for this key is whatever its writer puts there. The trailing comment
         * names its subject, and nothing in this file fixes a range or a default for it.
         */
        String TAG_WEB_VIEW_CAN_BACK_COUNT = "tag_WebViewCanBackCount"; // WebView返回次数

        /**
         * 作用：标识-文章评论成功后，弹出关注作者引导弹窗 -- 最后一次显示时间
         */
        String TAG_ARTICLE_COMMENT_GUIDE_FOLLOW_AUTHOR_DIALOG_LAST_TIME = "tag_ArticleCommentGuideFollowAuthorDialogLastTime";

        /**
         * 作用：标识-阅读多篇文章后，弹出关注作者引导弹窗 -- 最后一次显示时间
         */
        String TAG_READ_MANY_ARTICLE_GUIDE_FOLLOW_AUTHOR_DIALOG_LAST_TIME = "tag_ReadManyArticleGuideFollowAuthorDialogLastTime";

        /**
         * 作用：标识-用户关注作者，推送好文。 -- 最后一次显示时间
         */
        String TAG_SUB_ARTICLE_UPDATES_PUSH_GUIDE_DIALOG_LAST_TIME = "tag_SubArticleUpdatesPushGuideDialogLastTime";

        /**
         * 作用：标识-订阅文章和问答的推送引导弹窗 -- 最后一次显示时间
         */
        String TAG_PUSH_GUIDE_DIALOG_SUB_ARTICLE_AND_QA_LAST_TIME = "tag_PushGuideDialogSubArticleAndQaLastTime";

        /**
         * 作用：标识-关注的问题获得回答的推送引导弹窗 -- 最后一次显示时间
         */
        String TAG_PUSH_GUIDE_DIALOG_FOLLOW_QUE_GET_ANS_LAST_TIME = "tag_PushGuideDialogFollowQueGetAnsLastTime";

        /**
         * 作用：标识-按场景开启推送的弹窗 -- 最后一次显示时间
         */
        String TAG_OPEN_PUSH_SCENE_DIALOG_LAST_TIME = "tag_OpenPushSceneDialogLastTime";

    }

    /**
     * PAGE_JUMP strings are parameter names that must be written and read with identical text.
     * Java string keys compare with case, so "TopicId" here and a "topicId" elsewhere would be two
     * different keys.
     */
    @StringDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface PAGE_JUMP {

        /**
         * The strings here use a web_ prefix followed by lowercase words. The flags below mix in
         * camel case ("web_isAddRightMore"), so copy the constants rather than retyping them.
         */
        String WEB_TITLE = "web_title";
        String WEB_URL = "web_url";

        // 设置webView里面点击外链，显示的标题是否增加【刷新】【打开】的功能
        String WEB_ADD_RIGHT_MORE = "web_isAddRightMore";
        /**
         * Like WEB_ADD_RIGHT_MORE above it, this string inserts "is" before the words of the
         * constant name ("web_isAddToken"). WEB_CAN_CACHE on the next line does not
         * ("web_canCache").
         */
        String WEB_ADD_TOKEN = "web_isAddToken"; //设置webView里面点击外链，url后面是否增加 token
        String WEB_CAN_CACHE = "web_canCache"; //设置webView里面点击外链，是否缓存

        String CODE = "code";
        String HAVE_PRAISED = "havePraised"; //是否点过赞

        /**
         * BUNDLE and STRING_ARRAY are capitalised words, "Bundle" and "StringArray", unlike the
         * lower camel case of most keys in this group. Using the constants keeps the case right.
         */
        String BUNDLE = "Bundle";
        String STRING_ARRAY = "StringArray";

        /**
         * "EventLocation" differs in case and underscore from the API header name
         * "event_location". A value stored under one of the two is not found under the other.
         */
        String EVENT_LOCATION = "EventLocation";
        String SPECIAL_EVENT_LOCATION = "SpecialEventLocation";

        String USER_EDUCATION_INFO = "UserEducationInfo";
        String USER_WORK_INFO = "UserWorkInfo";

        /**
         * The string of TOPIC_INFO is "TopicInfoEntity", not "TopicInfo", so the name and the text
         * differ. These entity-style keys all start with a capital letter, unlike the short keys
         * that follow.
         */
        String TOPIC_INFO = "TopicInfoEntity";
        String TOPIC_DETAIL = "TopicDetailEntity";
        String COURSE_BEAN = "CourseBean";
        String COURSE_DETAIL_ENTITY = "CourseDetailEntity";
        String ARTICLE_DETAIL_ENTITY = "ArticleDetailEntity";

        String SENTENCE_ID = "sentenceId";
        String ID = "id";
        String UID = "uid";
        String TITLE = "title";
        String STATE = "state";
        /**
         * POS is "position" and OLD_POSITION is "oldPosition", with INDEX a third key, "index". A
         * value put under one of them is not read back by the others.
         */
        String POS = "position";
        String INDEX = "index";
        String OLD_POSITION = "oldPosition";
        String THIRD_TAB = "thirdTab";
        String AUTHOR_ID = "authorId";
        String UN_READ2 = "unread2";
        String UN_READ3 = "unread3";
        String IS_ALLOW_AUDIO = "isAllowAudio";
        /**
         * TOPIC_ID is "TopicId" with a capital T, while QUES_TOPIC_ID further down is
         * "quesTopicId". Because lookup is exact on case, a lowercase "topicId" will not find a
         * value stored under this key.
         */
        String TOPIC_ID = "TopicId";
        String PRAISE_COUNT = "praiseCount";
        String IMG_URL = "imgUrl";
        String MESSAGE_ID = "messageId";
        String RESUME_ID = "resumeId";
        String REWARD_INFO = "rewardInfo";
        String INTEGRAL_REWARD = "integralReward";
        String GIFT_LIST = "giftList";

        String IS_INVITATION_QUES = "isInvitationQues";
        String SHARE_URL = "shareUrl";
        String IS_FAVORITE = "isFavorite";
        String QUESTION_ID = "questionId";
        String DYNAMIC_ID = "dynamicId";
        String GOODS_ID = "goodsId";
        /**
         * FROM is the bare "from". Each FROM_ constant below is a longer string that begins with
         * "from", so none of them equals FROM.
         */
        String FROM = "from";
        String ALBUM_ID = "albumId";
        String TAG_LIST = "tagList";
        String COMPANY_ID = "companyId";
        String ANSWER_ID = "answerId";
        String COMMENT_ID = "commentId";
        String COURSE_ID = "courseId";
        String JOB_ID = "jobId";
        String AVATAR_URL = "avatarUrl";
        /**
         * NAME is "name", the same text as WeChat.WE_CHAT_NAME. The two are different constants
         * with one value, so if both are used as keys in one container they address the same slot.
         */
        String NAME = "name";
        String DESC = "desc";
        String PHONE = "phone";
        String EMAIL = "email";
        String IMG_LIST = "imgList";
        String TAG = "tag";
        String SORT = "sort";
        String ACCOUNT = "account";
        /**
         * "PwdLogin" starts with a capital letter, unlike ACCOUNT just above it. Use the constant,
         * since a hand-typed "pwdLogin" would be a different key.
         */
        String PWD_LOGIN = "PwdLogin";
        String BACK_URL = "backUrl";
        String QUES_TOPIC_ID = "quesTopicId";
        String COUNT = "count";
        String HIDE_ADD_PIC_AND_ATTENTION = "hideAddPicAndAttention";
        String IS_REWARD_QUES = "isRewardQues";
        String IS_USER_QUES = "isUserQues";
        String IS_EXIST_IMG = "isExistImg";
        String IS_REFRESH = "isRefresh";
        String GUEST_LIST = "guestList";

        /**
         * From here on, most entries are FROM_ strings. Each is "from" followed by a source word,
         * and every such string is distinct from the others.
         */
        String FROM_ABNORMAL_RECOVERY = "fromAbnormalRecovery"; //异常恢复

        String FROM_SEARCH = "fromSearch";
        String FROM_PUSH = "fromPush"; //推送

        String FROM_SPECIAL_QUES = "fromSpecialQues"; //专栏
        String FROM_QUESTION_DETAIL = "fromQuestionDetail"; //问题详情
        String FROM_ANSWER_DETAIL = "fromAnswerDetail"; //回答详情
        String FROM_PUBLISH_ANSWER = "fromPublishAnswer"; //回答

        String FROM_ARTICLE_DETAIL = "fromArticleDetail"; //文章详情
        String FROM_AD_ARTICLE_LIST = "fromAdArticleList"; //广告Banner 文章列表
        String FROM_AD_ARTICLE_BANNER = "fromAdArticleBanner"; //广告Banner 文章Banner
        String FROM_AD_ARTICLE_DETAIL = "fromAdArticleDetail"; //广告Banner 文章详情

        String FROM_AD_QUES_BANNER = "fromAdQuesBanner"; //广告Banner 问答Banner
        String FROM_AD_QUES_ITEM = "fromAdQuesItem"; //广告Banner 问答Item

        String FROM_AD_WELCOME = "fromAdWelcome"; //广告Banner 闪屏页

        String FROM_AD_COLLEGE_BANNER = "fromAdCollegeBanner"; //广告Banner 大学Banner

        String FROM_AD_COLLEGE_COURSE = "fromAdCollegeCourse"; //广告Banner 大学 推荐课程
        String FROM_AD_COLLEGE_NOTICE = "fromAdCollegeNotice"; //广告Banner 大学 公告

        String FROM_AD_ACTIVE_BANNER = "fromAdActiveBanner"; //广告Banner 活动Banner
        String FROM_AD_ACTIVE_DETAIL = "fromAdActiveDetail"; //广告Banner 活动详情
        String FROM_AD_ACTIVE_LIST = "fromAdActiveList"; //广告Banner 活动列表

        String FROM_AD_DIALOG = "fromAdDialog"; //广告Dialog
        /**
         * TYPE is the general key "type" placed among the FROM_ values. Its position has no
         * effect, because the order of members inside an interface changes no value.
         */
        String TYPE = "type";
        String FROM_CHANGE_PWD = "fromChangePwd";

        // 切换指定Tab
        String FROM_MAIN = "fromMain";

        String FROM_MESSAGE_CENTER = "fromMessageCenter";
        String FROM_MESSAGE_QUES_TRANS = "fromMessageQuesTrans";

        /**
         * The spaces before the equals signs lie outside the literals, so the values are exactly
         * "fromInternalLink" and "fromExternalLink", with no padding.
         */
        String FROM_INTERNAL_LINK    = "fromInternalLink"; //内部链接
        String FROM_EXTERNAL_LINK    = "fromExternalLink"; //外部链接
        String FROM_REWARD_DIALOG = "fromRewardDialog"; // 打赏弹框
    }


    /**
     * API中需要用到的标志
     */
    @StringDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface DATA {

        /**
         * The four DATA ints run consecutively from 1 (GUEST_USER) to 4 (QI_DIAN_ADVANCED_MEMBER).
         * Being ints, they are compared with ==, and 0 is not among them.
         */
        int GUEST_USER = 1; // 游客
        int AUTHOR = 2; // 作者
        int QI_DIAN_MEMBER = 3; //七点会员
        int QI_DIAN_ADVANCED_MEMBER = 4; //七点高阶会员


        /**
         * These three strings are single lowercase words. A comparison with equals must match that
         * case exactly, so "Bounty" would not equal BOUNTY.
         */
        String BOUNTY = "bounty"; //赏金
        String VIRTUAL = "virtual"; //虚拟
        String MATERIAL = "material"; //实物

        /**
         * ACTIVE_TYPE_MEETING holds "event", a word that is not in its name, while ONLINE and
         * OFFLINE hold their own names in lowercase. Compare incoming text against the constants
         * so that the mapping from name to value stays in one place.
         */
        String ACTIVE_TYPE_MEETING = "event"; //会议
        String ACTIVE_TYPE_OPEN_COURSE = "open"; //公开课
        String ACTIVE_TYPE_ONLINE = "online"; //线上
        String ACTIVE_TYPE_OFFLINE = "offline"; //线下

        /**
         * The DATA_TYPE_ strings share no text with the ACTIVE_TYPE_ strings above, so no value
         * from one set ever compares equal to a value from the other.
         */
        String DATA_TYPE_ARTICLES = "articles"; //文章
        String DATA_TYPE_ACTIVE = "active"; //活动
        String DATA_TYPE_COURSE = "course"; //课程
    }

    /**
     * 第三方登录
     */
    @StringDef
    public @interface WeChat {
        /**
         * The WeChat group has no Retention annotation, so it takes the default CLASS retention,
         * unlike most groups here; that affects only uses of the annotation, not these constants.
         * ASSESS_TOKEN holds the string "accessToken".
         */
        String ASSESS_TOKEN = "accessToken";
        String OPENID = "openid";
        String UNIONID = "unionid";
        String WE_CHAT_NAME = "name";
        /**
         * ICON_URL is all lowercase, "iconurl", while PAGE_JUMP.AVATAR_URL and IMG_URL use camel
         * case. These field names have to match the keys of whatever map they are read from
         * exactly.
         */
        String ICON_URL = "iconurl";
    }

    /**
     * 推送类型
     */
    @IntDef(value = PushType.ALL)
    @Retention(RetentionPolicy.SOURCE)
    public @interface PushType {
        /**
         * The push types run from 0 to 11 with no gaps, twelve codes in all, in declaration order.
         * A new type taking 12 keeps the run unbroken and stays clear of ALL.
         */
        int ARTICLE_WAS_REWARDED = 0;
        int ARTICLE_GETS_COMMENTS = 1;
        int NEW_ARTICLE = 2;
        int QUESTIONS_GET_ANS_OR_COM = 3;
        int ANSWER_PRAISED = 4;
        int FOLLOW_USER_QA = 5;
        int FAVORITE_QUE_GET_ANS = 6;
        int RESUME_DELIVERY = 7;
        int NEW_CHAT_MESSAGE = 8;
        int USER_FOLLOW = 9;
        int NEW_DYNAMIC_COMMENT = 10;
        int NEW_DYNAMIC_COMMENT_PRISE = 11;

        /**
         * ALL is -1, below the 0 to 11 range, so it can never equal one of the twelve push types
         * above.
         */
        int ALL = -1;
    }

    /**
     * TextZoomValue has neither a typedef annotation nor a Retention annotation. It serves only as
     * a holder for four float constants and has the default CLASS retention.
     */
    public @interface TextZoomValue {
        /**
         * The int literals 15, 17, 19 and 21 widen to 15.0f through 21.0f. Small whole numbers are
         * exact in float, so == against these constants is exact, and the sizes step by 2: SMALL +
         * 2 == NORMAL, and NORMAL + 4 == EXTRA_LARGE.
         */
        float SMALL = 15; //小 15
        float NORMAL = 17; //标准 17 默认
        float LARGE = 19; //大 19
        float EXTRA_LARGE = 21; //特大号 21
    }


    /**
     * UMeng 事件
     */
    @StringDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface UmEvent {
        /**
         * Most event strings take the form screen_action or screen_action_target, with the screen
         * in lower camel case and the action one of show, click, select, success or request, as in
         * "login_click_register". A few, such as "mainQuesNew_item" and "backPwdAccount_nextStep",
         * have only two parts.
         */
        String LOGIN_SHOW = "login_show";
        String LOGIN_CLICK_LOGIN = "login_click_login";
        String LOGIN_SUCCESS_LOGIN = "login_success_login";
        String LOGIN_CLICK_REGISTER = "login_click_register";
        String LOGIN_CLICK_FORGETPWD = "login_click_forgetPwd";
        String LOGIN_CLICK_WECHATLOGIN = "login_click_weChatLogin";
        String LOGIN_CLICK_SWITCHVERLOGIN = "login_click_switchVerLogin";
        String LOGIN_SUCCESS_BYVERLOGIN = "login_success_byVerLogin";
        /**
         * REGISTER_CLICK_SMSVER here and REGISTER_CLICK_VOICEVER at the end of the list share the
         * register_click_ form. Member order carries no meaning, so new events can go anywhere,
         * though keeping a screen's events together makes them easier to find.
         */
        String REGISTER_CLICK_SMSVER = "register_click_smsVer";
        String REGISTER_CLICK_NEXTSTEP = "register_click_nextStep";
        String REGISTERINFO_SUCCESS_REGISTER = "registerInfo_success_register";
        String REGISTERINFO_CLICK_REGISTER = "registerInfo_click_register";
        String AUDIOSUSPENSIONWINDOW_CLICK_PLAY = "audioSuspensionWindow_click_play";
        String AUDIOSUSPENSIONWINDOW_CLICK_PAUSE = "audioSuspensionWindow_click_pause";
        String AUDIOSUSPENSIONWINDOW_CLICK_TITLE = "audioSuspensionWindow_click_title";
        String AUDIOPLAYERDETAIL_CLICK_HOTAUDIOS = "audioPlayerDetail_click_hotAudios";
        String AUDIOPLAYERDETAIL_CLICK_ARTICLESDETAIL = "audioPlayerDetail_click_articlesDetail";
        String AUDIOPLAYERDETAIL_CLICK_HOTDIALOG_ITEM = "audioPlayerDetail_click_hotDialog_item";
        String AUDIOPLAYERDETAIL_CLICK_BACKOFF = "audioPlayerDetail_click_backOff";
        String AUDIOPLAYERDETAIL_CLICK_FORWARD = "audioPlayerDetail_click_forward";
        String SETTING_CLICK_ACCOUNTMANAGE = "setting_click_accountManage";
        String HOTARTICLESLIST_CLICK_ITEM = "hotArticlesList_click_item";
        String READHISTORYARTICLES_CLICK_ITEM = "readHistoryArticles_click_item";
        String MYARCITLE_CLICK_ITEM = "myArcitle_click_item";
        String MAIN_CLICK_BGOPERATIONDIALOGSETUP = "main_click_bgOperationDialogSetUp";
        String MAIN_SHOW_BGOPERATIONDIALOG = "main_show_bgOperationDialog";
        String BGOPERATIONGUIDE_CLICK_SWITCHBRAND = "bgOperationGuide_click_switchBrand";
        String BGOPERATIONGUIDE_SHOW = "bgOperationGuide_show";
        String BGOPERATIONGUIDE_CLICK_JUMPOPEN = "bgOperationGuide_click_jumpOpen";
        String BACKPWDACCOUNT_NEXTSTEP = "backPwdAccount_nextStep";
        String BACKPWDSEND_SHOW = "backPwdSend_show";
        String BACKPWDVERIFY_SHOW = "backPwdVerify_show";
        String BACKPWDSEND_CLICK_SENDVERPHONE = "backPwdSend_click_sendVerPhone";
        String BACKPWDVERIFY_CLICK_SMSVER = "backPwdVerify_click_smsVer";
        String BACKPWDVERIFY_CLICK_VOICEVER = "backPwdVerify_click_voiceVer";
        String BACKPWDVERIFY_CLICK_NEXTSTEPPHONE = "backPwdVerify_click_nextStepPhone";
        String BACKPWDVERIFY_CLICK_NEXTSTEPEMAIL = "backPwdVerify_click_nextStepEmail";
        String BACKPWDSEND_CLICK_SENDVEREMAIL = "backPwdSend_click_sendVerEmail";
        String BACKPWDRESET_CLICK_RESETBYEMAIL = "backPwdReset_click_resetByEmail";
        String BACKPWDRESET_CLICK_RESETBYPHONE = "backPwdReset_click_resetByPhone";
        String BINDPHONECHANGE_CLICK_NEXTSTEP = "bindPhoneChange_click_nextStep";
        String BINDPHONECHANGE_SUCCESS_BINDPHONE = "bindPhoneChange_success_bindPhone";
        String BINDPHONECHANGE_CLICK_COMMIT = "bindPhoneChange_click_commit";
        String USERINFO_SUCCESS_UNBINDWECHAT = "userInfo_success_unbindWeChat";
        String USERINFO_CLICK_BINDPHONE = "userInfo_click_bindPhone";
        String WECHATBINDREGISTER_SUCCESS_BIND = "weChatBindRegister_success_bind";
        String WECHATBINDREGISTER_CLICK_BINDPHONE = "weChatBindRegister_click_bindPhone";
        String USERINFO_SUCCESS_BINDWECHAT = "userInfo_success_bindWeChat";
        String LOGIN_SUCCESS_WECHATLOGIN = "login_success_weChatLogin";
        String WECHATACCOUNT_SHOW = "weChatAccount_show";
        String WECHATACCOUNT_CLICK_NEXTSTEP = "weChatAccount_click_nextStep";
        /**
         * This string is snake case throughout ("we_chat_login_show"), while
         * LOGIN_SUCCESS_WECHATLOGIN above writes weChat in camel case. The two are separate event
         * names.
         */
        String WE_CHAT_LOGIN_SHOW = "we_chat_login_show";
        String PERSONALPAGE_CLICK_ATTENTION = "personalPage_click_attention";
        String PERSONALPAGE_SHOW = "personalPage_show";
        String PERSONALPAGEQUESTAB_CLICK_ITEM = "personalPageQuesTab_click_item";
        String PERSONALPAGEANSTAB_CLICK_ITEM = "personalPageAnsTab_click_item";
        String PERSONALPAGEARTICLESTAB_CLICK_ITEM = "personalPageArticlesTab_click_item";
        String PERSONALPAGE_SUCCESS_CANCELATTENTION = "personalPage_success_cancelAttention";
        String PERSONALPAGE_SUCCESS_ATTENTION = "personalPage_success_attention";
        String AUTHORSRECOMMEND_CLICK_ITEM = "authorsRecommend_click_item";
        String AUTHORSRECOMMEND_SUCCESS_CANCELSUB = "authorsRecommend_success_cancelSub";
        String AUTHORSRECOMMEND_SUCCESS_SUB = "authorsRecommend_success_sub";
        String AUTHORSRECOMMEND_CLICK_SUB = "authorsRecommend_click_sub";
        String MYSIGNIN_SHOW = "mySignIn_show";
        String MYSIGNIN_CLICK_SIGNIN = "mySignIn_click_signIn";
        String MYSIGNINGIFT_CLICK_COURSEDIALOGCONFIRM = "mySignInGift_click_courseDialogConfirm";
        String MYSIGNINGIFT_CLICK_GOMEMBERWEB = "mySignInGift_click_goMemberWeb";
        String MYSIGNINGIFT_CLICK_RECEIVE = "mySignInGift_click_receive";
        String MYSIGNINGIFT_SHOW = "mySignInGift_show";
        String ADDQUESTAGS_CLICK_COMPLETE = "addQuesTags_click_complete";
        String ADDQUESTAGS_SHOW_PROFESSIONALFIELD = "addQuesTags_show_professionalField";
        String ADDQUESTAGS_SHOW_INDUSTRYSCOPE = "addQuesTags_show_industryScope";
        String INTERESTSELECTION_CLICK_SKIP = "interestSelection_click_skip";
        String INTERESTSELECTION_SHOW = "interestSelection_show";
        String MAINREADSUB_SUCCESS_SUBCENTER_RECOMMEND_SUB = "mainReadSub_success_subCenter_recommend_sub";
        String MAINREADSUB_SUCCESS_SUBCENTER_RECOMEND_CANCELSUB = "mainReadSub_success_subCenter_recomend_cancelSub";
        String MAINREADSUB_CLICK_SUBCENTER_ITEM = "mainReadSub_click_subCenter_item";
        String MAINREADSUB_CLICK_SUBCENTER_RECOMMEND_ITEM = "mainReadSub_click_subCenter_recommend_item";
        String MAINREADSUB_CLICK_SUBCENTER_RECOMMENDSUB = "mainReadSub_click_subCenter_recommendSub";
        String REDPACKETDETAIL_SHOW_REDPACKETDIALOG = "redPacketDetail_show_redPacketDialog";
        String REDPACKETDETAIL_SHOW = "redPacketDetail_show";
        String REDPACKETDETAIL_CLICK_DIALOGOPEN = "redPacketDetail_click_dialogOpen";
        String REDPACKETDETAIL_CLICK_RECEIVENEXT = "redPacketDetail_click_receiveNext";
        String MAINREADACTIVE_CLICK_EXCELLENTCOURSE = "mainReadActive_click_excellentCourse";
        String MAINREADACTIVE_CLICK_ACTLECTURES = "mainReadActive_click_actLectures";
        String MAINREADACTIVE_CLICK_BANNER = "mainReadActive_click_banner";
        String TOPICSDETAIL_CLICK_ITEM = "topicsDetail_click_item";
        String TOPICSLIST_CLICK_ITEM = "topicsList_click_item";
        String EXRANKLIST_SHOW = "exRankList_show";
        String MAINREADPOP_SHOW = "mainReadPop_show";
        String MAINREADPOP_CLICK_TYPE_ITEM = "mainReadPop_click_type_item";
        String MAINREADPOP_CLICK_RANKTOP = "mainReadPop_click_rankTop";
        String MAINREADPOP_CLICK_MORNINGPAPER = "mainReadPop_click_morningPaper";
        String MAINREADPOP_CLICK_TOPICS = "mainReadPop_click_topics";
        String MAINREADPOP_CLICK_AUTHORRECOMMENDS = "mainReadPop_click_authorRecommends";
        String MAINREADPOP_CLICK_HOTARTICLES = "mainReadPop_click_hotArticles";
        String MAINREAD_CLICK_DISCOVERY = "mainRead_click_discovery";
        String MAINREAD_CLICK_REDPACKETDIALOGOPEN = "mainRead_click_redPacketDialogOpen";
        String MAINREAD_CLICK_SEARCH = "mainRead_click_search";
        String MAINREAD_SELECT_ACTIVETAB = "mainRead_select_activeTab";
        String MAINREAD_SELECT_ARTICLETAB = "mainRead_select_articleTab";
        String MAINREAD_SELECT_SUBTAB = "mainRead_select_subTab";
        String MAINREAD_SHOW_REDPACKETDIALOG = "mainRead_show_redPacketDialog";
        String SEARCHARTICLES_CLICK_ITEM = "searchArticles_click_item";
        String SEARCHARTICLES_SUCCESS_EXECUTE_NOTEMPTY = "searchArticles_success_execute_notEmpty";
        String SEARCHQUES_SUCCESS_EXECUTE_NOTEMPTY = "searchQues_success_execute_notEmpty";
        String SEARCH_SELECT_ARTICLESTAB = "search_select_articlesTab";
        String SEARCH_SELECT_AUTHORTAB = "search_select_authorTab";
        String SEARCH_SELECT_QUESTAB = "search_select_quesTab";
        String SEARCH_SELECT_COURSETAB = "search_select_courseTab";
        String SEARCH_CLICK_CANCEL = "search_click_cancel";
        String SEARCH_CLICK_HOTARTICLES = "search_click_hotArticles";
        String SEARCH_CLICK_TOPICS = "search_click_topics";
        /**
         * The SEARCH_CLICK_SORTTYPE_ events share the text "search_click_sortType_" and differ
         * only in the last word, nine in all. Another sort option needs one more constant with a
         * new last word.
         */
        String SEARCH_CLICK_SORTTYPE_ANSWERCOUNT = "search_click_sortType_answerCount";
        String SEARCH_CLICK_SORTTYPE_ARTICLECOUNT = "search_click_sortType_articleCount";
        String SEARCH_CLICK_SORTTYPE_COLLECTIONCOUNT = "search_click_sortType_collectionCount";
        String SEARCH_CLICK_SORTTYPE_SUBCOUNT = "search_click_sortType_subCount";
        String SEARCH_CLICK_SORTTYPE_LIKECOUNT = "search_click_sortType_likeCount";
        String SEARCH_CLICK_SORTTYPE_READCOUNT = "search_click_sortType_readCount";
        String SEARCH_CLICK_SORTTYPE_ARTICLETIME = "search_click_sortType_articleTime";
        String SEARCH_CLICK_SORTTYPE_RELEVANCE = "search_click_sortType_relevance";
        String SEARCH_CLICK_SORTTYPE_QUESTIME = "search_click_sortType_quesTime";
        String MAINREADARTICLE_CLICK_BIGARTICLEAVATAR = "mainReadArticle_click_bigArticleAvatar";
        /**
         * The msgTrans share events repeat channel suffixes used by the detail screens below,
         * behind this screen's own prefix. The same channel click on two screens is therefore two
         * distinct event names.
         */
        String MSGTRANS_CLICK_SHARE_WECHAT = "msgTrans_click_share_weChat";
        String MSGTRANS_CLICK_SHARE_WECHATFAVORITE = "msgTrans_click_share_weChatFavorite";
        String MSGTRANS_CLICK_SHARE_MOMENTS = "msgTrans_click_share_moments";
        String MSGTRANS_CLICK_SHARE_QQ = "msgTrans_click_share_qq";
        String MSGTRANS_CLICK_SHARE_WEIBO = "msgTrans_click_share_weibo";
        String MSGTRANS_CLICK_INVITEANSWER = "msgTrans_click_inviteAnswer";
        String MSGTRANS_CLICK_SHARE_COPY = "msgTrans_click_share_copy";
        String MSGTRANS_CLICK_INVITEFRIENDS = "msgTrans_click_inviteFriends";
        String MSGTRANS_CLICK_SHARE_EVER_NOTE = "msgTrans_click_share_everNote";
        String MSGTRANS_CLICK_SHARE_POSTER = "msgTrans_click_share_poster";
        String MSGTRANS_CLICK_GETANSWERPOSTER = "msgTrans_click_getAnswerPoster";
        String MSGTRANS_CLICK_SHARE = "msgTrans_click_share";
        String MSGTRANS_SHOW_ADDQUESTAGSDIALOG = "msgTrans_show_addQuesTagsDialog";
        String MSGTRANS_CLICK_GOCHOICETAGS = "msgTrans_click_goChoiceTags";
        String MSGTRANS_SHOW_INVITEANSWERSDIALOG = "msgTrans_show_inviteAnswersDialog";
        String MSGCENTER_INVITEME_CLICK_ADDTAGSBYHEADER = "msgCenter_inviteMe_click_addTagsByHeader";
        String MSGCENTER_INVITEME_CLICK_ADDTAGSBYEMPTY = "msgCenter_inviteMe_click_addTagsByEmpty";
        String MSGCENTER_INVITEME_CLICK_CLOSEHEADER = "msgCenter_inviteMe_click_closeHeader";
        String MSGCENTER_INVITEME_SHOW = "msgCenter_inviteMe_show";
        String MAIN_SELECT_COLLEGETAB = "main_select_collegeTab";
        String MAIN_SELECT_QUESTAB = "main_select_quesTab";
        String MAINQUES_CLICK_ADDQUES = "mainQues_click_addQues";
        String MAINQUES_CLICK_SEARCH = "mainQues_click_search";
        String MAINQUES_SELECT_SPECIALTAB = "mainQues_select_specialTab";
        String MAINQUESSPECIAL_CLICK_ITEM = "mainQuesSpecial_click_item";
        String MAINQUESRECOMMEND_CLICK_ITEM = "mainQuesRecommend_click_item";
        String MAINQUESRECOMMEND_CLICK_ITEM_WENTOPIC = "mainQuesRecommend_click_item_wenTopic";
        String MAINQUESRECOMMEND_SHOW = "mainQuesRecommend_show";
        String MAINQUESRECOMMEND_WENTOPIC_ALL = "mainQuesRecommend_wenTopic_all";
        String MAINQUESRECOMMEND_WENTOPIC_ITEM = "mainQuesRecommend_wenTopic_item";
        String MAINQUESNEW_ITEM = "mainQuesNew_item";
        String MAINQUESNEW_SHOW = "mainQuesNew_show";
        String MAINQUALITYANSWER_ITEM = "mainQualityAnswer_item";
        String MAINQUALITYANSWER_SHOW = "mainQualityAnswer_show";
        String QUESSPECIALDETAIL_CLICK_ASKQUES = "quesSpecialDetail_click_askQues";
        String QUESSPECIALDETAIL_CLICK_ANSWERLIKE = "quesSpecialDetail_click_answerLike";
        String QUESSPECIALDETAIL_SHOW = "quesSpecialDetail_show";
        String QUESSPECIALDETAIL_CLICK_SHARE_WECHAT = "quesSpecialDetail_click_share_weChat";
        String QUESSPECIALDETAIL_CLICK_SHARE_WECHATFAVORITE = "quesSpecialDetail_click_share_weChatFavorite";
        String QUESSPECIALDETAIL_CLICK_SHARE_MOMENTS = "quesSpecialDetail_click_share_moments";
        String QUESSPECIALDETAIL_CLICK_SHARE_QQZONE = "quesSpecialDetail_click_share_qqZone";
        String QUESSPECIALDETAIL_CLICK_SHARE_QQ = "quesSpecialDetail_click_share_qq";
        String QUESSPECIALDETAIL_CLICK_SHARE_WEIBO = "quesSpecialDetail_click_share_weibo";
        String QUESSPECIALDETAIL_CLICK_SHARE_COPY = "quesSpecialDetail_click_share_copy";
        String QUESSPECIALDETAIL_CLICK_SHARE = "quesSpecialDetail_click_share";
        String QUESANSWERDETAIL_CLICK_ADDANSWER = "quesAnswerDetail_click_addAnswer";
        String QUESANSWERDETAIL_CLICK_INVITEANSWER = "quesAnswerDetail_click_inviteAnswer";
        String QUESANSWERDETAIL_CLICK_TIMESORT = "quesAnswerDetail_click_timeSort";
        String QUESANSWERDETAIL_CLICK_NORMALSORT = "quesAnswerDetail_click_normalSort";
        String QUESANSWERDETAIL_CLICK_QUESTAGS = "quesAnswerDetail_click_quesTags";
        /**
         * The quesAnswerDetail share set is wider than the answerDetail one further down: it also
         * has share_poster, getAnswerPoster and inviteFriends. The answerDetail set has only three
         * share_ques_ entries.
         */
        String QUESANSWERDETAIL_CLICK_SHARE_QQ = "quesAnswerDetail_click_share_qq";
        String QUESANSWERDETAIL_CLICK_SHARE_EVER_NOTE = "quesAnswerDetail_click_share_everNote";
        String QUESANSWERDETAIL_CLICK_SHARE_COPY = "quesAnswerDetail_click_share_copy";
        String QUESANSWERDETAIL_CLICK_SHARE = "quesAnswerDetail_click_share";
        String QUESANSWERDETAIL_CLICK_SHARE_WECHAT = "quesAnswerDetail_click_share_weChat";
        String QUESANSWERDETAIL_CLICK_SHARE_WEIBO = "quesAnswerDetail_click_share_weibo";
        String QUESANSWERDETAIL_CLICK_SHARE_WECHATFAVORITE = "quesAnswerDetail_click_share_weChatFavorite";
        String QUESANSWERDETAIL_CLICK_SHARE_POSTER = "quesAnswerDetail_click_share_poster";
        String QUESANSWERDETAIL_SHOW_INVITEANSWERSDIALOG = "quesAnswerDetail_show_inviteAnswersDialog";
        String QUESANSWERDETAIL_SHOW_ADDQUESTAGSDIALOG = "quesAnswerDetail_show_addQuesTagsDialog";
        String QUESANSWERDETAIL_CLICK_GOSPECIAL = "quesAnswerDetail_click_goSpecial";
        String QUESANSWERDETAIL_CLICK_INVITEFRIENDS = "quesAnswerDetail_click_inviteFriends";
        String QUESANSWERDETAIL_CLICK_SHARE_MOMENTS = "quesAnswerDetail_click_share_moments";
        String QUESANSWERDETAIL_CLICK_GETANSWERPOSTER = "quesAnswerDetail_click_getAnswerPoster";
        String QUESANSWERDETAIL_CLICK_GOCHOICETAGS = "quesAnswerDetail_click_goChoiceTags";
        String QUESANSWERDETAIL_CLICK_CHOICETAGS_CONFIRM = "quesAnswerDetail_click_choiceTags_confirm";
        String QUESANSWERDETAIL_CLICK_ANSWER_LIKE = "quesAnswerDetail_click_answer_like";
        String QUESANSWERDETAIL_CLICK_ANSWER_REPLY = "quesAnswerDetail_click_answer_reply";
        String QUESANSWERDETAIL_SUCCESS_REPLY = "quesAnswerDetail_success_reply";
        String QUESANSWERDETAIL_CLICK_REPLY_SEND = "quesAnswerDetail_click_reply_send";
        String QUESANSWERDETAIL_CLICK_ATTENTION = "quesAnswerDetail_click_attention";
        String QUESANSWERDETAIL_SHOW = "quesAnswerDetail_show";
        String ANSWERDETAIL_CLICK_ADDANSWER = "answerDetail_click_addAnswer";
        String ANSWERDETAIL_CLICK_ANSWERCOUNT = "answerDetail_click_answerCount";
        String ANSWERDETAIL_CLICK_COMMENTLISTDIALOGCOMMENT = "answerDetail_click_commentListDialogComment";
        String ANSWERDETAIL_CLICK_COMMENTLISTDIALOGREPLY = "answerDetail_click_commentListDialogReply";
        String ANSWERDETAIL_CLICK_FAVORITEANSWER = "answerDetail_click_favoriteAnswer";
        String ANSWERDETAIL_CLICK_INPUTDIALOGSEND = "answerDetail_click_inputDialogSend";
        String ANSWERDETAIL_CLICK_INVITEANSWER = "answerDetail_click_inviteAnswer";
        String ANSWERDETAIL_CLICK_MOREANSWER = "answerDetail_click_moreAnswer";
        /**
         * These strings put ques between share and the channel, as in
         * "answerDetail_click_share_ques_weChat". Even with the screen prefix removed, they never
         * equal the plain share_ names that other screens use.
         */
        String ANSWERDETAIL_CLICK_SHARE_QUES_MOMENTS = "answerDetail_click_share_ques_moments";
        String ANSWERDETAIL_CLICK_SHARE_QUES_QQ = "answerDetail_click_share_ques_qq";
        String ANSWERDETAIL_CLICK_SHARE_QUES_WECHAT = "answerDetail_click_share_ques_weChat";
        String ANSWERDETAIL_SHOW = "answerDetail_show";
        String ANSWERDETAIL_SHOW_COMMENTLISTDIALOG = "answerDetail_show_commentListDialog";
        String MYQUESANS_CLICK_QUESTAB_ITEM = "myQuesAns_click_quesTab_item";
        String MYQUESANS_SHOW_ANSTAB = "myQuesAns_show_ansTab";
        String MYQUESANS_SHOW_ACTIVITYTAB = "myQuesAns_show_activityTab";
        String MYQUESANS_SHOW_QUESTAB = "myQuesAns_show_quesTab";
        String MYQUESANS_CLICK_ANSTAB_ITEM = "myQuesAns_click_ansTab_item";
        String MYFAVORITE_CLICK_ANSITEM = "myFavorite_click_ansItem";
        String MYFAVORITE_CLICK_ARTICLEITEM = "myFavorite_click_articleItem";
        String MYFAVORITE_CLICK_CANCELFAVORITE = "myFavorite_click_cancelFavorite";
        String MYFAVORITE_CLICK_QUESITEM = "myFavorite_click_quesItem";
        String MYFAVORITE_CLICK_SENTENCE_CARD_SHARE = "myFavorite_click_sentence_card_share";
        String MYFAVORITE_SHOW_ANSTAB = "myFavorite_show_ansTab";
        String MYFAVORITE_SHOW_ARTICLETAB = "myFavorite_show_articleTab";
        String MYFAVORITE_SHOW_QUESTAB = "myFavorite_show_quesTab";
        String PUBLISHANSWER_SUCCESS_PUBLISHTEXT = "publishAnswer_success_publishText";
        String PUBLISHANSWER_CLICK_PUBLISH = "publishAnswer_click_publish";
        String PUBLISHANSWER_SUCCESS_PUBLISHVOICE = "publishAnswer_success_publishVoice";
        String PUBLISHANSWER_CLICK_ADDPICTURE = "publishAnswer_click_addPicture";
        String PUBLISHANSWER_CLICK_CHANGEBYVOICE = "publishAnswer_click_changeByVoice";
        /**
         * The articlesDetail block is sorted by string, from "articlesDetail_click_ad" to
         * "articlesDetail_success_sub". The compiler rejects two constants with one name but
         * accepts two with one string, so a sorted block makes duplicate values easier to spot.
         */
        String ARTICLESDETAIL_CLICK_AD = "articlesDetail_click_ad";
        String ARTICLESDETAIL_CLICK_ALLCOMMENT = "articlesDetail_click_allComment";
        String ARTICLESDETAIL_CLICK_AUDIO_PAUSE = "articlesDetail_click_audio_pause";
        String ARTICLESDETAIL_CLICK_AUDIO_PLAY = "articlesDetail_click_audio_play";
        String ARTICLESDETAIL_CLICK_AUTHOR = "articlesDetail_click_author";
        String ARTICLESDETAIL_CLICK_COLLECTION = "articlesDetail_click_collection";
        String ARTICLESDETAIL_CLICK_COMMENT = "articlesDetail_click_comment";
        String ARTICLESDETAIL_CLICK_COMMENTLISTDIALOGCOMMENT = "articlesDetail_click_commentListDialogComment";
        String ARTICLESDETAIL_CLICK_COMMENTLISTDIALOGREPLY = "articlesDetail_click_commentListDialogReply";
        String ARTICLESDETAIL_CLICK_COMMENTMORE = "articlesDetail_click_commentMore";
        String ARTICLESDETAIL_CLICK_COMMENTSOFA = "articlesDetail_click_commentSofa";
        String ARTICLESDETAIL_CLICK_COMMENT_REPLY = "articlesDetail_click_comment_reply";
        String ARTICLESDETAIL_CLICK_COMMENT_SEND = "articlesDetail_click_comment_send";
        String ARTICLESDETAIL_CLICK_DISLIKE = "articlesDetail_click_dislike";
        String ARTICLESDETAIL_CLICK_LIKE = "articlesDetail_click_like";
        String ARTICLESDETAIL_CLICK_RECOMMENDARTICLE = "articlesDetail_click_recommendArticle";
        String ARTICLESDETAIL_CLICK_RECOMMENDCOURSE = "articlesDetail_click_recommendCourse";
        String ARTICLESDETAIL_CLICK_REPLYSEND = "articlesDetail_click_replySend";
        String ARTICLESDETAIL_CLICK_SENTENCE_CARD_SHARE = "articlesDetail_click_sentence_card_share";
        String ARTICLESDETAIL_CLICK_SENTENCE_MENU_CARD = "articlesDetail_click_sentence_menu_card";
        String ARTICLESDETAIL_CLICK_SENTENCE_MENU_COPY = "articlesDetail_click_sentence_menu_copy";
        String ARTICLESDETAIL_CLICK_SENTENCE_MENU_FAVORITE = "articlesDetail_click_sentence_menu_favorite";
        String ARTICLESDETAIL_CLICK_SHARE = "articlesDetail_click_share";
        String ARTICLESDETAIL_CLICK_SHARE_COPY = "articlesDetail_click_share_copy";
        String ARTICLESDETAIL_CLICK_SHARE_MOMENTS = "articlesDetail_click_share_moments";
        String ARTICLESDETAIL_CLICK_SHARE_POSTER = "articlesDetail_click_share_poster";
        /**
         * The poster events extend share_poster with one more segment, so
         * "articlesDetail_click_share_poster" is a prefix of the _moments, _save and _weChat
         * variants. Match them with equals, not startsWith.
         */
        String ARTICLESDETAIL_CLICK_SHARE_POSTER_MOMENTS = "articlesDetail_click_share_poster_moments";
        String ARTICLESDETAIL_CLICK_SHARE_POSTER_SAVE = "articlesDetail_click_share_poster_save";
        String ARTICLESDETAIL_CLICK_SHARE_POSTER_WECHAT = "articlesDetail_click_share_poster_weChat";
        String ARTICLESDETAIL_CLICK_SHARE_QQ = "articlesDetail_click_share_qq";
        String ARTICLESDETAIL_CLICK_SHARE_WECHAT = "articlesDetail_click_share_weChat";
        String ARTICLESDETAIL_CLICK_SHARE_WECHATFAVORITE = "articlesDetail_click_share_weChatFavorite";
        String ARTICLESDETAIL_CLICK_SHARE_WEIBO = "articlesDetail_click_share_weibo";
        String ARTICLESDETAIL_CLICK_SUB = "articlesDetail_click_sub";
        String ARTICLESDETAIL_SHOW = "articlesDetail_show";
        String ARTICLESDETAIL_SHOW_COMMENTLISTDIALOG = "articlesDetail_show_commentListDialog";
        String ARTICLESDETAIL_SUCCESS_CANCELSUB = "articlesDetail_success_cancelSub";
        String ARTICLESDETAIL_SUCCESS_SUB = "articlesDetail_success_sub";
        /**
         * The activeDetail set mixes ad, sub, author, signUp and collection clicks with the full
         * share and poster family, under the same screen_action_target layout as articlesDetail.
         */
        String ACTIVEDETAIL_CLICK_AD = "activeDetail_click_ad";
        String ACTIVEDETAIL_CLICK_SHARE = "activeDetail_click_share";
        String ACTIVEDETAIL_CLICK_SUB = "activeDetail_click_sub";
        String ACTIVEDETAIL_CLICK_AUTHOR = "activeDetail_click_author";
        String ACTIVEDETAIL_CLICK_JUMP_QQ = "activeDetail_click_jump_qq";
        String ACTIVEDETAIL_CLICK_MARKETING_WEB = "activedetail_click_marketing_web";
        String ACTIVEDETAIL_CLICK_SIGNUP = "activeDetail_click_signUp";
        String ACTIVEDETAIL_CLICK_COLLECTION = "activeDetail_click_collection";
        String ACTIVEDETAIL_SHOW = "activeDetail_show";
        String ACTIVEDETAIL_CLICK_COMMENT_SEND = "activeDetail_click_comment_send";
        String ACTIVEDETAIL_CLICK_SHARE_MOMENTS = "activeDetail_click_share_moments";
        String ACTIVEDETAIL_CLICK_SHARE_WECHAT = "activeDetail_click_share_weChat";
        String ACTIVEDETAIL_CLICK_SHARE_WECHATFAVORITE = "activeDetail_click_share_weChatFavorite";
        String ACTIVEDETAIL_CLICK_SHARE_QQ = "activeDetail_click_share_qq";
        String ACTIVEDETAIL_CLICK_SHARE_COPY = "activeDetail_click_share_copy";
        String ACTIVEDETAIL_CLICK_SHARE_WEIBO = "activeDetail_click_share_weibo";
        String ACTIVEDETAIL_CLICK_SHARE_POSTER = "activeDetail_click_share_poster";
        String ACTIVEDETAIL_CLICK_SHARE_POSTER_MOMENTS = "activeDetail_click_share_poster_moments";
        String ACTIVEDETAIL_CLICK_SHARE_POSTER_SAVE = "activeDetail_click_share_poster_save";
        String ACTIVEDETAIL_CLICK_SHARE_POSTER_WECHAT = "activeDetail_click_share_poster_weChat";
        String ACTIVEDETAIL_CLICK_COMMENTMORE = "activeDetail_click_commentMore";
        String ACTIVEDETAIL_CLICK_COMMENTSOFA = "activeDetail_click_commentSofa";
        String ACTIVEDETAIL_CLICK_COMMENT = "activeDetail_click_comment";
        String ACTIVEDETAIL_CLICK_REPLYSEND = "activeDetail_click_replySend";
        String ACTIVECATEGORYDETAIL_SHOW = "activeCategoryDetail_show";
        String ACTIVECATEGORYDETAIL_CLICK_SIGNUPORBUY = "activeCategoryDetail_click_signUpOrBuy";
        /**
         * The meeting, openCourse, online and offline blocks repeat one pattern of show,
         * comment-list and share events under their own screen prefixes. Online and offline carry
         * the same suffix set, and openCourse lacks the consultation event that the other three
         * have.
         */
        String MEETINGDETAIL_CLICK_PURCHASE = "meetingDetail_click_purchase";
        String MEETINGDETAIL_CLICK_GROUPPURCHASE = "meetingDetail_click_groupPurchase";
        String MEETINGDETAIL_SHOW = "meetingDetail_show";
        String MEETINGDETAIL_SHOW_COMMENTLISTDIALOG = "meetingDetail_show_commentListDialog";
        String MEETINGDETAIL_CLICK_COMMENTLISTDIALOGCOMMENT = "meetingDetail_click_commentListDialogComment";
        String MEETINGDETAIL_CLICK_COMMENTLISTDIALOGREPLY = "meetingDetail_click_commentListDialogReply";
        String MEETINGDETAIL_CLICK_SHARE_MOMENTS = "meetingDetail_click_share_moments";
        String MEETINGDETAIL_CLICK_SHARE_WECHAT = "meetingDetail_click_share_weChat";
        String MEETINGDETAIL_CLICK_SHARE_WECHATFAVORITE = "meetingDetail_click_share_weChatFavorite";
        String MEETINGDETAIL_CLICK_SHARE_QQ = "meetingDetail_click_share_qq";
        String MEETINGDETAIL_CLICK_SHARE_COPY = "meetingDetail_click_share_copy";
        String MEETINGDETAIL_CLICK_SHARE_WEIBO = "meetingDetail_click_share_weibo";
        String MEETINGDETAIL_CLICK_SHARE = "meetingDetail_click_share";
        String MEETINGDETAIL_CLICK_SHARE_POSTER_MOMENTS = "meetingDetail_click_share_poster_moments";
        String MEETINGDETAIL_CLICK_SHARE_POSTER_WECHAT = "meetingDetail_click_share_poster_weChat";
        String MEETINGDETAIL_CLICK_SHARE_POSTER = "meetingDetail_click_share_poster";
        String MEETINGDETAIL_CLICK_SHARE_POSTER_SAVE = "meetingDetail_click_share_poster_save";
        String MEETINGDETAIL_CLICK_CONSULTATION = "meetingDetail_click_consultation";
        String OPENCOURSEDETAIL_CLICK_SIGNUP = "openCourseDetail_click_signUp";
        String OPENCOURSEDETAIL_SHOW = "openCourseDetail_show";
        String OPENCOURSEDETAIL_SHOW_COMMENTLISTDIALOG = "openCourseDetail_show_commentListDialog";
        String OPENCOURSEDETAIL_CLICK_COMMENTLISTDIALOGCOMMENT = "openCourseDetail_click_commentListDialogComment";
        String OPENCOURSEDETAIL_CLICK_COMMENTLISTDIALOGREPLY = "openCourseDetail_click_commentListDialogReply";
        String OPENCOURSEDETAIL_CLICK_SHARE_MOMENTS = "openCourseDetail_click_share_moments";
        String OPENCOURSEDETAIL_CLICK_SHARE_WECHAT = "openCourseDetail_click_share_weChat";
        String OPENCOURSEDETAIL_CLICK_SHARE_WECHATFAVORITE = "openCourseDetail_click_share_weChatFavorite";
        String OPENCOURSEDETAIL_CLICK_SHARE_QQ = "openCourseDetail_click_share_qq";
        String OPENCOURSEDETAIL_CLICK_SHARE_COPY = "openCourseDetail_click_share_copy";
        String OPENCOURSEDETAIL_CLICK_SHARE_WEIBO = "openCourseDetail_click_share_weibo";
        String OPENCOURSEDETAIL_CLICK_SHARE = "openCourseDetail_click_share";
        String OPENCOURSEDETAIL_CLICK_SHARE_POSTER_MOMENTS = "openCourseDetail_click_share_poster_moments";
        String OPENCOURSEDETAIL_CLICK_SHARE_POSTER_WECHAT = "openCourseDetail_click_share_poster_weChat";
        String OPENCOURSEDETAIL_CLICK_SHARE_POSTER = "openCourseDetail_click_share_poster";
        String OPENCOURSEDETAIL_CLICK_SHARE_POSTER_SAVE = "openCourseDetail_click_share_poster_save";
        String ONLINEDETAIL_CLICK_SIGNUP = "onlineDetail_click_signUp";
        String ONLINEDETAIL_CLICK_CONSULTATION = "onlineDetail_click_consultation";
        String ONLINEDETAIL_SHOW = "onlineDetail_show";
        String ONLINEDETAIL_CLICK_COMMENTLISTDIALOGCOMMENT = "onlineDetail_click_commentListDialogComment";
        String ONLINEDETAIL_CLICK_COMMENTLISTDIALOGREPLY = "onlineDetail_click_commentListDialogReply";
        String ONLINEDETAIL_SHOW_COMMENTLISTDIALOG = "onlineDetail_show_commentListDialog";
        String ONLINEDETAIL_CLICK_SHARE_MOMENTS = "onlineDetail_click_share_moments";
        String ONLINEDETAIL_CLICK_SHARE_WECHAT = "onlineDetail_click_share_weChat";
        String ONLINEDETAIL_CLICK_SHARE_WECHATFAVORITE = "onlineDetail_click_share_weChatFavorite";
        String ONLINEDETAIL_CLICK_SHARE_QQ = "onlineDetail_click_share_qq";
        String ONLINEDETAIL_CLICK_SHARE_COPY = "onlineDetail_click_share_copy";
        String ONLINEDETAIL_CLICK_SHARE_WEIBO = "onlineDetail_click_share_weibo";
        String ONLINEDETAIL_CLICK_SHARE = "onlineDetail_click_share";
        String ONLINEDETAIL_CLICK_SHARE_POSTER_MOMENTS = "onlineDetail_click_share_poster_moments";
        String ONLINEDETAIL_CLICK_SHARE_POSTER_WECHAT = "onlineDetail_click_share_poster_weChat";
        String ONLINEDETAIL_CLICK_SHARE_POSTER = "onlineDetail_click_share_poster";
        String ONLINEDETAIL_CLICK_SHARE_POSTER_SAVE = "onlineDetail_click_share_poster_save";
        String OFFLINEDETAIL_CLICK_SIGNUP = "offlineDetail_click_signUp";
        String OFFLINEDETAIL_CLICK_CONSULTATION = "offlineDetail_click_consultation";
        String OFFLINEDETAIL_SHOW = "offlineDetail_show";
        String OFFLINEDETAIL_CLICK_COMMENTLISTDIALOGCOMMENT = "offlineDetail_click_commentListDialogComment";
        String OFFLINEDETAIL_CLICK_COMMENTLISTDIALOGREPLY = "offlineDetail_click_commentListDialogReply";
        String OFFLINEDETAIL_SHOW_COMMENTLISTDIALOG = "offlineDetail_show_commentListDialog";
        String OFFLINEDETAIL_CLICK_SHARE_MOMENTS = "offlineDetail_click_share_moments";
        String OFFLINEDETAIL_CLICK_SHARE_WECHAT = "offlineDetail_click_share_weChat";
        String OFFLINEDETAIL_CLICK_SHARE_WECHATFAVORITE = "offlineDetail_click_share_weChatFavorite";
        String OFFLINEDETAIL_CLICK_SHARE_QQ = "offlineDetail_click_share_qq";
        String OFFLINEDETAIL_CLICK_SHARE_COPY = "offlineDetail_click_share_copy";
        String OFFLINEDETAIL_CLICK_SHARE_WEIBO = "offlineDetail_click_share_weibo";
        String OFFLINEDETAIL_CLICK_SHARE = "offlineDetail_click_share";
        String OFFLINEDETAIL_CLICK_SHARE_POSTER_MOMENTS = "offlineDetail_click_share_poster_moments";
        String OFFLINEDETAIL_CLICK_SHARE_POSTER_WECHAT = "offlineDetail_click_share_poster_weChat";
        String OFFLINEDETAIL_CLICK_SHARE_POSTER = "offlineDetail_click_share_poster";
        String OFFLINEDETAIL_CLICK_SHARE_POSTER_SAVE = "offlineDetail_click_share_poster_save";
        String MAINUSER_CLICK_SIGNIN = "mainUser_click_signIn";
        String MAINUSER_CLICK_FAVORITES = "mainUser_click_favorites";
        String MAINUSER_CLICK_QUESANSWERS = "mainUser_click_quesAnswers";
        String ARTICLESBYTYPE_CLICK_ITEM = "articlesByType_click_item";
        String ARTICLESBYTYPE_CLICK_BANNER = "articlesByType_click_banner";
        /**
         * This mainReadArticle block continues the one begun by
         * MAINREADARTICLE_CLICK_BIGARTICLEAVATAR higher up. The two halves share a prefix but sit
         * apart, so a search by prefix is needed to see all of them.
         */
        String MAINREADARTICLE_CLICK_COURSE_ITEM = "mainReadArticle_click_course_item";
        String MAINREADARTICLE_CLICK_ARTICLE_ITEM = "mainReadArticle_click_article_item";
        String MAINREADARTICLE_CLICK_WENTOPIC_ALL = "mainReadArticle_click_wenTopic_all";
        String MAINREADARTICLE_CLICK_WENTOPIC_ITEM = "mainReadArticle_click_wenTopic_item";
        String MAINREADARTICLE_CLICK_TOPIC_ALL = "mainReadArticle_click_topic_all";
        String MAINREADARTICLE_CLICK_TOPIC_ITEM = "mainReadArticle_click_topic_item";
        String MAINREADARTICLE_CLICK_QUES_ALL = "mainReadArticle_click_ques_all";
        String MAINREADARTICLE_CLICK_QUES_ITEM = "mainReadArticle_click_ques_item";
        String MAINREADARTICLE_CLICK_BANNER = "mainReadArticle_click_banner";
        String MAINREADARTICLE_CLICK_RECOMMENDACTIVE = "mainReadArticle_click_recommendActive";
        String MAINREADARTICLE_CLICK_MORNINGPAPER = "mainReadArticle_click_morningPaper";
        /**
         * wenTopicDetail and wenTopicList each have a show event, a click_share event and a bare
         * item event. The item strings carry no action segment, like the mainQuesNew ones.
         */
        String WENTOPICDETAIL_CLICK_SHARE = "wenTopicDetail_click_share";
        String WENTOPICDETAIL_ITEM = "wenTopicDetail_item";
        String WENTOPICDETAIL_SHOW = "wenTopicDetail_show";
        String WENTOPICLIST_CLICK_SHARE = "wenTopicList_click_share";
        String WENTOPICLIST_SHOW = "wenTopicList_show";
        String WENTOPICLIST_ITEM = "wenTopicList_item";
        String ASKQUESFORGUEST_CLICK_SAVE = "askQuesForGuest_click_save";
        String ASKQUESFORGUEST_SHOW = "askQuesForGuest_show";
        String BINDPHONESTATUS_CLLICK_CHANGE = "bindPhoneStatus_cllick_change";
        /**
         * publishQues holds the only request action in the list,
         * "publishQues_request_similarQues", alongside its click and success events.
         */
        String PUBLISHQUES_CLICK_SUBMIT = "publishQues_click_submit";
        String PUBLISHQUES_SUCCESS_PAYPUBLISH = "publishQues_success_payPublish";
        String PUBLISHQUES_CLICK_PAYPLAN_CONFIRM = "publishQues_click_payPlan_confirm";
        String PUBLISHQUES_SUCCESS_PUBLISH = "publishQues_success_publish";
        String PUBLISHQUES_REQUEST_SIMILARQUES = "publishQues_request_similarQues";
        String PUBLISHQUES_CLICK_SWITCHOPENPAY = "publishQues_click_switchOpenPay";
        String PUBLISHQUES_CLICK_ADDPICTURE = "publishQues_click_addPicture";
        String PUBLISHQUES_CLICK_PAYSUBMIT = "publishQues_click_paySubmit";
        String PUBLISHQUES_CLICK_SIMILARQUES_ITEM = "publishQues_click_similarQues_item";
        /**
         * These two voice-verification clicks come after the publishQues block. Their strings
         * follow the register_click_ and login_click_ forms used near the top of the list.
         */
        String REGISTER_CLICK_VOICEVER = "register_click_voiceVer";
        String LOGIN_CLICK_VOICEVER = "login_click_voiceVer";

    }

    /**
     * PayType holds two sets of the same three methods that differ only in letter case, for
     * example "balancepay" and "balancePay". String.equals is case-sensitive, so an incoming value
     * matches only the set with its exact spelling, while equalsIgnoreCase would treat each pair
     * as one.
     */
    @StringDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayType {
        String QUES_REWARD_WE_CHAT_PAY = "wechatpay"; // 微信支付
        String QUES_REWARD_ALI_PAY = "alipay"; // 阿里支付
        String QUES_REWARD_BALANCE_PAY = "balancepay"; // 余额支付

        /**
         * This second set capitalises the second word of each string, so each constant here equals
         * its counterpart above only under equalsIgnoreCase.
         */
        String QUES_REWARD_WE_CHAT_PAY2 = "wechatPay"; // 微信支付
        String QUES_REWARD_ALI_PAY2 = "aliPay"; // 阿里支付
        String QUES_REWARD_BALANCE_PAY2 = "balancePay"; // 余额支付
    }

    @StringDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface CACHE {
        /**
         * The file name is fixed, so each save under it in one directory replaces the previous
         * file rather than adding another. The .jpg ending is part of the string.
         */
        String TEMP_PHOTO_NAME = "pm_photo.jpg";
    }
}
