/*
 * Lazily created singleton that answers two config questions from cached data in PmCacheHelper.
 * checkUnderReviewState finds the build's channel with getFlavorChannel and picks the matching
 * review flag. The four UGC getters share getUgcConfig and fall back to 0 when no config is
 * cached. Every answer is read from the cache on each call, so it changes when the cache is
 * updated.
 */
package com.zenlavex.common.helper;

import android.content.Context;

import com.zenlavex.common.entity.other.GlobalConfigEntity;
import com.zenlavex.common.entity.other.UnderReviewStateEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;

/**
 * 公共配置检测：应用市场审核状态（OtherApis.publishState）与 UGC 功能开关（全局配置 ugcConfig，2 为禁用）
 */
public class CommonConfigCheckHelper {
    /**
     * volatile so the double-checked lock below publishes a fully built instance to other threads.
     */
    private static volatile CommonConfigCheckHelper instance;

    public static CommonConfigCheckHelper getInstance() {
        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (CommonConfigCheckHelper.class) {
                if (instance == null) {
                    instance = new CommonConfigCheckHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 打包渠道：应用模块 BuildConfig 的 FLAVOR（公共模块看不到应用模块的 BuildConfig，按包名反射读取），读取不到时为空串
     */
    public String getFlavorChannel(Context context) {
        try {
            // The class name is built from the runtime package name, so a build whose BuildConfig
            // lives under another package falls into the catch and returns "".
            return (String) Class.forName(context.getPackageName() + ".BuildConfig").getField("FLAVOR").get(null);
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    /**
     * 当前渠道是否处于应用市场审核中，未获取到配置时按未审核处理
     */
    public boolean checkUnderReviewState(Context context) {
        UnderReviewStateEntity state = PmCacheHelper.getInstance().getUnderReviewStateConfig();
        // A missing cache entry or missing flag block reads as not under review, so review-only
        // restrictions stay off by default.
        if (state == null || state.getY4a_ad() == null) {
            return false;
        }
        UnderReviewStateEntity.Y4aAdBean flags = state.getY4a_ad();
        // Example: flavor "hw" returns flags.isHw(), while "" or any channel not listed returns
        // flags.isOther().
        switch (getFlavorChannel(context)) {
            case "yyb":
                return flags.isYyb();
            case "hw":
                return flags.isHw();
            case "oppo":
                return flags.isOppo();
            case "xm":
                return flags.isXm();
            case "vivo":
                return flags.isVivo();
            default:
                return flags.isOther();
        }
    }

    /**
     * 文章评论功能状态
     */
    public int getArticleCommentState() {
        GlobalConfigEntity.UgcConfig config = getUgcConfig();
        // Returns 0 when no config is cached, so absent config never reads as disabled (2); the
        // other three getters behave the same.
        return config == null ? 0 : config.getNewsComment();
    }

    /**
     * 问题回答功能状态
     */
    public int getQuestionAnswerState() {
        GlobalConfigEntity.UgcConfig config = getUgcConfig();
        return config == null ? 0 : config.getQuestionComment();
    }

    /**
     * 回答的回复功能状态
     */
    public int getReplyAnswerState() {
        GlobalConfigEntity.UgcConfig config = getUgcConfig();
        return config == null ? 0 : config.getQuestionReply();
    }

    /**
     * 提问功能状态
     */
    public int getQuestionPublishState() {
        GlobalConfigEntity.UgcConfig config = getUgcConfig();
        return config == null ? 0 : config.getQuestionPublish();
    }

    /**
     * Returns null if either the global config or its ugcConfig is missing, which callers turn
     * into 0.
     */
    private GlobalConfigEntity.UgcConfig getUgcConfig() {
        GlobalConfigEntity globalConfig = PmCacheHelper.getInstance().getGlobalConfig();
        return globalConfig == null ? null : globalConfig.getUgcConfig();
    }
}
