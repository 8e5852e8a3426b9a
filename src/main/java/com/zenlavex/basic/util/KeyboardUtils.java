/*
 * Shows, hides and toggles the soft keyboard through InputMethodManager, and watches a window for
 * changes in keyboard height. The Activity overloads pick the focused view, or the decor view when
 * nothing has focus, and pass it to the View overloads. Those return silently when the context or
 * view is null. The change listener works out the keyboard height from how much of the decor view
 * the visible display frame leaves uncovered.
 */
package com.zenlavex.basic.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyboardUtils {

    /** 软键盘高度变化回调，height 为 0 表示已收起 */
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = getImm(context);
        if (imm == null || view == null) {
            return;
        }
        // The input method only opens for the view that holds focus, so focusability and focus are
        // forced first.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        showSoftInput(activity, view);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = getImm(context);
        if (imm == null || view == null) {
            return;
        }
        // Hiding works through the window token, so any attached view of that window will do; a
        // detached view has a null token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(activity, view);
    }

    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = getImm(context);
        if (imm != null) {
            imm.toggleSoftInput(0, 0);
        }
    }

    /**
     * 监听 Activity 的软键盘弹出/收起，高度有变化时回调
     */
    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        // A one-element array lets the lambda update the last height. It starts at the current
        // height, so the listener fires only on later changes, not when it is registered.
        final int[] lastHeight = {getSoftInputHeight(decorView)};
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Global layout runs on every layout pass; comparing with lastHeight filters out
            // passes where the keyboard did not move.
            int height = getSoftInputHeight(decorView);
            if (height != lastHeight[0]) {
                lastHeight[0] = height;
                listener.onSoftInputChanged(height);
            }
        });
    }

    /** 窗口被遮住的高度，不超过导航栏高度时视为键盘未弹出 */
    private static int getSoftInputHeight(View decorView) {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // The covered height is the gap between the decor view's bottom and the bottom of the
        // visible frame. The navigation bar height serves only as a threshold: with a 126-pixel
        // bar, a covered height of 126 gives 0, while 900 gives the full 900.
        int covered = decorView.getBottom() - rect.bottom;
        Resources res = Resources.getSystem();
        int navId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        int navHeight = navId > 0 ? res.getDimensionPixelSize(navId) : 0;
        return covered > navHeight ? covered : 0;
    }

    private static InputMethodManager getImm(Context context) {
        return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
