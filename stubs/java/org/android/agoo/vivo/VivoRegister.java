// Stand-in for the Umeng push vivo channel (com.umeng.umsdk:vivo-umengaccs, not served): no vendor channel in this build, calls are logged.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {
    private static final String TAG = "UPushStub";

    public static void register(Context context) {
        Log.i(TAG, "vivo channel register -> not available");
    }

    public static void unregister(Context context) {
        Log.i(TAG, "vivo channel unregister -> not available");
    }
}
