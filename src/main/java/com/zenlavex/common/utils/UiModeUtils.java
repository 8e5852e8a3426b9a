/*
 * Stores and applies the night-mode choice. applyMode saves the value in PmCacheHelper and sets it
 * as AppCompat's default, and recoverInitUiMode reapplies the saved value at startup. isDarkMode
 * resolves follow-system against the system configuration, and the status bar and WebView helpers
 * use it to match the current look.
 */
package com.zenlavex.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatDelegate;

import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.common.helper.cache.PmCacheHelper;

/**
 * 深色模式：-1 跟随系统，1 浅色，2 深色（与 AppCompatDelegate 的 MODE_NIGHT_* 取值一致），保存在 PmCacheHelper 中
 */
public class UiModeUtils {

    /**
     * 当前保存的模式，未设置过时为 -1（跟随系统）
     */
    public static int getUiMode() {
        return PmCacheHelper.getInstance().getCurrentThemeMode();
    }

    /**
     * 启动时恢复上次保存的模式
     */
    public static void recoverInitUiMode(Context context) {
        int mode = getUiMode();
        // Any saved value other than 1 or 2, including an unknown one, falls back to following the
        // system.
        if (mode == AppCompatDelegate.MODE_NIGHT_NO || mode == AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(mode);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    public static void applySystemMode() {
        applyMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public static void applyLightMode() {
        applyMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static void applyDarkMode() {
        applyMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    private static void applyMode(int mode) {
        // Saving before applying means getUiMode already returns the new mode to anything that
        // reads it while the change takes effect.
        PmCacheHelper.getInstance().updateCurrentThemeMode(mode);
        // setDefaultNightMode applies across the app's AppCompat activities, not only the
        // caller's.
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /**
     * 当前是否为深色显示：浅色、深色按保存的模式，跟随系统时按系统设置
     */
    public static boolean isDarkMode(Context context) {
        int mode = getUiMode();
        if (mode == AppCompatDelegate.MODE_NIGHT_YES) {
            return true;
        } else if (mode == AppCompatDelegate.MODE_NIGHT_NO) {
            return false;
        }
        // Follow-system, or any unrecognized saved value, defers to the system setting.
        return isSystemDarkMode(context);
    }

    /**
     * 系统是否为深色模式
     */
    public static boolean isSystemDarkMode(Context context) {
        int uiMode = context.getApplicationContext().getResources().getConfiguration().uiMode;
        // Only the night bits of uiMode are compared, so other UI-mode flags do not matter.
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 深色显示时不用深色的状态栏 / 导航栏字体
     */
    public static boolean checkStatusBarDarkFont(boolean isDarkFont) {
        // For example, when dark font is asked for in dark mode, false is returned so light text
        // is used.
        return isDarkFont && !isDarkMode(BaseApp.getInstance());
    }

    /**
     * 网页跟随当前的深色 / 浅色显示
     */
    public static void webCheckModeAndApply(WebSettings webSettings) {
        // WebSettings.setForceDark exists only from API 29, so older devices keep the page's own
        // colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webSettings.setForceDark(isDarkMode(BaseApp.getInstance()) ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
        }
    }
}
