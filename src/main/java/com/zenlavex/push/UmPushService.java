/*
 * Static entry point to U-Push. The first use builds the service, initialises it with the
 * application and registers it. resetAliasAndTags then binds or unbinds the user alias and
 * replaces the tags.
 */
package com.zenlavex.push;

import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.push.core.PushService;
import com.zenlavex.push.umeng.UMengPushService;

import java.util.List;

/**
 * 友盟推送入口：首次使用时初始化并注册推送（隐私协议同意后），设置用户别名与标签
 */
public class UmPushService {
    /**
     * Built by the first getPushService call; init and register run only at that point.
     */
    private static PushService sPushService;
    /**
     * 当前绑定的别名（用户 UID）
     */
    private static String sAlias;

    private static PushService getPushService() {
        if (sPushService == null) {
            sPushService = new UMengPushService();
            sPushService.init(BaseApp.getInstance());
            sPushService.register();
        }
        return sPushService;
    }

    /**
     * 重置别名和标签
     *
     * @param alias 别名用户 UID，不大于 0 时取当前登录用户；未登录时解除已绑定的别名
     * @param tags  用户推送标签，整体替换原有标签
     */
    public static void resetAliasAndTags(int alias, List<String> tags) {
        PushService pushService = getPushService();
        // For example, alias 0 with logged-in uid 42 sets alias "42". If both are ≤ 0 and "42" was
        // bound before, that alias is deleted and forgotten; if nothing was bound, no alias call
        // is made.
        int uid = alias > 0 ? alias : PmCacheHelper.getInstance().getUserUid();
        if (uid > 0) {
            // Remembered so that a later call without a user can delete exactly this alias.
            sAlias = String.valueOf(uid);
            pushService.setAlias(sAlias);
        } else if (sAlias != null) {
            pushService.deleteAlias(sAlias);
            sAlias = null;
        }
        // Runs in every case, including logout, with the same list.
        pushService.setTags(tags);
    }
}
