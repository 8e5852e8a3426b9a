/*
 * Central table of page route paths, grouped by feature area into nested annotation types that
 * serve only as holders for constants. Fields declared in an annotation type are implicitly public
 * static final. Each path is a slash, the group word, a slash and then a page name, so
 * ModuleAccount.LOGIN_ACT resolves to "/Account/Login". Every value is a constant expression, so
 * the compiler folds each concatenation into one string. That lets these paths appear where Java
 * demands constants, such as annotation attributes and switch labels. There are no methods and no
 * mutable state; callers only read the strings.
 */
package com.zenlavex.common.constant;

/**
 * 跳转界面路由统一管理
 */
public class ARouterPage {
    /**
     * 主页
     */
    public @interface ModuleHome {
        /**
         * ModuleHome writes its prefix as a literal and has no GROUP field, unlike the other
         * blocks; "/Home/" still keeps the slash-word-slash shape, so EXPERIENCE_RANK_LIST
         * resolves to "/Home/ExperienceRankList".
         */
        String GROUP_NAME = "/Home/";
        /* 经验排行榜 */
        String EXPERIENCE_RANK_LIST = GROUP_NAME + "ExperienceRankList";

    }

    /**
     * 应用级
     */
    public @interface ModuleApp {
        /**
         * The group word is upper-case "APP", so every path in this block starts with "/APP/";
         * paths are matched as case-sensitive strings, so "/app/Main" would not equal MAIN.
         */
        String GROUP = "APP";
        /**
         * GROUP_NAME reads GROUP by simple name, and Java rejects such forward references inside
         * initialisers, so GROUP has to stay declared above GROUP_NAME.
         */
        String GROUP_NAME = "/" + GROUP + "/";
        /**
         * Resolves to "/APP/Splash", and MAIN below resolves to "/APP/Main".
         */
        String SPLASH = GROUP_NAME + "Splash";  // 闪屏界面
        String MAIN = GROUP_NAME + "Main";      // 主页
    }

    /**
     * 通用
     */
    public @interface ModuleCommon {
        /**
         * The "Common" group holds pages shared across features, so their paths start with
         * "/Common/".
         */
        String GROUP = "Common";
        String GROUP_NAME = "/" + GROUP + "/";
        /**
         * Resolves to "/Common/ImagesPreview"; the ACT suffix belongs only to the Java name and
         * never reaches the path string.
         */
        String IMAGES_PREVIEW_ACT = GROUP_NAME + "ImagesPreview"; // 图片列表预览
        /**
         * Resolves to "/Common/CommonWeb", where the page segment repeats the group word.
         */
        String WEB_ACT = GROUP_NAME + "CommonWeb";     // 通用 Web
    }

    /**
     * 搜索
     */
    public @interface ModuleSearch {
        String GROUP = "Search";
        String GROUP_NAME = "/" + GROUP + "/";
        /**
         * Resolves to "/Search/Search", where the group word is reused as the page segment.
         */
        String SEARCH = GROUP_NAME + "Search";
    }

    /**
     * 文章
     */
    public @interface ModuleArticle {
        /**
         * All article-area paths share the "/Article/" prefix built from this group word.
         */
        String GROUP = "Article";
        String GROUP_NAME = "/" + GROUP + "/";
        String ARTICLE_DETAIL = GROUP_NAME + "ArticleDetail";   //文章详情
        String AUTHORS_RECOMMEND = GROUP_NAME + "AuthorsRecommend"; //大咖页
        String REWARD_AUTHOR = GROUP_NAME + "RewardAuthor"; //打赏
        /**
         * Resolves to "/Article/ArticleTopicDetail", which differs from ModuleWen's
         * "/Wen/WenTopicDetail" and ModuleDynamic's "/Dynamic/TopicDetail"; even matching last
         * segments would stay distinct because the group prefixes differ.
         */
        String ARTICLE_TOPIC_DETAIL = GROUP_NAME + "ArticleTopicDetail";   //话题详情 - 文章
        /**
         * Resolves to "/Article/ArticleAudioPlayback".
         */
        String ARTICLE_AUDIO_PLAYBACK = GROUP_NAME + "ArticleAudioPlayback";   //播放音频
        String FLASH_NEWS_DETAIL = GROUP_NAME + "FlashNewsDetail";  //快讯详情
        /**
         * The Java name ends in ACT, but the path is just "/Article/ImgTextDetail".
         */
        String IMG_TEXT_DETAIL_ACT = GROUP_NAME + "ImgTextDetail";  //图文详情
    }


    /**
     * 问答
     */
    public @interface ModuleWen {
        /**
         * Question-and-answer routes, including the activity and tagging pages further down, all
         * start with "/Wen/".
         */
        String GROUP = "Wen";
        String GROUP_NAME = "/" + GROUP + "/";
        /* 问题发布 */
        String QUESTION_PUBLISH = GROUP_NAME + "QuestionPublish";
        /* 问题详情 */
        String QUESTION_DETAIL = GROUP_NAME + "QuestionDetail";
        /* 回答发布 */
        String ANSWER_PUBLISH = GROUP_NAME + "AnswerPublish";
        /* 回答详情 */
        String ANSWER_DETAIL = GROUP_NAME + "AnswerDetail";
        /* 悬赏问答列表 */
        String REWARD_QUES_LIST = GROUP_NAME + "RewardQuesList";
        /* 红包详情 */
        String RED_PACKET_DETAIL = GROUP_NAME + "RedPacketDetail";
        /* 转发 */
        String QUESTION_TRANSIT = GROUP_NAME + "QuestionTransit";
        /* 标签搜索 */
        String TAG_SEARCH_QUESTIONS = GROUP_NAME + "TagSearchQuestions";
        /* 话题详情 */
        String WEN_TOPIC_DETAIL = GROUP_NAME + "WenTopicDetail";

        /* 活动列表 */
        String WEN_ACTIVITY_LIST = GROUP_NAME + "WenActivityList";
        /* 活动详情 */
        String QUES_ACTIVITY_DETAIL = GROUP_NAME + "QuesActivityDetail";


        /* 活动问题发布 */
        String ACTIVITY_PUBLISH_QUESTION = GROUP_NAME + "ActivityPublishQuestion";
        /* 活动回答发布 */
        String ACTIVITY_PUBLISH_ANSWER = GROUP_NAME + "ActivityPublishAnswer";
        /* 活动嘉宾列表 */
        String ACTIVITY_GUEST_LIST = GROUP_NAME + "ActivityGuestList";

        /* 标签列表*/
        String QUESTION_TAGGING = GROUP_NAME + "QuestionTagging";
    }

    /**
     * 动态
     */
    public @interface ModuleDynamic {
        /**
         * Dynamic-feed routes start with "/Dynamic/", and most Java names here end in ACT while
         * none of the path segments do.
         */
        String GROUP = "Dynamic";
        String GROUP_NAME = "/" + GROUP + "/";
        String PUBLISH_DYNAMIC_ACT = GROUP_NAME + "PublishDynamic";         // 动态发布
        String DYNAMIC_DETAIL_ACT = GROUP_NAME + "DynamicDetail";         // 动态详情
        /**
         * Resolves to "/Dynamic/AtFriendSelect".
         */
        String AT_FRIEND_SELECT_ACT = GROUP_NAME + "AtFriendSelect";         // 动态@好友列表选择
        String TOPIC_DETAIL_ACT = GROUP_NAME + "TopicDetail";         // 动态话题详情
        String SELECT_LOCATION_ACT = GROUP_NAME + "SelectLocation";         // 动态选择位置

        /**
         * The Java name says VIDEO_FOLLOW, but the page segment is "DynamicVideoFlow". Any
         * hand-built path must therefore be "/Dynamic/DynamicVideoFlow".
         */
        String DYNAMIC_VIDEO_FOLLOW_ACT = GROUP_NAME + "DynamicVideoFlow";         // 动态视频
    }

    /**
     * 消息中心
     */
    public @interface ModuleMessage {
        /**
         * Message-centre routes start with "/Message/".
         */
        String GROUP = "Message";
        String GROUP_NAME = "/" + GROUP + "/";
        /**
         * Resolves to "/Message/MsgCenter".
         */
        String MSG_CENTER_ACT = GROUP_NAME + "MsgCenter";   // 消息中心首页
        String PLATFORM_MSG = GROUP_NAME + "PlatformMsg";   // 文章互动/系统消息
        String MESSAGE_NOTIFICATIONS = GROUP_NAME + "MessageNotifications";   // 消息列表通用页面，系统通知/提问邀请
        /**
         * Resolves to "/Message/PrivateChat".
         */
        String PRIVATE_CHAT = GROUP_NAME + "PrivateChat";   //私信
    }

    /**
     * 课程
     */
    public @interface ModuleCourse {
        /**
         * Course routes start with "/Course/".
         */
        String GROUP = "Course";
        String GROUP_NAME = "/" + GROUP + "/";
        /* 直播课程详情 */
        String LIVE_COURSE_DETAIL = GROUP_NAME + "LiveCourseDetail";
        /* 特型专栏课程学习 */
        String SPECIAL_COURSE_LEARNING = GROUP_NAME + "SpecialCourseLearning";
    }

    /**
     * 活动
     */
    public @interface ModuleEvent {
        /**
         * Event routes start with "/Event/". The Java names EVENT_LIST, EVENTS_BY_TYPE and
         * EVENT_DETAIL keep their segments distinct inside this group.
         */
        String GROUP = "Event";
        String GROUP_NAME = "/" + GROUP + "/";
        /* 活动列表 */
        String EVENT_LIST = GROUP_NAME + "EventList";
        /* 分类活动列表 */
        String EVENTS_BY_TYPE = GROUP_NAME + "EventsByType";
        /* 活动详情 */
        String EVENT_DETAIL = GROUP_NAME + "EventDetail";
    }

    /**
     * 用户中心
     */
    public @interface ModuleUser {
        /**
         * The largest block: every user-centre page, including the resume editors and settings
         * screens, sits under "/User/".
         */
        String GROUP = "User";
        String GROUP_NAME = "/" + GROUP + "/";
        /**
         * Resolves to "/User/IntegralsMall". The exchange-related paths that follow share the same
         * prefix.
         */
        String INTEGRALS_MALL = GROUP_NAME + "IntegralsMall";// 积分商城
        String EXCHANGE_COURSE_DETAIL = GROUP_NAME + "ExchangeCourseDetail";// 课程兑换详情
        String SUBMIT_EXCHANGE_INFO = GROUP_NAME + "SubmitExchangeInfo";// 提交兑换信息
        String EXCHANGE_COUPON_DETAIL = GROUP_NAME + "ExchangeCouponDetail";// 优惠券兑换详情
        String EXCHANGE_MATERIAL_DETAIL = GROUP_NAME + "ExchangeMaterialDetail";// 资料兑换详情
        String EXCHANGE_RECORDS = GROUP_NAME + "ExchangeRecords";                  // 兑换记录
        String USER_PROFILE = GROUP_NAME + "UserProfile";                  // 用户主页
        String EDIT_USER_INFO = GROUP_NAME + "EditUserInfo";              // 编辑用户信息
        String UPDATE_USER_TYPE_INFO = GROUP_NAME + "UpdateUserTypeInfo";  // 用户类型信息
        String USER_READ_HISTORY = GROUP_NAME + "UserReadHistory";      // 用户阅读文章历史
        String USER_ARTICLES = GROUP_NAME + "UserArticles";              // 用户文章
        String USER_QUES_ANS = GROUP_NAME + "UserQuesAns";              // 用户提问与回答
        /**
         * The page segment capitalises Ship, giving "/User/UserRelationShipsByType", so the path
         * does not follow the casing of the Java name.
         */
        String USER_RELATIONSHIPS_BY_TYPE = GROUP_NAME + "UserRelationShipsByType";  // 用户关系列表
        String INTEREST_SELECTION = GROUP_NAME + "InterestSelection";  // 兴趣选择
        String USER_SIGN_IN = GROUP_NAME + "UserSignIn";                    // 签到
        String USER_SIGN_IN_GIFT = GROUP_NAME + "UserSignInGift";                    // 签到礼品
        String USER_ORDER = GROUP_NAME + "UserOrder";                    // 订单

        String SELECT_INDUSTRY = GROUP_NAME + "SelectIndustry";                    // 行业选择
        String EDIT_OR_SELECT_COMPANY = GROUP_NAME + "EditOrSelectCompany";  // 编辑或选择公司
        /**
         * Resolves to "/User/EditWorkResume". The job area's work-experience editor has its own
         * separate path, "/Job/EditWorkExperience".
         */
        String EDIT_WORK_RESUME = GROUP_NAME + "EditWorkResume";  // 编辑工作经历
        String EDIT_OR_SELECT_SCHOOL = GROUP_NAME + "EditOrSelectSchool";  // 编辑或选择学校
        String EDIT_EDU_RESUME = GROUP_NAME + "EditEduResume";  //编辑教育经历

        String ACT_USER_FAVORITE_TYPES = GROUP_NAME + "UserFavoriteTypes";  //用户收藏类型列表
        String ACT_USER_FAVORITES = GROUP_NAME + "UserFavorites";  //用户收藏
        String ACCOUNT_MANAGEMENT = GROUP_NAME + "AccountManagement";  //账号管理
        String PUSH_MANAGE = GROUP_NAME + "PushManage";  //推送管理
        /**
         * Unlike most pages, this segment keeps an Act suffix, so SETTING resolves to
         * "/User/SettingAct" and not "/User/Setting".
         */
        String SETTING = GROUP_NAME + "SettingAct";                    //设置
        String USER_EXPERIENCE_WEB = GROUP_NAME + "UserExperienceWeb"; // 经验权益
        String THINK_TANK_WEB = GROUP_NAME + "ThinkTankWeb"; // 智库

        String PRIVACY_SETTINGS = GROUP_NAME + "PrivacySettings"; // 隐私设置
        String BG_OPERATION_GUIDE = GROUP_NAME + "BgOperationGuide"; // 后台运行指引
        /**
         * Resolves to "/User/LogTest".
         */
        String LOG_TEST = GROUP_NAME + "LogTest"; // 运行日志测试
        /**
         * Resolves to "/User/SetUiMode".
         */
        String SET_UI_MODE = GROUP_NAME + "SetUiMode"; // 设置夜间模式
        String FEEDBACK = GROUP_NAME + "Feedback"; // 用户意见反馈
    }

    /**
     * 登录注册
     */
    public @interface ModuleAccount {
        /**
         * Login, registration, password recovery and WeChat binding routes all start with
         * "/Account/".
         */
        String GROUP = "Account";
        String GROUP_NAME = "/" + GROUP + "/";
        /**
         * Resolves to "/Account/Login".
         */
        String LOGIN_ACT = GROUP_NAME + "Login";                       //登录
        String REGISTER_INFO_ACT = GROUP_NAME + "RegisterInfo";       //注册信息绑定
        String REGISTER_ACT = GROUP_NAME + "Register";                 //注册
        /**
         * This segment starts lower-case, giving "/Account/changePwd"; because matching is by
         * exact string, "/Account/ChangePwd" would not match it.
         */
        String CHANGE_PWD_ACT = GROUP_NAME + "changePwd";              //修改密码
        String SET_PWD_ACT = GROUP_NAME + "SetPwd";                    //设置密码
        String BACK_PWD_ACCOUNT_ACT = GROUP_NAME + "BackPwdAccount";   //找回密码的账号
        /**
         * The three password-recovery steps here and the WeChat bind routes below also begin with
         * a lower-case letter, for example "/Account/backPwdReset".
         */
        String BACK_PWD_RESET_ACT = GROUP_NAME + "backPwdReset";       //找回密码的重置密码
        String BACK_PWD_SEND_CODE_ACT = GROUP_NAME + "backPwdSendCode"; //找回密码的验证码
        String BACK_PWD_VERIFY_ACT = GROUP_NAME + "backPwdVerify";     //找回密码的验证码验证

        /*微信账号登录*/
        String WE_CHAT_LOGIN = GROUP_NAME + "WeChatLogin";
        /* 微信用户绑定手机密码(首次登录) */
        String WE_CHAT_BIND_REGISTER_ACT = GROUP_NAME + "weChatBindRegister";
        /* 微信用户登录密码绑定(密码首次登录) */
        String WE_CHAT_PWD_BIND_ACT = GROUP_NAME + "weChatPwdBind";
        /* 微信用户验证码登录绑定(手机验证码首次登录) */
        String WE_CHAT_VER_BIND_ACT = GROUP_NAME + "weChatVerBind";
        /* 微信账号绑定与解绑 */
        String WE_CHAT_ACCOUNT_ACT = GROUP_NAME + "weChatAccount";
        /* 手机设置密码 */
        String SET_PHONE_PWD_ACT = GROUP_NAME + "SetPhonePwd";

        /* 海外注册 */
        String OVERSEA_REGISTER_ACT = GROUP_NAME + "OverseaRegisterAct";
        /* 海外注册成功 */
        String OVERSEA_REGISTER_SUCCESS_ACT = GROUP_NAME + "OverseaRegisterSuccessAct";
        /* 已绑定手机号状态 */
        String BIND_PHONE_STATUS_ACT = GROUP_NAME + "BindPhoneStatus";
        /* 更换手机号 */
        String BIND_PHONE_CHANGE_ACT = GROUP_NAME + "BindPhoneChange";
        /* 注销账号 */
        String CANCEL_ACCOUNT_WEB_ACT = GROUP_NAME + "CancelAccountWeb";
    }

    /**
     * 招聘
     */
    public @interface ModuleJob {
        /**
         * Job routes start with "/Job/". The JOB_ prefix exists only in the Java names, so
         * JOB_JOB_DETAIL resolves to "/Job/JobDetail".
         */
        String GROUP = "Job";
        String GROUP_NAME = "/" + GROUP + "/";
        /**
         * Resolves to "/Job/JobList".
         */
        String JOB_LIST_ACT = GROUP_NAME + "JobList";                              // 职位列表
        String JOB_JOB_DETAIL = GROUP_NAME + "JobDetail";                          // 职位详情
        String JOB_COMPANY_DETAIL = GROUP_NAME + "CompanyDetail";                  // 公司详情
        String JOB_RECRUIT_CENTER = GROUP_NAME + "RecruitCenter";                  // 招聘中心
        String JOB_OPEN_RECRUITMENT = GROUP_NAME + "OpenRecruitment";              // 开通招聘
        String JOB_PUBLISHED_JOB_LIST = GROUP_NAME + "PublishedJobList";           // 已发布职位列表
        String JOB_INVITE_INTERVIEW = GROUP_NAME + "InviteInterview";              // 邀请面试
        /**
         * The segment capitalises the L, giving "/Job/OnLineResume".
         */
        String JOB_ONLINE_RESUME = GROUP_NAME + "OnLineResume";                    // 在线简历
        String JOB_RESUME_PREVIEW = GROUP_NAME + "ResumePreview";                  // 简历预览
        String JOB_RESUME_DEAL = GROUP_NAME + "ResumeDeal";                        // 简历处理
        /**
         * Resolves to "/Job/ResumeRecord". The detail page below appends Detail to this same
         * segment.
         */
        String JOB_RESUME_RECORD = GROUP_NAME + "ResumeRecord";                    // 投递记录
        String JOB_RESUME_RECORD_DETAIL = GROUP_NAME + "ResumeRecordDetail";       // 投递记录详情
        String JOB_EDIT_BASE_INFO = GROUP_NAME + "EditBaseInfo";                   // 编辑基本信息
        String JOB_EDIT_HOPE = GROUP_NAME + "EditHope";                            // 编辑求职意向
        String JOB_EDIT_DEFINE = GROUP_NAME + "EditDefine";                        // 编辑自定义内容
        String JOB_EDIT_SKILL = GROUP_NAME + "EditSkill";                          // 编辑技能
        String JOB_SKILL_LIST = GROUP_NAME + "SkillList";                          // 技能列表
        String JOB_EDIT_WORK_EXPERIENCE = GROUP_NAME + "EditWorkExperience";       // 编辑工作经历
        String JOB_WORK_EXPERIENCE_LIST = GROUP_NAME + "WorkExperienceList";       // 工作经历列表
        String JOB_EDIT_EDU_EXPERIENCE = GROUP_NAME + "EditEduExperience";         // 编辑教育经历
        String JOB_EDU_EXPERIENCE_LIST = GROUP_NAME + "EduExperienceList";         // 教育经历列表
        String JOB_EDIT_PROJECT_EXPERIENCE = GROUP_NAME + "EditProjectExperience"; // 编辑项目经历
        /**
         * Resolves to "/Job/ProjectExperienceList".
         */
        String JOB_PROJECT_EXPERIENCE_LIST = GROUP_NAME + "ProjectExperienceList"; // 项目经历列表
    }
}
