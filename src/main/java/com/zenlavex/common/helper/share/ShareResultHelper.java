/*
 * Passes the platform name to the listener's onResult and ignores a null listener.
 */
package com.zenlavex.common.helper.share;

/**
 * 分享结果通知。微信等平台不再回传真实的分享结果，所以分享一开始就按成功通知。
 */
public final class ShareResultHelper {

    public static void notifyShareSuccess(ShareHelper.OnShareResultListener listener, String plat) {
        if (listener != null) {
            listener.onResult(plat);
        }
    }
}
