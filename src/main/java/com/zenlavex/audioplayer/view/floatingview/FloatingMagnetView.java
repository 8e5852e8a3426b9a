/*
 * Frame layout that the user drags vertically within its parent, handled by its own touch events.
 * onTouchEvent records the start point on down and moves the view on each move, consuming every
 * event. handleTouchEvent takes events from elsewhere on the page and reports whether a move lands
 * outside this view.
 */
package com.zenlavex.audioplayer.view.floatingview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 可上下拖动的悬浮窗容器
 */
public class FloatingMagnetView extends FrameLayout {

    protected MagnetViewListener mMagnetViewListener;
    private float downRawY;
    private float downY;

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        this.mMagnetViewListener = listener;
    }

    /**
     * 页面上的触摸：在悬浮窗之外滑动时返回 true（用于收起悬浮窗）
     */
    public boolean handleTouchEvent(MotionEvent event) {
        // Only move events count, and a view without a parent never reports a touch as outside.
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || getParent() == null) {
            return false;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Both the rectangle and the raw event positions are in screen coordinates, so they can be
        // compared directly.
        Rect rect = new Rect(location[0], location[1], location[0] + getWidth(), location[1] + getHeight());
        return !rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawY = event.getRawY();
                downY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured in raw screen coordinates from the down point, so it
                // stays correct while the view moves. For example, with a parent of 1000 and a
                // view of 200, y is clamped to 0 to 800.
                float y = downY + event.getRawY() - downRawY;
                View parent = (View) getParent();
                if (parent != null) {
                    y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                }
                setY(y);
                break;
        }
        // Returns true for every action, so the down is consumed and the following moves reach
        // this view.
        return true;
    }
}
