// Stand-in for the Polyv video SDK's PolyvSDKClient (not served by any registry): the app's account
// settings are recorded; there is no video cloud behind them.
package com.easefun.polyvsdk;

import android.content.Context;
import android.util.Log;

public class PolyvSDKClient {
    private static final String TAG = "PolyvSDKClient";
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    private String configString;
    private boolean httpDnsEnabled;

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public void settingsWithConfigString(String config, String aesKey, String iv) {
        configString = config;
        Log.i(TAG, "settingsWithConfigString " + config);
    }

    public void initSetting(Context context) {
        Log.i(TAG, "initSetting, config " + configString + ", httpDns " + httpDnsEnabled);
    }

    public void enableHttpDns(boolean enable) {
        httpDnsEnabled = enable;
    }
}
