/*
 * Scrollable row of TextView tabs, one per page of the attached ViewPager's adapter, titled by
 * getPageTitle. The pager's scroll callbacks store the current page and offset, scroll the row to
 * keep that tab centred and redraw. onDraw paints an underline along the row, an indicator
 * interpolated between the current and next tab, and 1px dividers. Page selection and the text
 * setters restyle every tab through styleTab, which subclasses override. Tabs are rebuilt only by
 * notifyDataSetChanged, so it must be called again after the adapter's pages change.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.R;

/**
 * Scrollable row of text tabs for a ViewPager (titles from the adapter's getPageTitle), with an
 * indicator under the current tab that follows the page scroll, a full-width underline and
 * dividers between tabs.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Holds only tab TextViews; updateTabStyles and indicatorBounds cast children to TextView.
     */
    protected final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * Page to the left of the current scroll as given by onPageScrolled; the indicator starts at
     * its tab.
     */
    private int currentPosition;
    /**
     * Fraction 0..1 of the way to the next page, used to interpolate the indicator.
     */
    private float currentPositionOffset;
    /** true: tabs share the width equally; false: each tab wraps its title. */
    protected boolean weightTabs;
    /** true: the indicator spans the tab; false: it spans the title text (or indicatorWidth). */
    protected boolean indicatorFullTab = true;
    /**
     * Used only when indicatorFullTab is false; 0 or less falls back to the measured title width.
     */
    protected int indicatorWidth;
    private int indicatorColor;
    private int indicatorHeight;
    private int underlineColor = 0x1A000000;
    private int underlineHeight;
    private int dividerColor = 0x1A000000;
    private int dividerPadding;
    private final int tabPadding;
    protected int textSize;
    protected int textColor;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets weighted tabs stretch across the strip when their content is narrower than it.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; clearing the flag lets the underline, indicator and
        // dividers paint.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorColor = ContextCompat.getColor(context, R.color.skyblue_strong);
        indicatorHeight = DensityUtils.dip2px(context, 2);
        underlineHeight = DensityUtils.dip2px(context, 1);
        dividerPadding = DensityUtils.dip2px(context, 12);
        tabPadding = DensityUtils.dip2px(context, 12);
        textSize = DensityUtils.dip2px(context, 15);
        textColor = ContextCompat.getColor(context, R.color.text_strong);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // The scroll target follows the share of the current tab's width crossed, so
                    // the row slides smoothly during a swipe.
                    scrollToChild(position, (int) (positionOffset * tab.getWidth()));
                }
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Only styles change on selection; the indicator position comes from
                // onPageScrolled.
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        // Rebuilding every tab means layout params always follow the current weightTabs value.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            // Uses the pager's default setCurrentItem, which animates the change.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab, weightTabs
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Puts the indicator under the pager's current page before any scroll callback arrives.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    protected void updateTabStyles() {
        // -1 with no pager, so no tab is styled as selected.
        int selected = pager == null ? -1 : pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            styleTab((TextView) tabsContainer.getChildAt(i), i == selected);
        }
    }

    protected void styleTab(TextView tab, boolean selected) {
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tab.setTextColor(textColor);
    }

    private void scrollToChild(int position, int offset) {
        View tab = tabsContainer.getChildAt(position);
        // Centres the tab; e.g. strip 400 wide, tab at left 500 and 100 wide, offset 0: 500 - 150
        // = 350, placing the tab at 150..250 on screen. smoothScrollTo clamps to the scroll range.
        smoothScrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
    }

    /** Left and right of the indicator under a tab. */
    private float[] indicatorBounds(View tab) {
        float left = tab.getLeft();
        float right = tab.getRight();
        if (!indicatorFullTab) {
            // Indicator width is indicatorWidth if set, else the title's text width, centred on
            // the tab; e.g. a tab at 100..220 with a 60px title gives 130..190.
            float width = indicatorWidth > 0 ? indicatorWidth
                    : ((TextView) tab).getPaint().measureText(((TextView) tab).getText().toString());
            float center = (left + right) / 2f;
            left = center - width / 2f;
            right = center + width / 2f;
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // In the layout editor, or with no tabs, only the scroll view itself is drawn.
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();
        paint.setColor(underlineColor);
        // Drawn in content coordinates, so the underline spans the whole row and scrolls with the
        // tabs.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        // Clamped in case the stored page lies past the last tab after a rebuild with fewer pages.
        View current = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
        float[] bounds = indicatorBounds(current);
        // Moves each edge toward the next tab's; e.g. 0..100 with next 100..250 at offset 0.4
        // gives 40..160.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            float[] next = indicatorBounds(tabsContainer.getChildAt(currentPosition + 1));
            bounds[0] += (next[0] - bounds[0]) * currentPositionOffset;
            bounds[1] += (next[1] - bounds[1]) * currentPositionOffset;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(bounds[0], height - indicatorHeight, bounds[1], height, paint);
        paint.setColor(dividerColor);
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            // A 1px divider at each tab's right edge, inset vertically by dividerPadding; the last
            // tab gets none.
            canvas.drawRect(tab.getRight(), dividerPadding, tab.getRight() + 1, height - dividerPadding, paint);
        }
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorHeight(int heightPx) {
        indicatorHeight = heightPx;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        invalidate();
    }

    public void setUnderlineHeight(int heightPx) {
        underlineHeight = heightPx;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerPadding(int paddingPx) {
        dividerPadding = paddingPx;
        invalidate();
    }

    /** Title size in pixels. */
    public void setTextSize(int textSizePx) {
        textSize = textSizePx;
        updateTabStyles();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabStyles();
    }
}
