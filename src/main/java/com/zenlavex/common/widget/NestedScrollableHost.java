/*
 * Finds the nearest ViewPager2 ancestor and, while its first child can scroll either way along the
 * pager's axis, asks the ancestors not to intercept touches. On ACTION_DOWN it records the start
 * point and blocks interception outright. On ACTION_MOVE, once movement passes the touch slop, it
 * lifts the block for gestures across the pager's axis and keeps it along the axis only while the
 * child can scroll the way the finger moves. Whether this view intercepts is left to FrameLayout's
 * default.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Wraps a scrollable child inside a ViewPager2 scrolling the same way: while the child can still
 * scroll in the gesture's direction, the pager is kept from taking the touch.
 */
public class NestedScrollableHost extends FrameLayout {
    private final int touchSlop;
    private float startX;
    private float startY;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Climbs the view tree; ends with null at the root, whose parent is not a View.
     */
    private ViewPager2 findParentPager() {
        View v = (View) getParent();
        while (v != null && !(v instanceof ViewPager2)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return (ViewPager2) v;
    }

    private boolean canChildScroll(int orientation, float delta) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null) {
            return false;
        }
        // A finger moving by a positive delta drags content the other way, so the scroll direction
        // is the negated sign; e.g. dx = +30 checks canScrollHorizontally(-1).
        int direction = (int) -Math.signum(delta);
        return orientation == ViewPager2.ORIENTATION_HORIZONTAL
                ? child.canScrollHorizontally(direction) : child.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        ViewPager2 pager = findParentPager();
        if (pager != null) {
            int orientation = pager.getOrientation();
            // A child that cannot scroll either way along the pager's axis leaves every touch to
            // the normal intercept rules.
            if (canChildScroll(orientation, -1f) || canChildScroll(orientation, 1f)) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = e.getX();
                    startY = e.getY();
                    // The request goes through the direct parent and on up the ancestors, so the
                    // pager is reached however deep it is.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = e.getX() - startX;
                    float dy = e.getY() - startY;
                    boolean horizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
                    // The along-axis movement is halved, so it counts only when over twice the
                    // cross movement; e.g. a horizontal pager with dx 20 and dy 15 compares 10
                    // with 15 and treats it as across.
                    float scaledDx = Math.abs(dx) * (horizontal ? 0.5f : 1f);
                    float scaledDy = Math.abs(dy) * (horizontal ? 1f : 0.5f);
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        if (horizontal == (scaledDy > scaledDx)) {
                            // Gesture across the pager's direction: leave it to the others.
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            // Along the axis: keep the pager out only while the child can still
                            // scroll in the finger's direction, so at the child's edge the pager
                            // takes over.
                            getParent().requestDisallowInterceptTouchEvent(canChildScroll(orientation, horizontal ? dx : dy));
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
