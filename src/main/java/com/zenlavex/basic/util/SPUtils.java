/*
 * Holds one SharedPreferences, named after the package and private to the app, inside a singleton
 * that is created once per process on first request.
 */
package com.zenlavex.basic.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用默认 SharedPreferences（文件名为包名）
 */
public class SPUtils {
    private static volatile SPUtils sInstance;
    private final SharedPreferences mSp;

    private SPUtils(Context context) {
        mSp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SPUtils.class) {
                if (sInstance == null) {
                    // The application context is used, so the singleton never holds on to an
                    // Activity. Double-checked locking on the volatile field ensures only one
                    // instance is built.
                    sInstance = new SPUtils(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }
}
