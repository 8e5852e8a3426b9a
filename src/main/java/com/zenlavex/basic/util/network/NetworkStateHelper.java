/*
 * Maps the active network to NONE when it is missing or not connected, CELLULAR for the mobile
 * type, and WIFI for every other type.
 */
package com.zenlavex.basic.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前网络状态
 */
public class NetworkStateHelper {

    public static NetworkState getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkState.NONE;
        }
        // Any type other than TYPE_MOBILE, ethernet included, counts as WIFI.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NetworkState.CELLULAR : NetworkState.WIFI;
    }
}
