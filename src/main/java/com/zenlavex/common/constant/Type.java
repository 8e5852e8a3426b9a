/*
 * Groups related int and String codes into nested annotation types marked with Android's @IntDef
 * or @StringDef. Lint then checks parameters annotated with one of these types against the values
 * listed in that type's annotation. ItemView, CommentsView, ARTICLE_HOT_RANK and Relationship keep
 * source retention. The other types have no @Retention and so get Java's default class retention.
 */
package com.zenlavex.common.constant;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 定义常量相关声明类
 */
public class Type {
    /**
     * item实体显示类型
     */
    @IntDef({
            // A constant missing from this list is flagged by lint when it is passed to an
            // ItemView-annotated parameter.
            ItemView.BANNER,
            ItemView.AD_LARGE,
            ItemView.AD_SMALL,
            ItemView.ARTICLE_LIST_LARGE,
            ItemView.ARTICLE_LIST_PLAIN,
            ItemView.ARTICLE_LIST_SMALL,
            ItemView.REWARD_QA_LIST_LARGE,
            ItemView.REWARD_QA_LIST_PLAIN,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemView {
        // Codes are grouped by thousands: 1xxx for the banner and ads, 2xxx for article lists and
        // 3xxx for reward Q&A lists; 2002 is unused.
        int BANNER = 1001;
        int AD_SMALL = 1002;
        int AD_LARGE = 1003;
        int ARTICLE_LIST_SMALL = 2001;
        int ARTICLE_LIST_LARGE = 2003;
        int ARTICLE_LIST_PLAIN = 2004;
        int REWARD_QA_LIST_PLAIN = 3001;
        int REWARD_QA_LIST_LARGE = 3002;
    }

    /**
     * 评论item显示类型
     */
    @IntDef({
            // An argument typed with CommentsView is accepted by lint only if it is one of these
            // three constants.
            CommentsView.ITEM_COMMENT,
            CommentsView.ITEM_REPLY,
            CommentsView.ITEM_MORE,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentsView {
        // Values start at 0 and run without gaps up to 2, so the three comment row kinds fit a
        // small contiguous range.
        int ITEM_COMMENT = 0;
        int ITEM_REPLY = 1;
        int ITEM_MORE = 2;
    }

    @StringDef({
            // Lint accepts only these three constants for parameters typed with ARTICLE_HOT_RANK.
            ARTICLE_HOT_RANK.DAILY,
            ARTICLE_HOT_RANK.WEEKLY,
            ARTICLE_HOT_RANK.MONTHLY,
    })
    @Retention(RetentionPolicy.SOURCE)
    /** 排行榜分类 日榜、周榜、月榜*/
    public @interface ARTICLE_HOT_RANK {
        // The values are lower-case words, so comparisons must use "daily" and not "Daily".
        String DAILY = "daily";
        String WEEKLY = "weekly";
        String MONTHLY = "monthly";
    }

    /**
     * 用户关系
     */
    @StringDef({Relationship.FANS, Relationship.FOLLOW, Relationship.FRIEND, Relationship.RECOMMEND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Relationship {
        // All four relationship codes are lower-case plural or singular words that are compared as
        // exact strings.
        String FANS = "fans";
        String FOLLOW = "follow";
        String FRIEND = "friend";
        String RECOMMEND = "recommend";
    }

    /**
     * 分享 module类型
     */

    @StringDef({SHARE_MODULE_SCENE.FLASH_NEWS, SHARE_MODULE_SCENE.VIEWS})
    public @interface SHARE_MODULE_SCENE {

        // This value uses a hyphen, "flash-news", and VIEWS below is the plain word "views".
        String FLASH_NEWS = "flash-news";
        String VIEWS = "views";
    }

    /**
     * 举报 module 类型
     */
    @IntDef({REPORT_MODULE.QUESTION, REPORT_MODULE.ANSWER, REPORT_MODULE.ANSWER_REPLY, REPORT_MODULE.ARTICLE, REPORT_MODULE.ARTICLE_COMMENT_OR_REPLY, REPORT_MODULE.DYNAMIC, REPORT_MODULE.DYNAMIC_COMMENT, REPORT_MODULE.DYNAMIC_COMMENT_REPLY, REPORT_MODULE.USER, REPORT_MODULE.MESSAGE_CHAT})
    public @interface REPORT_MODULE {
        // Codes are grouped by hundreds: 1xx for questions and answers, 2xx for dynamics, 3xx for
        // articles, 401 for chat and 999 for users. DYNAMIC (201) is declared after ARTICLE (301),
        // so declaration order does not follow numeric order.
        int QUESTION = 101;
        int ANSWER = 102;
        int ANSWER_REPLY = 103;
        int ARTICLE = 301;
        int ARTICLE_COMMENT_OR_REPLY = 302;
        int DYNAMIC = 201;
        int DYNAMIC_COMMENT = 202;
        int DYNAMIC_COMMENT_REPLY = 203;
        int USER = 999;
        int MESSAGE_CHAT = 401;
    }

    /**
     * 直播课程 直播平台
     */
    @IntDef({LIVE_PLAT.QI_DIAN, LIVE_PLAT.XIAO_E_TONG, LIVE_PLAT.TX_KE, LIVE_PLAT.WE_CHAT_CHANNELS})
    public @interface LIVE_PLAT {
        /** 企点直播*/
        int QI_DIAN = 5;
        /** 小鹅通*/
        int XIAO_E_TONG = 41;
        /** 腾讯课堂*/
        int TX_KE = 40;
        /** 微信视频号*/
        int WE_CHAT_CHANNELS = 42;
    }

    /**
     * 徽章 类型
     */
    @IntDef({BADGE.AUTHOR, BADGE.COLUMNIST, BADGE.OFFICIAL, BADGE.TUTOR, BADGE.GUEST, BADGE.VIP, BADGE.SVIP, BADGE.ASVIP})
    public @interface BADGE {
        /** 普通作者*/
        int AUTHOR = 101;
        /** 专栏作者*/
        int COLUMNIST = 102;
        /** 官方人员*/
        int OFFICIAL = 103;
        /** 导师*/
        int TUTOR = 201;
        /** 嘉宾*/
        int GUEST = 301;
        /** VIP*/
        int VIP = 401;
        /** SVIP*/
        int SVIP = 402;
        /** ASVIP*/
        int ASVIP = 403;
    }

    /**
     * 搜索分类类型
     */
    @IntDef({SEARCH.ALL, SEARCH.ARTICLE, SEARCH.WEN, SEARCH.USER, SEARCH.COURSE, SEARCH.VIDEO})
    public @interface SEARCH {
        /** 全部*/
        int ALL = -1;
        /** 文章*/
        int ARTICLE = 0;
        /** 问答*/
        int WEN = 2;
        /** 用户*/
        int USER = 1;
        /** 课程*/
        int COURSE = 3;
        /** 视频*/
        int VIDEO = 4;
    }
}
