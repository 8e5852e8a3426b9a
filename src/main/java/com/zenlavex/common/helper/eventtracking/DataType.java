/*
 * Groups the coded values for event-tracking fields, with one nested source-retained annotation
 * type per category holding string or int constants. Several categories restart their int codes at
 * 0, so a code only has meaning together with its category.
 */
package com.zenlavex.common.helper.eventtracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DataType {


    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkType {
        /**
         * Network types are strings, unlike the int codes in the other categories.
         */
        String CELLULAR = "Cellular";
        String WI_FI = "WiFi";
        String NON = "Non";
    }

    /**
     * The same numbers recur across categories: 1 is QQ_CHAT here, ALI_PAY in PayChannel and
     * POSTER in ShareStyle.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Cs {
        /** 人人都是产品经理客服 **/
        int WS_KF = 0;
        /** QQ群聊 **/
        int QQ_CHAT = 1;
        /** 微信群聊 **/
        int WE_CHAT = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PayChannel {
        /**
         * 微信支付
         */
        int WECHAT_PAY = 0;
        /**
         * 支付宝支付
         */
        int ALI_PAY = 1;
        /**
         * 蚂蚁花呗支付
         */
        int ANT_PAY = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareStyle {
        /**
         * 链接
         */
        int LINK = 0;
        /**
         * 海报
         */
        int POSTER = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareChannel {
        /**
         * 微信好友
         */
        int WECHAT_FRIEND = 11;
        /**
         * 微信朋友圈
         */
        int WECHAT_MOMENTS = 12;
        /**
         * 微信收藏
         */
        int WECHAT_FAVORITE = 13;
        /**
         * QQ
         */
        int QQ = 14;
        /**
         * 人人都是产品经理动态
         */
        int DYNAMIC = 16;
        /**
         * 微博
         */
        int WEIBO = 15;
        /**
         * 印象笔记
         */
        int EVER_NOTE = 17;
        /**
         * 复制链接
         */
        int COPY = 100;
        /**
         * 保存图片
         */
        int SAVE = 101;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PushChannel{
        int APNS = 0;
        int UM_TCP = 1;
        int MANUFACTURER = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RewardMode {
        /**
         * 无打赏
         */
        int REWARD_NON = 0;
        /**
         * 最佳答主打赏
         */
        int REWARD_BEST = 1;
        /**
         * 赞赏红包随机打赏
         */
        int REWARD_RANDOM = 2;
    }
}
