/*
 * Static helpers that find how many pixels of a window's bottom the soft keyboard covers, and
 * slide a MyBasePopupView's content up just far enough to clear it or back to rest. Both moves
 * animate the content view's translationY over MOVE_DURATION milliseconds.
 */
package com.zenlavex.common.widget.xpopup.uitls;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import com.zenlavex.common.widget.xpopup.core.MyBasePopupView;

/**
 * Description: 弹窗随输入法上移/复位的工具
 */
public class MyPopupUtils {
    private static final int MOVE_DURATION = 200;

    /**
     * 窗口底部被输入法遮住的高度，没有遮挡时为0
     */
    public static int getDecorViewInvisibleHeight(Window window) {
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int[] location = new int[2];
        decorView.getLocationOnScreen(location);
        // The decor view's bottom on screen minus the visible frame's bottom. For example, a decor
        // at 0 that is 2340 tall with a visible bottom of 1400 gives 940; a delta no taller than
        // the navigation bar returns 0.
        int delta = location[1] + decorView.getHeight() - rect.bottom;
        Resources res = decorView.getResources();
        int navBarId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        //不高于导航栏的部分是导航栏，不是输入法
        return delta > (navBarId != 0 ? res.getDimensionPixelSize(navBarId) : 0) ? delta : 0;
    }

    /**
     * 弹窗内容被输入法遮住时上移，刚好露出内容底部
     */
    public static void moveUpToKeyboard(int keyboardHeight, MyBasePopupView popupView) {
        // Nothing moves when no keyboard covers the window, no config is set, or the config turns
        // the move off.
        if (keyboardHeight <= 0 || popupView.popupInfo == null || !popupView.popupInfo.isMoveUpToKeyboard) {
            return;
        }
        View contentView = popupView.getPopupContentView();
        View implView = popupView.getPopupImplView();
        View rootView = popupView.getRootView();
        int[] implLocation = new int[2];
        implView.getLocationOnScreen(implLocation);
        int[] rootLocation = new int[2];
        rootView.getLocationOnScreen(rootLocation);
        //不计已有的上移
        int implBottom = implLocation[1] + implView.getHeight() - (int) contentView.getTranslationY();
        int keyboardTop = rootLocation[1] + rootView.getHeight() - keyboardHeight;
        int overlap = implBottom - keyboardTop;
        // Example: a screen bottom of 1600 with an earlier shift of -200 counts as 1800. A root
        // 2340 tall with a 940 keyboard puts the keyboard top at 1400, so an overlap of 400 moves
        // the content to -400; no overlap resets it to 0.
        contentView.animate().translationY(overlap > 0 ? -overlap : 0).setDuration(MOVE_DURATION).start();
    }

    /**
     * 输入法收起后弹窗回到原位
     */
    public static void moveDown(MyBasePopupView popupView) {
        popupView.getPopupContentView().animate().translationY(0).setDuration(MOVE_DURATION).start();
    }
}
