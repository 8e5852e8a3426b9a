/*
 * Small color helpers: scaling an ARGB color's alpha and formatting its RGB part as hex.
 */
package com.zenlavex.basic.util;

import android.graphics.Color;

/**
 * 颜色工具
 */
public class ColorUtils2 {

    /**
     * 按比例改变颜色透明度，fraction 取 [0, 1]
     */
    public static int changeAlpha(int color, float fraction) {
        // Example: alpha 200 with fraction 0.5 gives 100.
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** 颜色转 "#RRGGBB" */
    public static String colorToHex(int color) {
        // Masking drops alpha, so 0x80FF0000 gives "#FF0000".
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
