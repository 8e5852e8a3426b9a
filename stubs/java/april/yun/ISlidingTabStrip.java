// Stand-in for april.yun's JPagerSlidingTabStrip library (not served by any registry): what a sliding
// tab strip offers, and the interface a pager adapter implements to give its tabs icons.
package april.yun;

import androidx.viewpager.widget.ViewPager;

public interface ISlidingTabStrip {

    /** Implemented by a PagerAdapter whose tabs show an icon beside the title. */
    interface IconTabProvider {
        /** Icons for the tab's states; null for none. */
        int[] getPageIconResIds(int position);

        /** The tab's icon, 0 for none. */
        int getPageIconResId(int position);
    }

    /** Shows one tab per page of the pager's adapter and follows the pager. */
    void bindViewPager(ViewPager pager);

    JTabStyleDelegate getTabStyleDelegate();
}
