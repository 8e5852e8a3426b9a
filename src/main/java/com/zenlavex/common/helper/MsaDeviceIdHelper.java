/*
 * Wraps the device-ID lookup behind the AppIdsUpdater callback. getDeviceIds calls onGetIdsFail on
 * the calling thread, before it returns, with the fixed not-supported code. Nothing in this class
 * calls onGetIdsSuccess.
 */
package com.zenlavex.common.helper;

import android.content.Context;

/**
 * 获取补充设备标识（OAID、VAID、AAID）。移动安全联盟 MSA SDK 不在本构建中，所以每次获取都以失败回调，
 * 调用方随后改用自定义的设备ID。
 */
public class MsaDeviceIdHelper {

    /**
     * MSA 的错误码：设备不支持
     */
    private static final int ERROR_DEVICE_NOT_SUPPORT = 1008612;

    private final AppIdsUpdater mAppIdsUpdater;

    public MsaDeviceIdHelper(AppIdsUpdater appIdsUpdater) {
        mAppIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        // With a null updater the call does nothing, so no failure is reported.
        if (mAppIdsUpdater != null) {
            mAppIdsUpdater.onGetIdsFail(ERROR_DEVICE_NOT_SUPPORT, "MSA SDK is not available");
        }
    }

    public interface AppIdsUpdater {
        void onGetIdsSuccess(boolean isSupported, boolean isLimited, String oaid, String vaid, String aaid);

        void onGetIdsFail(int errorCode, String errorDesc);
    }
}
