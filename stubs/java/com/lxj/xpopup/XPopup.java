// Stand-in for XPopup 2.x (com.lxj:xpopup, JitPack only, not served by any registry): the global popup colours.
package com.lxj.xpopup;

import android.graphics.Color;

public class XPopup {
    private static int primaryColor = Color.parseColor("#121212");
    private static int shadowBgColor = Color.parseColor("#7F000000");

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    /** Colour the screen behind a popup fades to when the popup has a shadow background. */
    public static int getShadowBgColor() {
        return shadowBgColor;
    }

    public static void setShadowBgColor(int color) {
        shadowBgColor = color;
    }
}
