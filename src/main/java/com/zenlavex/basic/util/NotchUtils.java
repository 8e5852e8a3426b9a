/*
 * Detects a display cutout on Android 9 and later by reading the decor view's root insets. There
 * is no notch when the insets are null, as they are before the view is attached, or when the
 * cutout has no bounding rectangles.
 */
package com.zenlavex.basic.util;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * 刘海屏判断
 */
public class NotchUtils {

    /** Android 9 起按窗口的 DisplayCutout 判断，更早的系统返回 false */
    public static boolean hasNotchInScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }
}
