/*
 * Shows hot-article rankings in three tabs (daily, weekly, monthly) by pairing a ViewPager with a
 * TabLayout. All setup happens in lazyLoad: the title list is built, the pager gets its adapter,
 * the tab indicator and text styles are bound, and then the mediator links the tabs to the pages.
 * The title list is shared by the pager adapter, the mediator's title callback and the selection
 * log, so its order sets each tab's position. No presenter is used.
 */
package com.zenlavex.home.ui.frag;

import android.os.Build;

import com.google.android.material.tabs.TabLayout;
import com.loper7.tab_expand.indicator.LinearIndicator;
import com.loper7.tab_expand.text.BaseText;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.widget.MyTabLayoutMediator;
import com.zenlavex.home.databinding.FragHotArticlesBinding;
import com.zenlavex.home.ui.adapter.HotArticlesTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotArticlesFragment extends BaseBindingFragment<BasePresenter, FragHotArticlesBinding> {

    private List<String> tabTitles;

    @Override
    protected FragHotArticlesBinding initViewBinding() {
        return FragHotArticlesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        tabTitles = new ArrayList<>();
        tabTitles.add("日榜");
        tabTitles.add("周榜");
        tabTitles.add("月榜");
        getBinding().vpHotArticles.setAdapter(new HotArticlesTabAdapter(this, tabTitles));
        // With three pages, a limit of 2 keeps every ranking page alive whichever tab is selected.
        getBinding().vpHotArticles.setOffscreenPageLimit(2);
        setupTabIndicator(getBinding().tabHotArticles);
        setupTabs();
    }

    private void setupTabIndicator(TabLayout tabArticleCardGroup) {
        // The indicator is a rounded 69×24 dp block with a 12 dp radius; tab text stays 12 in both
        // states and is bold only when selected.
        LinearIndicator buildLine = new LinearIndicator();
        //关联TabLayout
        buildLine.bindTabLayout(tabArticleCardGroup);
        buildLine.setRadius(DensityUtils.dip2px(getContext(), 12)).setWidth(DensityUtils.dip2px(getContext(), 69)).setHeight(DensityUtils.dip2px(getContext(), 24)).bind();
        BaseText textStyle = new BaseText();
        textStyle.bindTabLayout(tabArticleCardGroup);
        textStyle.setNormalTextBold(false)
                .setSelectTextBold(true)
                .setNormalTextSize(12)
                .setSelectTextSize(12)
                .bind();
    }

    private void setupTabs() {
        // attach creates the tabs, so the loop below must run after it to find them through
        // getTabCount.
        new MyTabLayoutMediator(getBinding().tabHotArticles, getBinding().vpHotArticles, false, false, (tab, position) -> bindTabTitle(tab, position)).attach();
        for (int i = 0; i < getBinding().tabHotArticles.getTabCount(); i++) {
            TabLayout.Tab tab = getBinding().tabHotArticles.getTabAt(i);
            if (null != tab) {
                tab.view.setLongClickable(false);
                // setTooltipText exists only from API 26, hence the version check; on older
                // versions only the long press is turned off.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null);
                }
            }
        }
        getBinding().tabHotArticles.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The listener only logs the selected position and title; unselect and reselect do
                // nothing.
                LogUtils.logD("TabSelected:  " + tab.getPosition() + "---" + tabTitles.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void bindTabTitle(TabLayout.Tab tab, int position) {
        // The mediator calls this once per page position, so index 0 is titled 日榜, 1 周榜 and 2 月榜.
        tab.setText(tabTitles.get(position));
    }
}
