// Stand-in for the Umeng push Honor channel (com.umeng.umsdk:honor-umengaccs, not served): no vendor channel in this build, calls are logged.
package org.android.agoo.honor;

import android.content.Context;
import android.util.Log;

public class HonorRegister {

    public static void register(Context context) {
        Log.i("UPushStub", "Honor channel register -> not available");
    }
}
