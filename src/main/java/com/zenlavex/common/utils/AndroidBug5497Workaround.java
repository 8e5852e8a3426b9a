/*
 * Resizes an Activity's content view by hand when the soft keyboard changes the visible area.
 * assistActivity attaches a global-layout listener to the first child of the content frame. On
 * each layout pass the listener compares the visible height with the last value and sets the
 * child's height to the visible height, or back to MATCH_PARENT. The instance is kept alive only
 * by that listener.
 */
package com.zenlavex.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 沉浸式 / 全屏页面中 adjustResize 不生效（Android issue 5497）时，软键盘弹出后手动缩小内容区的高度，
 * 使输入框（如网页中的输入框）不被键盘遮挡。
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mLayoutParams;
    private final boolean mFullScreen;
    private int mUsableHeightPrevious;

    /**
     * @param fullScreen 内容是否延伸到状态栏下方（透明状态栏），是则可用高度包含状态栏
     */
    public static void assistActivity(Activity activity, boolean fullScreen) {
        // The new object is not stored; its listener alone keeps it reachable, so no reference
        // needs holding.
        new AndroidBug5497Workaround(activity, fullScreen);
    }

    private AndroidBug5497Workaround(Activity activity, boolean fullScreen) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Assumes setContentView has already run, since the content frame's first child must exist
        // here.
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mFullScreen = fullScreen;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Skips layout passes where the visible height is unchanged, which stops requestLayout
        // from retriggering this listener endlessly.
        if (usableHeightNow != mUsableHeightPrevious) {
            // The root view's height serves as the height without a keyboard.
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: root 2000 and visible 1200 give a difference of 800, above 500, so height
            // becomes 1200; visible 1950 gives 50, so MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 键盘弹出
                mLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                mLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            // Stored only after a change, so the next pass compares against the height just
            // applied.
            mUsableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // With fullScreen, r.bottom is measured from the screen top, so the status-bar area
        // counts; otherwise r.top is subtracted to leave it out.
        return mFullScreen ? r.bottom : r.bottom - r.top;
    }
}
