/*
 * Static wrappers around the Umeng analytics SDK. preInit must run before the user agrees to the
 * privacy policy and init after, and both take the channel from getFlavorChannel. The remaining
 * methods forward events, session and page calls, and sign-ins unchanged to MobclickAgent.
 */
package com.zenlavex.common.helper.share;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zenlavex.common.helper.CommonConfigCheckHelper;

/**
 * 友盟统计。AppKey 传 null 时，SDK 读取 AndroidManifest 中的 meta-data UMENG_APPKEY；渠道为打包渠道。
 * 页面统计由 BaseBindingActivity / BaseBindingFragment 手动上报。
 */
public class UMengHelper {

    /**
     * 预初始化：同意隐私协议之前调用，不采集设备信息
     */
    public static void preInit(Context context) {
        // The null AppKey makes the SDK take it from the manifest, as noted above; the channel is
        // "" when the flavor cannot be read.
        UMConfigure.preInit(context, null, CommonConfigCheckHelper.getInstance().getFlavorChannel(context));
    }

    /**
     * 正式初始化：同意隐私协议之后调用
     */
    public static void init(Context context) {
        // Phone device type and a null push secret; the AppKey again comes from the manifest.
        UMConfigure.init(context, null, CommonConfigCheckHelper.getInstance().getFlavorChannel(context),
                UMConfigure.DEVICE_TYPE_PHONE, null);
        // Manual mode stops automatic page tracking, so every page must pair onPageStart with
        // onPageEnd under the same name.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * Pair with onPause in the same component for session time to be counted.
     */
    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * 账号登录统计，provider 为空时按自有账号统计
     */
    public static void onProfileSignIn(String provider, String uid) {
        // An empty or null provider uses the single-argument form; otherwise provider and uid are
        // both reported.
        if (TextUtils.isEmpty(provider)) {
            MobclickAgent.onProfileSignIn(uid);
        } else {
            MobclickAgent.onProfileSignIn(provider, uid);
        }
    }
}
