/*
 * Keeps a TabLayout and a ViewPager2 in step. attach registers a page callback that slides the tab
 * indicator while the pager scrolls and selects the matching tab when a page is chosen, plus a tab
 * listener that turns the pager to the tapped tab. populateTabsFromPagerAdapter builds one tab per
 * adapter item and hands each to the strategy to configure. With autoRefresh, every adapter data
 * change rebuilds all tabs; otherwise callers rebuild by calling populateTabsFromPagerAdapter
 * after changing the adapter.
 */
package com.zenlavex.common.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Links a TabLayout to a ViewPager2 (tabs made from the pager's adapter, each configured by the
 * strategy; selecting a tab turns the page and turning the page moves the indicator).
 * Unlike the material mediator, the tabs can be rebuilt on demand with populateTabsFromPagerAdapter.
 */
public final class MyTabLayoutMediator {
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final boolean autoRefresh;
    private final boolean smoothScroll;
    private final TabConfigurationStrategy strategy;
    /**
     * Guards attach against a second run, which would register every listener twice.
     */
    private boolean attached;

    public interface TabConfigurationStrategy {
        void onConfigureTab(@NonNull TabLayout.Tab tab, int position);
    }

    /**
     * smoothScroll decides whether tab taps animate the page change; autoRefresh decides whether
     * adapter changes rebuild the tabs.
     */
    public MyTabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, boolean autoRefresh,
                               boolean smoothScroll, @NonNull TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.autoRefresh = autoRefresh;
        this.smoothScroll = smoothScroll;
        this.strategy = strategy;
    }

    /** Needs the pager's adapter to be set; call once. */
    public void attach() {
        if (attached) {
            throw new IllegalStateException("MyTabLayoutMediator is already attached");
        }
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("MyTabLayoutMediator attached before ViewPager2 has an adapter");
        }
        attached = true;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // updateSelectedText is false, so only the indicator moves during a drag; tab
                // selection changes in onPageSelected.
                tabLayout.setScrollPosition(position, positionOffset, false);
            }

            @Override
            public void onPageSelected(int position) {
                // Skips an already selected tab, which stops the round trip with onTabSelected,
                // and skips a page that has no tab yet, e.g. before tabs are rebuilt after an
                // insert.
                if (tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                    tabLayout.selectTab(tabLayout.getTabAt(position));
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Runs for user taps and for the selectTab calls in this class alike.
                viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (autoRefresh) {
            // Every kind of change, even one changed item, triggers a full rebuild of all tabs.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    populateTabsFromPagerAdapter();
                }
            });
        }
        // Builds the first set of tabs and selects the tab of the pager's current page.
        populateTabsFromPagerAdapter();
        // updateSelectedText is true so the indicator and selected text match the current page
        // without waiting for a scroll callback.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, true);
    }

    /** Rebuilds the tabs from the adapter's item count and selects the current page's tab. */
    public void populateTabsFromPagerAdapter() {
        // Tabs are cleared before the adapter check, so a pager without an adapter ends up with no
        // tabs.
        tabLayout.removeAllTabs();
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            // Added with setSelected false so adding does not select tabs one by one and turn the
            // pager; the single selection happens below.
            tabLayout.addTab(tab, false);
        }
        // Clamps the page to the last tab, e.g. page 5 with 3 tabs selects tab 2; with no tabs
        // current is -1 and nothing is selected.
        int current = Math.min(viewPager.getCurrentItem(), tabLayout.getTabCount() - 1);
        if (current >= 0 && current != tabLayout.getSelectedTabPosition()) {
            tabLayout.selectTab(tabLayout.getTabAt(current));
        }
    }
}
