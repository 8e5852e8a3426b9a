/*
 * Reads the status bar height from the system dimension resource, and sets a dark status bar icon
 * flag on one vendor ROM through hidden LayoutParams fields.
 */
package com.zenlavex.basic.util;

import android.content.res.Resources;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 状态栏工具
 */
public class StatusBarUtils {

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform dimension cannot be found.
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    /**
     * 魅族 Flyme 设置状态栏图标为深色（dark=true）或浅色，非 Flyme 系统返回 false
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // Reads the flag bit from the static field and ORs it into, or masks it out of, the
            // window's vendor flag word. With dark=false only that bit is cleared and other flags
            // stay.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            value = dark ? (value | bit) : (value & ~bit);
            meizuFlags.setInt(lp, value);
            // setAttributes is needed for the changed flags to reach the window. A missing field
            // or an access error returns false, which is how other ROMs show up.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
