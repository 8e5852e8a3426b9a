package com.zenlavex.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager whose current tab has its own text colour and style, laid out per
 * IndicatorMode.
 */
public class TabPageIndicator extends PagerSlidingTabStrip {
    private int textColorSelected;
    private int textStyle = Typeface.NORMAL;
    private int textStyleSelected = Typeface.BOLD;

    /**
     * WEIGHT: tabs share the width equally; NOWEIGHT: each tab wraps its title.
     * SAME: the indicator is as wide as the tab; NOSAME: as wide as the title (or setIndicatorWidth).
     */
    public enum IndicatorMode {
        MODE_WEIGHT_NOEXPAND_SAME,
        MODE_WEIGHT_NOEXPAND_NOSAME,
        MODE_NOWEIGHT_NOEXPAND_NOSAME
    }

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColorSelected = textColor;
    }

    public void setIndicatorMode(IndicatorMode mode) {
        weightTabs = mode != IndicatorMode.MODE_NOWEIGHT_NOEXPAND_NOSAME;
        indicatorFullTab = mode == IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME;
        notifyDataSetChanged();
    }

    public void setIndicatorWidth(int widthPx) {
        indicatorWidth = widthPx;
        invalidate();
    }

    public void setTextColorSelected(int color) {
        textColorSelected = color;
        updateTabStyles();
    }

    /** Typeface styles (Typeface.NORMAL, BOLD...) of the other tabs and of the current one. */
    public void setTextStyle(int style, int selectedStyle) {
        textStyle = style;
        textStyleSelected = selectedStyle;
        updateTabStyles();
    }

    @Override
    protected void styleTab(TextView tab, boolean selected) {
        super.styleTab(tab, selected);
        if (selected) {
            tab.setTextColor(textColorSelected);
        }
        tab.setTypeface(Typeface.defaultFromStyle(selected ? textStyleSelected : textStyle));
    }
}
