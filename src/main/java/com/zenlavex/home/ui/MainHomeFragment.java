/*
 * Runs the home screen: a recommend tab strip over a ViewPager, a rotating search keyword, and a
 * no-network tip bar. onViewCreated builds the views in initView and then subscribes to event-bus
 * events for login changes, return to foreground and network changes, which trigger presenter
 * reloads or toggle the tip bar. The presenter calls back into showHotKeywords and showUiConfig,
 * which feed the keyword switcher and apply grayscale to the fragment's root view. selectTab lets
 * outside code jump to a page and pass a sub-tab index to the first two child fragments.
 */
package com.zenlavex.home.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.util.NetworkUtils;

import com.google.android.material.tabs.TabLayout;
import com.loper7.tab_expand.indicator.LinearIndicator;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.common.db.dao.SearchHistory;
import com.zenlavex.common.db.util.SearchHistoryDaoUtil;
import com.zenlavex.common.entity.other.GlobalConfigEntity;
import com.zenlavex.common.event.AppFrontBackEvent;
import com.zenlavex.common.event.NetWorkStateChangeEvent;
import com.zenlavex.common.event.main.UpdateHotKeywordsEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.ViewGrayscaleUtils;
import com.zenlavex.home.R;
import com.zenlavex.home.databinding.FragMainHomeBinding;
import com.zenlavex.home.ui.adapter.MainTabRecommendAdapter;
import com.zenlavex.home.ui.contract.MainHomeFragContract;
import com.zenlavex.home.ui.frag.TabDryGoodsFragment;
import com.zenlavex.home.ui.frag.TabTopicListFragment;

import java.util.Collections;
import java.util.List;

/**
 * 首页推荐
 *
 */
public class MainHomeFragment extends BaseBindingFragment<MainHomeFragContract.Presenter, FragMainHomeBinding>
        implements MainHomeFragContract.MainHomeView {

    /**
     * Created in initView and null before that, which selectTab guards against.
     */
    private MainTabRecommendAdapter adapter;
    /**
     * Set in onViewCreated, so a showUiConfig call arriving earlier leaves the screen in colour.
     */
    private View contentView;//用于全局首页灰色效果

    /**
     * 订阅事件
     */
    private void observeEvents() {
        // Made once per onViewCreated, after initView, because each handler reads views from the
        // binding.
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(event -> onUserStatusChanged(event)).isDisposed();
        EventBusHelper.getInstance().toObservable(this, AppFrontBackEvent.class).subscribe(event -> onAppFrontBack(event)).isDisposed();
        EventBusHelper.getInstance().toObservable(this, NetWorkStateChangeEvent.class).subscribe(event -> onNetworkStateChanged(event)).isDisposed();
    }

    /**
     * 用户登录状态更改时调用
     *
     */
    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // Both reloads run only when the cache reports a logged-in user; a logout event triggers
        // no request.
        if (PmCacheHelper.getInstance().isUserLogin()) {
            getPresenter().loadRecommend();
            getPresenter().loadRecommendRelationship();
        }
    }

    /**
     * 应用前后台切换时调用
     *
     */
    private void onAppFrontBack(AppFrontBackEvent event) throws Exception {
        // Only a return to the foreground with a logged-in user reloads; going to the background
        // does nothing.
        if (event.isFront() && PmCacheHelper.getInstance().isUserLogin()) {
            getPresenter().loadRecommend();
        }
    }

    /**
     * 网络状态变更时调用
     *
     */
    private void onNetworkStateChanged(NetWorkStateChangeEvent event) throws Exception {
        switch (event.getNetworkState()) {
            // Only the NONE state shows the tip bar; every other state hides it.
            case NONE:
                getBinding().llyNetTips.setVisibility(View.VISIBLE);
                break;
            default:
                getBinding().llyNetTips.setVisibility(View.GONE);
                break;
        }
    }

    private void initView() {
        setupTabIndicator(getBinding().tabMainRecommend);
        //StatusBar
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        // Top padding equals the status bar height and bottom padding is 4dp; with a height of 0
        // the toolbar keeps its layout padding.
        if (statusBarHeight > 0) {
            getBinding().clyToolbarRecommend.setPadding(0, statusBarHeight, 0, DensityUtils.dip2px(getContext(), 4.0f));
        }
        adapter = new MainTabRecommendAdapter(getChildFragmentManager(), getContext());
        getBinding().vpMainRecommend.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // tabs does not recreate their fragments.
        getBinding().vpMainRecommend.setOffscreenPageLimit(3);
        // Tabs are generated from the adapter's pages here, so the loop below sees the full tab
        // count.
        getBinding().tabMainRecommend.setupWithViewPager(getBinding().vpMainRecommend, false);
        for (int i = 0; i < getBinding().tabMainRecommend.getTabCount(); i++) {
            TabLayout.Tab tab = getBinding().tabMainRecommend.getTabAt(i);
            if (tab != null) {
                // Disables long press and, from API 26 where tooltips exist, clears the tooltip
                // that would show the tab title.
                tab.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null);
                }
            }
        }

        getBinding().tabMainRecommend.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.logD("onTabSelected:---------" + tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.logD("onTabReselected:---------" + tab);
            }
        });
        getBinding().llySearch.setOnClickListener(view -> onSearchClick(view));
        // Placeholder keyword shown until showHotKeywords binds a real list.
        getBinding().tsKeyword.setText("产品经理");
        // Net Tips
        getBinding().llyNetTips.setOnClickListener(view -> onWifiSettingsClick(view));
        // Initial state of the tip bar, read from the current network capability rather than
        // waiting for a change event.
        getBinding().llyNetTips.setVisibility(NetworkUtils.hasNetworkCapability(BaseApp.getInstance()) ? View.GONE : View.VISIBLE);
    }

    /**
     * 搜索点击事件
     *
     */
    private void onSearchClick(View view) {
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "app::home@search");
        // The keyword the switcher is showing becomes the search tag; with no current view the
        // search page opens without one.
        TextView textView = (TextView) getBinding().tsKeyword.getCurrentView();
        if (textView != null) {
            RouterHelper.getInstance().navigate("/Search/Search", "tag", textView.getText().toString());
        } else {
            RouterHelper.getInstance().navigate("/Search/Search");
        }
    }

    /**
     * 设置Tab指示器
     *
     */
    private void setupTabIndicator(TabLayout tabLayout) {
        //设置Tab指示器样式
        com.loper7.tab_expand.indicator.BaseIndicator tabIndicator = new LinearIndicator();
        tabIndicator.bindTabLayout(tabLayout);
        // The indicator is a 14dp by 4dp bar in the skyblue_strong colour.
        tabIndicator.setColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong))
                .setHeight(DensityUtils.dip2px(getContext(), 4.0f))
                .setWidth(DensityUtils.dip2px(getContext(), 14.0f))
                .bind();
        //设置TabItem文本变化
        com.loper7.tab_expand.text.BaseText tabIndicatorText = new com.loper7.tab_expand.text.BaseText();
        tabIndicatorText.bindTabLayout(tabLayout);
        // Selected tab text is bold at 18.24 while the others are regular at 16.32, so selection
        // changes both weight and size.
        tabIndicatorText.setNormalTextBold(false)
                .setSelectTextBold(true)
                .setNormalTextSize(16.32f)
                .setSelectTextSize(18.24f)
                .bind();
    }

    @Override
    public void showUiConfig(GlobalConfigEntity.UiConfig uiConfig) {
        // Grayscale is applied only when the root view exists and the config asks for it; a false
        // flag does not undo an earlier grayscale.
        if (contentView != null && uiConfig != null && uiConfig.isAppGrayscale()) {
            ViewGrayscaleUtils.setGrayscale(contentView);
        }
    }

    @Override
    protected MainHomeFragContract.Presenter createPresenter() {
        return new MainHomeFragContract.Presenter(this);
    }

    @Override
    protected FragMainHomeBinding initViewBinding() {
        return FragMainHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before initView so showUiConfig can reach the root once the views are set up.
        contentView = view;
        initView();
        observeEvents();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Re-reads the network state each time the fragment becomes visible, whether or not a
        // change event arrived.
        getBinding().llyNetTips.setVisibility(NetworkUtils.hasNetworkCapability(getContext()) ? View.GONE : View.VISIBLE);
    }

    /**
     * 选中选项卡
     *
     */
    public void selectTab(int pageIndex, int homeTab) {
        // Does nothing when the binding is missing or pageIndex falls outside 0 to page count
        // minus 1. homeTab is passed on only for pages 0 and 1, and only when the child fragment
        // has the expected type.
        if (getBinding() != null && adapter != null && pageIndex >= 0 && pageIndex < adapter.getCount()) {
            // Page and tab are set directly, then the page is set again in a posted call that runs
            // after work already queued on the pager.
            getBinding().vpMainRecommend.setCurrentItem(pageIndex);
            getBinding().tabMainRecommend.selectTab(getBinding().tabMainRecommend.getTabAt(pageIndex));
            getBinding().vpMainRecommend.post(() -> scrollToPage(pageIndex));
            if (pageIndex == 0) {
                if (adapter != null) {
                    // Each page is cast only after an instanceof check, so an unexpected page type
                    // drops homeTab without error.
                    if (adapter.getItem(0) instanceof TabDryGoodsFragment) {
                        ((TabDryGoodsFragment) adapter.getItem(0)).selectTab(homeTab);
                    }
                }
            } else if (pageIndex == 1) {
                if (adapter != null) {
                    if (adapter.getItem(1) instanceof TabTopicListFragment) {
                        ((TabTopicListFragment) adapter.getItem(1)).selectPage(homeTab);
                    }
                }
            }
        }
    }

    @Override
    public void showHotKeywords(List<String> keywords) {
        // When ListUtils.isEmpty reports the list empty, nothing changes and the switcher keeps
        // its current text.
        if (!ListUtils.isEmpty(keywords)) {
            SearchHistoryDaoUtil daoUtil = new SearchHistoryDaoUtil(getContext());
            List<SearchHistory> histories = daoUtil.queryAllSearchHistory(true);
            if (!ListUtils.isEmpty(histories)) {
                for (SearchHistory searchHistory : histories) {
                    // History names are appended to the caller's list only if not already there;
                    // for keywords [a, b] and history [b, c] the list becomes [a, b, c] before
                    // shuffling, so the list must accept add.
                    if (!keywords.contains(searchHistory.getName())) {
                        keywords.add(searchHistory.getName());
                    }
                }
            }
            // Shuffles in place, so the event posted below and the switcher both get the same
            // shuffled list object.
            Collections.shuffle(keywords);
            LogUtils.logD("keywords:-------" + JsonUtils.parseToJson(keywords));
            EventBusHelper.getInstance().post(new UpdateHotKeywordsEvent(keywords));
            // Binds the merged list to the switcher with one-line text of size 12 and starts
            // switching with a 3000 ms argument.
            getBinding().tsKeyword.setInAnimation(R.anim.anim_bottom_in)
                    .setOutAnimation(R.anim.anim_top_out)
                    .setTextColor(R.color.text_medium)
                    .setTextSize(12)
                    .setLines(1)
                    .bindData(keywords).startSwitch(3000L);
        }
    }

    /**
     * 无线网络设置点击事件
     *
     */
    private void onWifiSettingsClick(View view) {
        // Opens the system wireless settings screen from the tip bar.
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    private void scrollToPage(int position) {
        // Runs from the post in selectTab, after queued pager work, repeating the page choice made
        // there.
        getBinding().vpMainRecommend.setCurrentItem(position);
    }
}
