// Stand-in for the Umeng push Meizu channel (com.umeng.umsdk:meizu-umengaccs, not served): no vendor channel in this build, calls are logged.
package org.android.agoo.mezu;

import android.content.Context;
import android.util.Log;

public class MeizuRegister {

    public static void register(Context context, String appId, String appKey) {
        Log.i("UPushStub", "Meizu channel register(" + appId + ") -> not available");
    }
}
