/*
 * Reports whether location is switched on: true when either the GPS or the network provider is
 * enabled, and false when the LocationManager is missing.
 */
package com.zenlavex.basic.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位服务
 */
public class LocationUtils {

    /** 系统定位服务（GPS 或网络定位）是否开启 */
    public static boolean checkLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
