/*
 * Checks one runtime permission through ContextCompat and returns true when it is not granted,
 * which is the case where callers need to request it.
 */
package com.zenlavex.basic.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 运行时权限检查
 */
public class PermissionUtil {

    /** 是否缺少该权限 */
    public static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }
}
