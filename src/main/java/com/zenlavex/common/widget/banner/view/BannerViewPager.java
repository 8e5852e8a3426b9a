/*
 * Plain ViewPager subclass with the two standard view constructors, so it can be created in code
 * or inflated from XML.
 */
package com.zenlavex.common.widget.banner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager inside the banner view (view_banner layout).
 */
public class BannerViewPager extends ViewPager {

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
