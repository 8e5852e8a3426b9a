package com.zenlavex.basic.util;

import android.content.Context;
import android.content.Intent;

/**
 * 按包名启动其它应用
 */
public class AppLaunchUtils {

    /** 启动包名对应应用的启动页，未安装或没有启动页时返回 false */
    public static boolean doStartApplicationWithPackageName(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static boolean isQQClientAvailable(Context context) {
        return AppUtils.isQQInstalled(context);
    }

    public static boolean isTIMClientAvailable(Context context) {
        return AppUtils.isTIMInstalled(context);
    }
}
