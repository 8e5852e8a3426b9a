// Stand-in for Huawei AGConnect core (com.huawei.agconnect:agconnect-core, not served): initialisation is recorded and logged, nothing is contacted.
package com.huawei.agconnect;

import android.content.Context;
import android.util.Log;

public class AGConnectInstance {
    private static volatile AGConnectInstance instance;

    private AGConnectInstance() {
    }

    /** Null until {@link #initialize(Context)} has run. */
    public static AGConnectInstance getInstance() {
        return instance;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new AGConnectInstance();
            Log.i("AGConnectStub", "initialize for " + context.getPackageName() + " (no AGConnect service in this build)");
        }
    }
}
