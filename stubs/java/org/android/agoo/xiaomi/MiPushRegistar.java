// Stand-in for the Umeng push Xiaomi channel (com.umeng.umsdk:xiaomi-umengaccs, not served): no vendor channel in this build, calls are logged.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {
    private static final String TAG = "UPushStub";

    public static void register(Context context, String appId, String appKey) {
        Log.i(TAG, "Xiaomi channel register(" + appId + ") -> not available");
    }

    public static void unregister(Context context) {
        Log.i(TAG, "Xiaomi channel unregister -> not available");
    }
}
