/*
 * Hosts the class tab screen: a tabbed ViewPager, a text switcher that rotates hot keywords, and
 * entry points for search and the study center. The presenter from createPresenter requests
 * keywords when it is built and calls showHotKeywords. That method merges in saved search history,
 * shuffles the list, posts it as an UpdateHotKeywordsEvent and starts the switcher. onViewCreated
 * subscribes to that event type, so keyword lists posted on the bus rebind the same switcher.
 * lazyLoad builds the pager and tabs, and selectPage does nothing until that has run, because it
 * requires the pager's adapter.
 */
package com.zenlavex.news.ui.frag;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.loper7.tab_expand.indicator.BaseIndicator;
import com.loper7.tab_expand.indicator.LinearIndicator;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.db.dao.SearchHistory;
import com.zenlavex.common.db.util.SearchHistoryDaoUtil;
import com.zenlavex.common.event.main.UpdateHotKeywordsEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.news.R;
import com.zenlavex.news.databinding.FragMainTabClassBinding;
import com.zenlavex.news.ui.adapter.MainTabClassAdapter;
import com.zenlavex.news.ui.contract.MainClassFragContract;

import java.util.Collections;
import java.util.List;

public class MainClassFragment extends BaseBindingFragment<MainClassFragContract.Presenter, FragMainTabClassBinding> implements MainClassFragContract.MainClassView {


    /**
     * Called from onViewCreated, so a new subscription is made each time the fragment's view is
     * created.
     */
    private void subscribeHotKeywordsEvent() {
        EventBusHelper.getInstance().toObservable(this, UpdateHotKeywordsEvent.class)
                .subscribe(updateHotKeywordsEvent -> onHotKeywordsUpdated(updateHotKeywordsEvent))
                .isDisposed();
    }

    /**
     * Null events and empty lists are ignored. Otherwise the switcher is rebound with the same
     * animations, style and 3000 ms interval that showHotKeywords uses, so both paths look alike.
     */
    private void onHotKeywordsUpdated(UpdateHotKeywordsEvent updateHotKeywordsEvent) throws Exception {
        LogUtils.logD("keywords:-------event.getKeywords()：" + updateHotKeywordsEvent);
        if(updateHotKeywordsEvent != null && !ListUtils.isEmpty(updateHotKeywordsEvent.getKeywords())){
            getBinding().tsKeyword.setInAnimation(R.anim.anim_bottom_in)
                    .setOutAnimation(R.anim.anim_top_out)
                    .setTextColor(R.color.text_medium)
                    .setTextSize(12)
                    .setLines(1)
                    .bindData(updateHotKeywordsEvent.getKeywords())
                    .startSwitch(3000L);
        }
    }

    @Override
    protected FragMainTabClassBinding initViewBinding() {
        return FragMainTabClassBinding.inflate(getLayoutInflater());
    }

    /**
     * Draws a 14 by 4 dp skyblue_strong indicator bar under the selected tab, and shows tab text
     * at 16 normal and 18 bold when selected. Each helper is attached to the layout before its
     * settings are applied by bind().
     */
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
        // Ignores indexes outside the pager's page count, and calls made before the binding
        // exists.
        if (getBinding() != null && parentTabIndex >= 0 && getBinding().vpMainClass.getAdapter() != null && parentTabIndex < getBinding().vpMainClass.getAdapter().getCount()) {
            getBinding().vpMainClass.setCurrentItem(parentTabIndex);
            getBinding().tabMainClass.selectTab(getBinding().tabMainClass.getTabAt(parentTabIndex));
            // The page is set again on the pager's message queue so the selection is reapplied
            // after pending work; for example, with a three-page adapter, selectPage(1, 0) moves
            // to page 1, selects tab 1, and then sets page 1 once more.
            getBinding().vpMainClass.post(() -> setCurrentPage(parentTabIndex));
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Top padding of the status bar height plus 10 dp and bottom padding of 4 dp are added
        // only when a positive status bar height is reported; otherwise the layout's own padding
        // stays.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            getBinding().clyToolbarClass.setPadding(0, statusBarHeight + DensityUtils.dip2px(getContext(), 10), 0, DensityUtils.dip2px(getContext(),4));
        }
        // Initial switcher text, shown until a keyword list is bound.
        getBinding().tsKeyword.setText("产品经理");
        MainTabClassAdapter adapter = new MainTabClassAdapter(getChildFragmentManager());
        getBinding().vpMainClass.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so nearby tabs are not
        // rebuilt when switching.
        getBinding().vpMainClass.setOffscreenPageLimit(2);
        getBinding().vpMainClass.canSmoothScroll(false);
        setupTabIndicator(getBinding().tabMainClass);
        // 关联视图和ViewPager
        getBinding().tabMainClass.setupWithViewPager(getBinding().vpMainClass, false);
        // 解决点击长按文字停留显示文字问题
        for (int i = 0; i < getBinding().tabMainClass.getTabCount(); i++) {
            TabLayout.Tab tab = getBinding().tabMainClass.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                // setTooltipText exists only from API 26, so on older devices disabling the long
                // click alone has to stop the popup.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null);
                }
            }
        }
        // Both views use the fragment as their listener, and onClick tells them apart by view id.
        getBinding().llySearch.setOnClickListener(this);
        getBinding().itvStudyCenter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int resId = v.getId();
        if (resId == R.id.lly_search) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this,"app::square@search");
            RouterHelper.getInstance().navigate("/Search/Search");
        } else if (resId == R.id.itv_study_center) {
            // The study center page opens only when isLogin returns true; when it returns false,
            // this method does nothing further.
            if(PmAppUtils.isLogin(getContext(),true)){
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this,"app::course@study_center");
                RouterHelper.getInstance().navigate("/Common/CommonWeb","web_title","学习中心","web_url", Configs.LINK.STUDY_CENTER_URL);
            }

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeHotKeywordsEvent();
    }

    @Override
    public void showHotKeywords(List<String> list) {
        // The list passed in is changed in place: history names that are not already present are
        // appended, then the whole list is shuffled. For example, keywords [a, b] and history [b,
        // c] become [a, b, c] before the shuffle.
        if (!ListUtils.isEmpty(list)) {
            List<SearchHistory> searchHistories = new SearchHistoryDaoUtil(getContext())
                    .queryAllSearchHistory(true);
            if(!ListUtils.isEmpty(searchHistories)){
                for(SearchHistory searchHistory : searchHistories){
                    if(!list.contains(searchHistory.getName())){
                        list.add(searchHistory.getName());
                    }
                }
            }
            Collections.shuffle(list);
            LogUtils.logD("keywords:-------" + JsonUtils.parseToJson(list));
            // The merged, shuffled list goes out on the bus before it is bound here, so any
            // subscriber receives the same order shown by this switcher.
            EventBusHelper.getInstance().post(new UpdateHotKeywordsEvent(list));
            getBinding().tsKeyword.setInAnimation(R.anim.anim_bottom_in)
                    .setOutAnimation(R.anim.anim_top_out)
                    .setTextColor(R.color.text_medium)
                    .setTextSize(12)
                    .setLines(1)
                    .bindData(list)
                    .startSwitch(3000L);
        }
    }

    /**
     * Runs from the runnable posted by selectPage, after the binding has been checked.
     */
    private void setCurrentPage(final int position) {
        getBinding().vpMainClass.setCurrentItem(position);
    }

    @Override
    protected MainClassFragContract.Presenter createPresenter() {
        // Building the presenter starts the hot keyword request, so showHotKeywords may be called
        // soon after the fragment is created.
        return new MainClassFragContract.Presenter(this);
    }

}
