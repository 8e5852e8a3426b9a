// Stand-in for loper7 tab_expand's BaseIndicator (not served by any registry): builds the drawable a
// material TabLayout draws under its selected tab, with the colour, width and height asked for.
package com.loper7.tab_expand.indicator;

import android.graphics.drawable.Drawable;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseIndicator {
    protected TabLayout tabLayout;
    protected Integer color;
    /** Width of the indicator in px; the whole tab when unset. */
    protected int width = -1;
    /** Height in px; the TabLayout's current indicator height when unset. */
    protected int height = -1;

    public void bindTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public BaseIndicator setColor(int color) {
        this.color = color;
        return this;
    }

    public BaseIndicator setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseIndicator setHeight(int height) {
        this.height = height;
        return this;
    }

    /** The indicator drawn over the bounds the TabLayout gives it (the selected tab's width). */
    protected abstract Drawable createDrawable();

    /** Installs the indicator on the bound TabLayout. Without a colour the TabLayout's indicator colour tints it. */
    public void bind() {
        if (height < 0) {
            Drawable old = tabLayout.getTabSelectedIndicator();
            height = old.getBounds().height() > 0 ? old.getBounds().height() : Math.max(0, old.getIntrinsicHeight());
        }
        tabLayout.setSelectedTabIndicator(createDrawable());
        tabLayout.setSelectedTabIndicatorHeight(height);
        if (color != null) {
            tabLayout.setSelectedTabIndicatorColor(color);
        }
    }
}
