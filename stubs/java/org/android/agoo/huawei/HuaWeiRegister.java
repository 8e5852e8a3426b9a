// Stand-in for the Umeng push Huawei channel (com.umeng.umsdk:huawei-umengaccs, not served): no vendor channel in this build, calls are logged.
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {

    public static void register(Application application) {
        Log.i("UPushStub", "Huawei channel register -> not available");
    }
}
