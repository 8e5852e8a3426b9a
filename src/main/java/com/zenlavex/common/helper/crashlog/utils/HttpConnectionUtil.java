/*
 * Reports the current network type as text for crash-log device info, using the legacy
 * ConnectivityManager and NetworkInfo APIs.
 */
package com.zenlavex.common.helper.crashlog.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态，用于崩溃日志中的设备信息
 */
public class HttpConnectionUtil {

    /**
     * 当前网络类型：WIFI、MOBILE 等，无网络时为 NONE
     */
    public static String strNetworkType(Context context) {
        // A null context gives UNKNOWN rather than throwing, which keeps report building going.
        if (context == null) {
            return "UNKNOWN";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected counts as NONE, the same as no network.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // The type name comes from the platform, for example WIFI or MOBILE.
        return info.getTypeName();
    }
}
