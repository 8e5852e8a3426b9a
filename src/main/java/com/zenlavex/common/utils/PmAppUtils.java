/*
 * Login checks for callers. Both checkLogin overloads go through isLogin, which reads the login
 * flag from PmCacheHelper and, when asked, shows a toast and routes to the login page.
 * reSetLoginOut clears the cached login and posts an event to reset the push alias and tags.
 */
package com.zenlavex.common.utils;

import android.content.Context;

import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.event.user.ResetAliasTagsEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;

/**
 * 登录状态相关
 */
public class PmAppUtils {

    /**
     * 是否已登录，未登录时提示并前往登录页
     */
    public static boolean checkLogin(Context context) {
        return isLogin(context, true);
    }

    /**
     * @param toLogin 未登录时是否提示并前往登录页
     */
    public static boolean checkLogin(Context context, boolean toLogin) {
        return isLogin(context, toLogin);
    }

    /**
     * @param toLogin 未登录时是否提示并前往登录页
     * @return 是否已登录
     */
    public static boolean isLogin(Context context, boolean toLogin) {
        // A logged-in user returns at once, with no toast and no navigation.
        if (PmCacheHelper.getInstance().isUserLogin()) {
            return true;
        }
        if (toLogin) {
            // The toast is shown first and the route opened second, both with the caller's
            // context.
            ToastUtils.showShort(context.getString(R.string.toast_not_signed_in_please_sign_in_first));
            RouterHelper.getInstance().navigate(context, "/Account/WeChatLogin");
        }
        return false;
    }

    /**
     * 退出登录：清除本地的登录凭证和用户信息，并重新设置推送别名和标签
     */
    public static void reSetLoginOut(Context context) {
        // The cache is cleared before the event is posted, so handlers of the event already see
        // the logged-out state.
        PmCacheHelper.getInstance().userLogout();
        EventBusHelper.getInstance().post(new ResetAliasTagsEvent(2));
    }
}
