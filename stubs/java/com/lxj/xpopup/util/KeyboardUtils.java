// Stand-in for XPopup 2.x (com.lxj:xpopup, JitPack only, not served by any registry): soft keyboard helpers.
package com.lxj.xpopup.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    public interface OnSoftInputChangedListener {
        /** height: how much of the window the keyboard covers, 0 once it has gone. */
        void onSoftInputChanged(int height);
    }

    private KeyboardUtils() {
    }

    /**
     * Reports each change of the keyboard height over the window, until host leaves its window.
     */
    public static void registerSoftInputChangedListener(Window window, View host, OnSoftInputChangedListener listener) {
        final View decor = window.getDecorView();
        final ViewTreeObserver observer = decor.getViewTreeObserver();
        final int[] lastHeight = {keyboardHeight(decor)};
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            int height = keyboardHeight(decor);
            if (height != lastHeight[0]) {
                lastHeight[0] = height;
                listener.onSoftInputChanged(height);
            }
        };
        observer.addOnGlobalLayoutListener(layoutListener);
        host.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (observer.isAlive()) observer.removeOnGlobalLayoutListener(layoutListener);
                v.removeOnAttachStateChangeListener(this);
            }
        });
    }

    private static int keyboardHeight(View decor) {
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        decor.getLocationOnScreen(location);
        int covered = location[1] + decor.getHeight() - visible.bottom;
        Resources res = decor.getResources();
        int navBarId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // A covered strip no taller than the navigation bar is the bar, not a keyboard.
        return covered > (navBarId != 0 ? res.getDimensionPixelSize(navBarId) : 0) ? covered : 0;
    }

    public static void showSoftInput(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
