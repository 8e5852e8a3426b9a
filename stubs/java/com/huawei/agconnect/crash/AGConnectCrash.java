// Stand-in for Huawei AGConnect Crash (com.huawei.agconnect:agconnect-crash, not served): the collection switch is logged, no crash is uploaded.
package com.huawei.agconnect.crash;

import android.util.Log;

public class AGConnectCrash {
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void enableCrashCollection(boolean enable) {
        Log.i("AGConnectStub", "enableCrashCollection " + enable + " (no upload in this build)");
    }
}
