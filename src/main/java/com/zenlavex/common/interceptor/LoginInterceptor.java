/*
 * ARouter interceptor run on navigation: it first copies the current page's last event location
 * into the postcard for data reporting, then lets routes marked as needing login proceed only when
 * the cached login state says the user is signed in. A blocked route is interrupted, a toast asks
 * the user to sign in, and the WeChat login route is opened instead.
 */
package com.zenlavex.common.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.zenlavex.basic.helper.AppLifecycleMonitor;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;

/**
 * 登录拦截器
 */
@Interceptor(name = "login", priority = 1)
public class LoginInterceptor implements IInterceptor {

    /**
     * Set in init and used only to read the not-signed-in toast text.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
        LogUtils.logE("Interceptor", "初始化");
    }

    /**
     * The operation of this interceptor.
     *
     * @param postcard meta
     * @param callback cb
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Runs before the login check, so the source page is recorded on every route, including
        // ones later interrupted.
        checkEventLocationPre(postcard);
        // Only routes whose extra equals ARouterExtras.IS_LOGIN require login; every other route continues.
        // Exactly one of onContinue or onInterrupt is called on each path.
        if (postcard.getExtra() == ARouterExtras.IS_LOGIN) {
            if (isLogin()) {
                callback.onContinue(postcard);
            } else {
                callback.onInterrupt(new Throwable("尚未登录"));
                // The interrupt is reported first, then the login page is opened as a separate
                // navigation.
                RouterHelper.getInstance().navigate("/Account/WeChatLogin");
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    /**
     * 获取数据上报页面来源
     *
     * @param postcard
     */
    public static void checkEventLocationPre(Postcard postcard) {
        // Only a live BaseBindingActivity in front carries mLastEventLocation; a missing or
        // cleared reference, another activity type, or an empty location leaves the postcard
        // unchanged.
        if (AppLifecycleMonitor.getInstance().getActivityRef() != null && AppLifecycleMonitor.getInstance().getActivityRef().get() instanceof BaseBindingActivity) {
            LogUtils.logD("详情场景：-----页面跳转：" + AppLifecycleMonitor.getInstance().getActivityRef().get());
            String eventLocationPre = ((BaseBindingActivity) AppLifecycleMonitor.getInstance().getActivityRef().get()).mLastEventLocation;
            if (!TextUtils.isEmpty(eventLocationPre)) {
                postcard.withString("EventLocation", eventLocationPre);
                LogUtils.logD("DataEvent:来源页：" + AppLifecycleMonitor.getInstance().getActivityRef().get() + "-->>事件触发源:" + eventLocationPre);
            }
        }
        LogUtils.logD("DataEvent:目标页：" + postcard.getDestination());
    }

    /**
     * 判断是否已登录
     *
     * @return true 代表已登录，否则未登录
     */
    private boolean isLogin() {
        if (PmCacheHelper.getInstance().isUserLogin()) {
            return true;
        }
        // The toast is posted with runOnUiThread because process may be called off the main
        // thread; it shows only when the front activity is a BaseBindingActivity, and false is
        // returned either way.
        if (AppLifecycleMonitor.getInstance().getActivityRef() != null && AppLifecycleMonitor.getInstance().getActivityRef().get() instanceof BaseBindingActivity) {
            AppLifecycleMonitor.getInstance().getActivityRef().get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(mContext.getString(R.string.toast_not_signed_in_please_sign_in_first));
                }
            });
        }
        return false;
    }
}
