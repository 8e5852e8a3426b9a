/*
 * Hosts the square tab screen: a tabbed ViewPager with the same status bar padding and tab styling
 * as the class screen, plus a search entry. No presenter is created. The pager adapter is kept in
 * a field so selectPage can pass a child tab index to the page fragment it selects. lazyLoad
 * builds the adapter, pager and tabs, and selectPage does nothing until that has run.
 */
package com.zenlavex.news.ui.frag;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.loper7.tab_expand.indicator.BaseIndicator;
import com.loper7.tab_expand.indicator.LinearIndicator;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.dynamic.ui.TabDynamicFragment;
import com.zenlavex.news.R;
import com.zenlavex.news.databinding.FragMainTabSquareBinding;
import com.zenlavex.news.ui.adapter.MainTabSquareAdapter;
import com.zenlavex.relationship.ui.TabRelationshipFragment;

public class MainSquareFragment extends BaseBindingFragment<BasePresenter, FragMainTabSquareBinding> {

    /**
     * Stays null until lazyLoad runs; selectPage checks this before it looks up page fragments.
     */
    private MainTabSquareAdapter adapter;

    @Override
    protected FragMainTabSquareBinding initViewBinding() {
        return FragMainTabSquareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this fragment runs without a presenter.
        return null;
    }

    private void setupTabIndicator(TabLayout tabLayout) {
        BaseIndicator indicatorExpand = new LinearIndicator();
        indicatorExpand.bindTabLayout(tabLayout);
        indicatorExpand.setColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong))
                .setHeight(DensityUtils.dip2px(getContext(),4))
                .setWidth(DensityUtils.dip2px(getContext(),14))
                .bind();

        com.loper7.tab_expand.text.BaseText ts = new com.loper7.tab_expand.text.BaseText();
        ts.bindTabLayout(tabLayout);
        ts.setNormalTextBold(false)
                .setSelectTextBold(true)
                .setNormalTextSize(16f)
                .setSelectTextSize(18f)
                .bind();
    }

    public void selectPage(int parentTabIndex, int childTabIndex) {
        // Indexes below zero or at or above the adapter's page count are ignored, as are calls
        // made before the binding or adapter exists.
        if (getBinding() != null && parentTabIndex >= 0 && getBinding().vpMainSquare.getAdapter() != null && parentTabIndex < getBinding().vpMainSquare.getAdapter().getCount()) {
            getBinding().vpMainSquare.setCurrentItem(parentTabIndex);
            getBinding().tabMainSquare.selectTab(getBinding().tabMainSquare.getTabAt(parentTabIndex));
            getBinding().vpMainSquare.post(() -> setCurrentPage(parentTabIndex));


            // Page 0 passes childTabIndex to TabDynamicFragment.selectTab and page 1 passes it to
            // TabRelationshipFragment.setCurrentTab. Each instanceof check skips the call if that
            // page is a different type. Any other index only moves the pager.
            switch (parentTabIndex) {
                case 0:
                    if (adapter != null && adapter.getItem(0) instanceof TabDynamicFragment) {
                        ((TabDynamicFragment) adapter.getItem(0)).selectTab(childTabIndex);
                    }
                    break;
                case 1:
                    if (adapter != null && adapter.getItem(1) instanceof TabRelationshipFragment) {
                        ((TabRelationshipFragment) adapter.getItem(1)).setCurrentTab(childTabIndex);
                    }
                    break;
            }
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            // Padding is added only when a positive status bar height is reported: the status bar
            // height plus 10 dp at the top and 4 dp at the bottom.
            getBinding().clyToolbarSquare.setPadding(0, statusBarHeight + DensityUtils.dip2px(getContext(), 10), 0, DensityUtils.dip2px(getContext(),4));
        }
        // Stored in the field before it is set on the pager, so selectPage can reach its pages.
        adapter = new MainTabSquareAdapter(getChildFragmentManager());
        getBinding().vpMainSquare.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one, so switching nearby tabs does not
        // rebuild them.
        getBinding().vpMainSquare.setOffscreenPageLimit(2);
        getBinding().vpMainSquare.canSmoothScroll(false);
        setupTabIndicator(getBinding().tabMainSquare);
        // 关联视图和ViewPager
        getBinding().tabMainSquare.setupWithViewPager(getBinding().vpMainSquare, false);
        // 解决点击长按文字停留显示文字问题
        for (int i = 0; i < getBinding().tabMainSquare.getTabCount(); i++) {
            TabLayout.Tab tab = getBinding().tabMainSquare.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                // setTooltipText exists only from API 26, so on older devices only the long click
                // is disabled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null);
                }
            }
        }
        getBinding().itvSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int resId = v.getId();
        if (resId == R.id.itv_search) {
            // Records the event location before leaving for the search page.
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this,"app::square@search");
            RouterHelper.getInstance().navigate("/Search/Search");
        }
    }

    private void setCurrentPage(final int position) {
        getBinding().vpMainSquare.setCurrentItem(position);
    }

}
