// Stand-in for april.yun's JPagerSlidingTabStrip library (not served by any registry): the look of a
// JPagerSlidingTabStrip. Sizes are px; each setter redraws the strip.
package april.yun;

import android.graphics.Color;

public class JTabStyleDelegate {
    private final JPagerSlidingTabStrip strip;
    boolean shouldExpand;
    boolean notDrawIcon;
    int tabTextSize = 14;
    int textColorSelected = Color.BLACK;
    int textColorNormal = Color.GRAY;
    int indicatorColor = Color.BLACK;
    int indicatorHeight = 4;
    /** Width of the indicator; the whole tab when 0. */
    int indicatorWidth;
    int underlineColor;
    int underlineHeight;
    int dividerColor;
    int dividerPadding;
    int tabPaddingLeftRight = 24;
    int scrollOffset;

    JTabStyleDelegate(JPagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    private JTabStyleDelegate changed() {
        strip.updateTabStyles();
        return this;
    }

    /** The original's styles differ in how the selected tab is marked; this strip has the indicator style only. */
    public JTabStyleDelegate setJTabStyle(int style) {
        return this;
    }

    /** Whether the tabs share the strip's width equally. */
    public JTabStyleDelegate setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        return changed();
    }

    /** Whether IconTabProvider icons are left out. */
    public JTabStyleDelegate setNotDrawIcon(boolean notDrawIcon) {
        this.notDrawIcon = notDrawIcon;
        return changed();
    }

    public JTabStyleDelegate setTabTextSize(int px) {
        tabTextSize = px;
        return changed();
    }

    public JTabStyleDelegate setTextColor(int selected, int normal) {
        textColorSelected = selected;
        textColorNormal = normal;
        return changed();
    }

    public JTabStyleDelegate setIndicatorColor(int color) {
        indicatorColor = color;
        return changed();
    }

    public JTabStyleDelegate setIndicatorHeight(int px) {
        indicatorHeight = px;
        return changed();
    }

    public JTabStyleDelegate setIndicatorWidth(int px) {
        indicatorWidth = px;
        return changed();
    }

    public JTabStyleDelegate setUnderlineColor(int color) {
        underlineColor = color;
        return changed();
    }

    public JTabStyleDelegate setUnderlineHeight(int px) {
        underlineHeight = px;
        return changed();
    }

    public JTabStyleDelegate setDividerColor(int color) {
        dividerColor = color;
        return changed();
    }

    /** Space above and below the dividers between tabs. */
    public JTabStyleDelegate setDividerPadding(int px) {
        dividerPadding = px;
        return changed();
    }

    public JTabStyleDelegate setTabPaddingLeftRight(int px) {
        tabPaddingLeftRight = px;
        return changed();
    }

    /** How far from the left edge the selected tab is kept when the strip scrolls. */
    public JTabStyleDelegate setScrollOffset(int px) {
        scrollOffset = px;
        return this;
    }

    public JTabStyleDelegate setBackgroundColor(int color) {
        strip.setBackgroundColor(color);
        return this;
    }
}
