// Stand-in for DoraemonKit (io.github.didi.dokit, served but far too heavy to bundle): the debug toolbox is not part of this build;
// install and the web-door callback are logged only.
package com.didichuxing.doraemonkit;

import android.app.Application;
import android.util.Log;

import com.didichuxing.doraemonkit.kit.webdoor.WebDoorManager;

public class DoraemonKit {
    private static final String TAG = "DoKitStub";

    public static void install(Application app) {
        Log.i(TAG, "install -> DoKit is not bundled in this build");
    }

    public static void setWebDoorCallback(WebDoorManager.WebDoorCallback callback) {
        Log.i(TAG, "setWebDoorCallback -> DoKit is not bundled in this build");
    }
}
