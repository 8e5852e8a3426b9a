// Stand-in for the Umeng common SDK's UMUtils (com.umeng.umsdk:common 9.5.6 is served, but its classes carry no
// stack map frames and fail JVM verification): tells whether the caller runs in the app's main process.
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;

public class UMUtils {
    public static boolean isMainProgress(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
