/*
 * Reports screen size in pixels in two ways: the physical display size including system bars,
 * taken from WindowManager, and the window area from the system DisplayMetrics. The density and
 * window helpers read Resources.getSystem(), so they need no Context.
 */
package com.zenlavex.basic.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    /** 屏幕宽度（含系统栏的实际尺寸） */
    public static int getScreenWidth(Context context) {
        return getRealSize(context).x;
    }

    /** 屏幕高度（含系统栏的实际尺寸） */
    public static int getScreenHeight(Context context) {
        return getRealSize(context).y;
    }

    public static float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /** 应用可用区域宽度 */
    public static int getWindowWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** 应用可用区域高度 */
    public static int getWindowHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private static Point getRealSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            // Without a WindowManager the app's resource metrics are used instead, and these may
            // leave out the system bars, so the two branches can return different sizes.
            point.x = context.getResources().getDisplayMetrics().widthPixels;
            point.y = context.getResources().getDisplayMetrics().heightPixels;
        } else {
            // getRealSize fills the point with the full display size, not counting any window
            // decorations against it.
            wm.getDefaultDisplay().getRealSize(point);
        }
        return point;
    }
}
