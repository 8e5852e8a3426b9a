/*
 * Wraps ImmersionBar to style the status and navigation bars of an activity or fragment, building
 * a fresh chain on each call and applying it with init(). The follow-mode variants color both bars
 * and make their icons dark only when the app is not in dark mode. The enforce variants take the
 * font choice from the caller instead. The transparent variants leave out fitsSystemWindows. Apart
 * from the follow-mode methods, each variant takes the navigation bar icon darkness from
 * UiModeUtils.checkStatusBarDarkFont(true).
 */
package com.zenlavex.common.utils;

import android.app.Activity;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.common.R;

/*
 *     描述：沉浸式工具类
 */
public class ImmersionBarUtil {

    /**
     * 设置状态栏的隐藏与显示-为了全屏阅读
     *
     * @param activity
     * @param barHide
     */
    public static void hideBar(@NonNull Activity activity, BarHide barHide) {
        // barHide chooses which bars to hide; init() applies it right away.
        ImmersionBar.with(activity).hideBar(barHide).init();
    }

    /**
     * 沉浸状态栏-随模式改变背景及字体颜色
     *
     * @param activity
     */
    public static void statusBarFollowMode(@NonNull Activity activity) {
        // The activity default is lv_default_bg, while the fragment overload with no color uses
        // lv_default_fill.
        statusBarFollowMode(activity, R.color.lv_default_bg);
    }

    /**
     * 沉浸状态栏-自定义背景但不随模式改变及字体颜色
     *
     * @param activity
     * @param isDarkFont 状态栏字体是否可以更改为深色，为true的时候修改为深色，为false的时候修改为浅色
     */
    public static void statusBarFontEnforce(@NonNull Activity activity, boolean isDarkFont) {
        // Fixed fill color with caller-chosen status bar font; fitsSystemWindows(true) keeps the
        // layout from being drawn under the colored bar.
        ImmersionBar.with(activity)
                .statusBarColor(R.color.lv_default_fill)
                .statusBarDarkFont(isDarkFont)
                .navigationBarColor(R.color.lv_default_fill)
                .navigationBarDarkIcon(UiModeUtils.checkStatusBarDarkFont(true))
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 通透状态栏-随模式改变字体颜色
     *
     * @param activity
     */
    public static void statusBarTransparent(@NonNull Activity activity) {
        // Status bar font is dark in light mode and light in dark mode, read from the application
        // instance at call time.
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()))
                .navigationBarColor(R.color.lv_default_fill)
                .navigationBarDarkIcon(UiModeUtils.checkStatusBarDarkFont(true))
                .init();
    }

    /**
     * 通透状态栏-自定义字体颜色且不随模式改变
     *
     * @param activity
     */
    public static void statusBarTransparentAndFontEnforce(@NonNull Activity activity, boolean isDarkFont) {
        // Same as statusBarTransparent except that the font darkness comes from the caller and
        // does not follow the mode.
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(isDarkFont)
                .navigationBarColor(R.color.lv_default_fill)
                .navigationBarDarkIcon(UiModeUtils.checkStatusBarDarkFont(true))
                .init();
    }

    /**
     * 沉浸状态栏-随模式改变背景及字体颜色
     *
     * @param activity
     * @param colorId
     */
    public static void statusBarFollowMode(@NonNull Activity activity, @ColorRes int colorId) {
        // colorId colors both bars; status font and navigation icons are dark only when the app is
        // not in dark mode, so a later mode switch needs another call.
        ImmersionBar.with(activity)
                .statusBarColor(colorId)
                .statusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()))
                .navigationBarColor(colorId)
                .navigationBarDarkIcon(!UiModeUtils.isDarkMode(BaseApp.getInstance()))
                .fitsSystemWindows(true)
                .init();
    }

    //-----------Fragment--------------

    /**
     * 通透状态栏-随模式改变字体颜色
     */
    public static void statusBarTransparent(@NonNull Fragment fragment) {
        // Fragment counterpart of the activity version, with identical settings.
        ImmersionBar.with(fragment)
                .transparentStatusBar()
                .statusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()))
                .navigationBarColor(R.color.lv_default_fill)
                .navigationBarDarkIcon(UiModeUtils.checkStatusBarDarkFont(true))
                .init();
    }

    /**
     * 通透状态栏-自定义字体颜色且不随模式改变
     *
     * @param fragment
     * @param isDarkFont
     */
    public static void statusBarTransparentAndFontEnforce(@NonNull Fragment fragment, boolean isDarkFont) {
        // Fragment counterpart; the font darkness is fixed by the caller.
        ImmersionBar.with(fragment)
                .transparentStatusBar()
                .statusBarDarkFont(isDarkFont)
                .navigationBarColor(R.color.lv_default_fill)
                .navigationBarDarkIcon(UiModeUtils.checkStatusBarDarkFont(true))
                .init();
    }

    /**
     * 沉浸状态栏-自定义背景但不随模式改变及字体颜色
     *
     * @param fragment
     * @param isDarkFont 状态栏字体是否可以更改为深色，为true的时候修改为深色，为false的时候修改为浅色
     */
    public static void statusBarFontEnforce(@NonNull Fragment fragment, boolean isDarkFont) {
        // Fragment counterpart, with the same fill color on both bars and fitsSystemWindows.
        ImmersionBar.with(fragment)
                .statusBarColor(R.color.lv_default_fill)
                .statusBarDarkFont(isDarkFont)
                .navigationBarColor(R.color.lv_default_fill)
                .navigationBarDarkIcon(UiModeUtils.checkStatusBarDarkFont(true))
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 沉浸状态栏-随模式改变背景及字体颜色
     *
     * @param fragment
     */
    public static void statusBarFollowMode(@NonNull Fragment fragment) {
        // Unlike the activity overload with no color, which uses lv_default_bg, this one
        // hard-codes lv_default_fill.
        ImmersionBar.with(fragment)
                .statusBarColor(R.color.lv_default_fill)
                .statusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()))
                .navigationBarColor(R.color.lv_default_fill)
                .navigationBarDarkIcon(!UiModeUtils.isDarkMode(BaseApp.getInstance()))
                .fitsSystemWindows(true)
                .init();
    }
}
