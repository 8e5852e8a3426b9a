// Stand-in for april.yun's JPagerSlidingTabStrip (not served by any registry): a horizontally
// scrolling row of tabs, one per page of a ViewPager (titles from getPageTitle, icons from an
// ISlidingTabStrip.IconTabProvider adapter); a tap selects the page and an indicator follows the
// pager under the selected tab. Its look comes from getTabStyleDelegate().
package april.yun;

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

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class JPagerSlidingTabStrip extends HorizontalScrollView implements ISlidingTabStrip {
    private final LinearLayout tabsContainer;
    private final JTabStyleDelegate delegate = new JTabStyleDelegate(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int currentPosition;
    private float currentOffset;

    public JPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public JPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public JTabStyleDelegate getTabStyleDelegate() {
        return delegate;
    }

    @Override
    public void bindViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                scrollToTab(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles();
            }
        });
        currentPosition = pager.getCurrentItem();
        PagerAdapter adapter = pager.getAdapter();
        tabsContainer.removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            if (adapter instanceof IconTabProvider && ((IconTabProvider) adapter).getPageIconResId(i) != 0) {
                tab.setTag(((IconTabProvider) adapter).getPageIconResId(i));
            }
            int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab);
        }
        updateTabStyles();
    }

    /** Applies the delegate's look to the tabs. */
    void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = pager != null && pager.getCurrentItem() == i;
            tab.setLayoutParams(delegate.shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setPadding(delegate.tabPaddingLeftRight, 0, delegate.tabPaddingLeftRight, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, delegate.tabTextSize);
            tab.setTextColor(selected ? delegate.textColorSelected : delegate.textColorNormal);
            int icon = !delegate.notDrawIcon && tab.getTag() instanceof Integer ? (Integer) tab.getTag() : 0;
            tab.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
        invalidate();
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo((int) (tab.getLeft() + offset * tab.getWidth()) - delegate.scrollOffset, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        if (delegate.underlineHeight > 0) {
            paint.setColor(delegate.underlineColor);
            canvas.drawRect(0, height - delegate.underlineHeight, tabsContainer.getWidth(), height, paint);
        }
        View tab = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = currentPosition + 1 < count ? tabsContainer.getChildAt(currentPosition + 1) : null;
        if (next != null && currentOffset > 0) {
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        if (delegate.indicatorWidth > 0) {
            float center = (left + right) / 2f;
            left = center - delegate.indicatorWidth / 2f;
            right = center + delegate.indicatorWidth / 2f;
        }
        if (delegate.indicatorHeight > 0) {
            paint.setColor(delegate.indicatorColor);
            canvas.drawRect(left, height - delegate.indicatorHeight, right, height, paint);
        }
        paint.setColor(delegate.dividerColor);
        for (int i = 0; i < count - 1; i++) {
            float x = tabsContainer.getChildAt(i).getRight();
            canvas.drawRect(x, delegate.dividerPadding, x + 1, height - delegate.dividerPadding, paint);
        }
    }
}
