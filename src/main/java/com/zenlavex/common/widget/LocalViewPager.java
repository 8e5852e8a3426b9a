package com.zenlavex.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose setCurrentItem(int) can be told to jump without the smooth scroll.
 */
public class LocalViewPager extends ViewPager {
    private boolean smoothScroll = true;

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
        super.setCurrentItem(item, smoothScroll);
    }
}
