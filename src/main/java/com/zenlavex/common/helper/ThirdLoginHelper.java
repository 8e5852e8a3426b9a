/*
 * Wraps the share SDK's profile request for a third-party platform and reports the outcome through
 * OnLoginListener. The listener is kept in an instance field, and each callback reads it from
 * there. A second call made before the first one finishes therefore sends the first request's
 * result to the newer listener. Every outcome closes the activity's loading dialog first and then
 * notifies the listener.
 */
package com.zenlavex.common.helper;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;

import java.util.Map;
import java.util.Set;

/**
 * 第三方登录
 */
public class ThirdLoginHelper {
    private OnLoginListener mOnLoginListener;

    /**
     * 获取资料平台信息
     *
     * @param platName 平台名称，微信传：Wechat
     */
    public void getPlatformInfo(final BaseBindingActivity activity, final String platName, OnLoginListener mOnLoginListener) {
        // When the activity is null or finishing, the method returns at once. No request is made
        // and the listener is never called.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        this.mOnLoginListener = mOnLoginListener;
        // The platform name is mapped to a SHARE_MEDIA value, and the request is bound to the
        // activity while UMShareAPI is obtained from the application context.
        UMShareAPI.get(activity.getApplicationContext()).getPlatformInfo(activity, ShareHelper.getUMShareMedia(platName), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (activity != null) {
                    activity.closeLoadingDialog();
                }
                if (ThirdLoginHelper.this.mOnLoginListener != null) {
                    // On success the message is empty and the map is handed over as the SDK
                    // delivers it. Afterwards only the keys are logged.
                    ThirdLoginHelper.this.mOnLoginListener.onLogin(true, "", platName, map);
                }
                Set<Map.Entry<String, String>> entries = map.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    String key = entry.getKey();
                    // 值中可能含授权令牌，不写入日志
                    LogUtils.logD("Key = " + key + ", Value = ***");
                }

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (activity != null) {
                    activity.closeLoadingDialog();
                }
                if (ThirdLoginHelper.this.mOnLoginListener != null) {
                    // Both error and cancel report failure with a null map and a readable message.
                    // The error case appends the throwable's message.
                    ThirdLoginHelper.this.mOnLoginListener.onLogin(false, "登录失败：" + throwable.getMessage(), platName, null);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (activity != null) {
                    activity.closeLoadingDialog();
                }
                if (ThirdLoginHelper.this.mOnLoginListener != null) {
                    ThirdLoginHelper.this.mOnLoginListener.onLogin(false, "已取消登录", platName, null);
                }
            }
        });
    }

    /**
     * 获取微信平台信息
     */
    public void getWeChatPlatformInfo(BaseBindingActivity activity, OnLoginListener mOnLoginListener) {
        // This fixed platform name is the value the parameter description gives for the platform.
        getPlatformInfo(activity, "Wechat", mOnLoginListener);
    }

    /**
     * isSuccess is true only from onComplete, the only callback that passes a non-null map. On
     * failure msg explains why.
     */
    public interface OnLoginListener {
        void onLogin(boolean isSuccess, String msg, String platName, Map<String, String> map);
    }
}
