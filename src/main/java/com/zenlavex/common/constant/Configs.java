/*
 * Holds the in-app web page addresses as constants, each built by appending a fixed path to a host
 * that ApiConstants.host returns for one of three keys.
 */
package com.zenlavex.common.constant;

import retry.ApiConstants;

/**
 * 项目配置
 */
public class Configs {

    /**
     * 应用内打开的网页地址，域名随接口域名配置(retry.ApiConstants)
     */
    public static final class LINK {
        /**
         * These are not compile-time constants, so they are resolved when LINK is first
         * initialized. Every URL below keeps the hosts returned at that moment.
         */
        private static final String WEB = ApiConstants.host("default");
        private static final String WEN = ApiConstants.host("wen");
        private static final String VIP = ApiConstants.host("vip");

        // 协议与说明
        public static final String SERVICE_AGREEMENT = WEB + "m/agreement/service.html";
        /**
         * The paths have no leading slash, so each host string has to end with one for the URL to
         * be well formed.
         */
        public static final String PRIVACY_POLICY = WEB + "m/agreement/privacy.html";
        public static final String SDK_INFO = WEB + "m/agreement/sdkInfo.html";
        public static final String USER_INFO = WEB + "m/agreement/userInfo.html";
        public static final String ABOUT_US = WEB + "m/about/aboutUs.html";

        // 用户
        public static final String CANCEL_ACCOUNT = WEB + "m/user/cancelAccount.html";
        /**
         * User pages share the "default" host and the m/user/ path.
         */
        public static final String XP_RULES = WEB + "m/user/xpRules.html";
        public static final String USER_ACTIVES = WEB + "m/user/actives.html";
        public static final String USER_ORDER = WEB + "m/user/order.html";

        // 问答
        public static final String REWARD_EXPLAIN = WEN + "m/reward/explain.html";
        /**
         * Question-and-answer pages are built on the "wen" host.
         */
        public static final String BEST_REWARD_RULE = WEN + "m/reward/bestRule.html";
        public static final String RANDOM_REWARD_RULE = WEN + "m/reward/randomRule.html";
        public static final String QUESTION_TIPS = WEN + "m/question/tips.html";

        // 课程与会员
        public static final String STUDY_CENTER_URL = VIP + "page/studyCenter.html";
        /**
         * Course and membership pages sit under page/ on the "vip" host, not under m/ like the
         * others.
         */
        public static final String COURSE_NEWSPAPER_CLASS_URL = VIP + "page/newspaperClass.html";
        public static final String COURSE_SPECIAL_URL = VIP + "page/special.html";
        public static final String COURSE_ALBUM_URL = VIP + "page/album.html";
        public static final String COURSE_FREE_URL = VIP + "page/free.html";
        public static final String MEMBER_INTRO_URL = VIP + "page/memberIntro.html";
        public static final String MEMBER_DISTRIBUTION_URL = VIP + "page/memberDistribution.html";
    }
}
