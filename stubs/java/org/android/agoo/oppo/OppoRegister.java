// Stand-in for the Umeng push OPPO channel (com.umeng.umsdk:oppo-umengaccs, not served): no vendor channel in this build, calls are logged.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
        Log.i("UPushStub", "OPPO channel register(" + appKey + ") -> not available");
    }
}
