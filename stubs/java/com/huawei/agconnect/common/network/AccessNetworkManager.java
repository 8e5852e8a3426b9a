// Stand-in for Huawei AGConnect core (com.huawei.agconnect:agconnect-core, not served): the network-access switch, logged only.
package com.huawei.agconnect.common.network;

import android.util.Log;

public class AccessNetworkManager {
    private static final AccessNetworkManager INSTANCE = new AccessNetworkManager();

    public static AccessNetworkManager getInstance() {
        return INSTANCE;
    }

    public void setAccessNetwork(boolean allow) {
        Log.i("AGConnectStub", "setAccessNetwork " + allow);
    }
}
