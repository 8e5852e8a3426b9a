/*
 * A ViewPager with two switches. canSmoothScroll decides whether setCurrentItem(int) animates, and
 * disableLeftRightScroll stops swiping by refusing touch events while leaving page changes from
 * code working.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose setCurrentItem(int) can be told to jump without the smooth scroll, and whose
 * swiping can be turned off.
 */
public class LocalViewPager extends ViewPager {
    private boolean smoothScroll = true;
    private boolean swipeEnabled = true;

    public LocalViewPager(Context context) {
        super(context);
    }

    public LocalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void canSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the one-argument form uses the flag; setCurrentItem(int, boolean) still does what
        // the caller asks.
        super.setCurrentItem(item, smoothScroll);
    }

    /** 禁止左右滑动翻页（仍可通过 setCurrentItem 切换） */
    public void disableLeftRightScroll() {
        swipeEnabled = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, false is returned without calling super, so the pager never takes touches
        // from its children and they still get taps and scrolls.
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The pager's own touch handling is skipped when swiping is off.
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
