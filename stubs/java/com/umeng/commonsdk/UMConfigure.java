// Stand-in for the Umeng common SDK's UMConfigure (com.umeng.umsdk:common 9.5.6 is served, but its classes carry no
// stack map frames and fail JVM verification). There is no analytics service behind this build: the pre-init and
// init the app asks for are logged.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigureStub";

    public static void preInit(Context context, String appkey, String channel) {
        Log.i(TAG, "preInit channel=" + channel);
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.i(TAG, "init channel=" + channel + " deviceType=" + deviceType);
    }
}
