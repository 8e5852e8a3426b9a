/*
 * Hosts a tab strip linked to a ViewPager2 of relationship pages, with three or four tabs
 * depending on checkUnderReviewState. onViewCreated calls initView, which builds the title list,
 * installs the adapter, links tabs to pages through MyTabLayoutMediator and styles the indicator
 * and text. setCurrentTab takes an index counted over the four-tab layout and maps it onto the
 * tabs actually shown.
 */
package com.zenlavex.relationship.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.loper7.tab_expand.indicator.LinearIndicator;
import com.loper7.tab_expand.text.BaseText;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.widget.MyTabLayoutMediator;
import com.zenlavex.relationship.databinding.FragTabRelationshipsBinding;
import com.zenlavex.relationship.ui.adapter.RelationshipTabAdapter;
import com.zenlavex.relationship.ui.contract.TabRelationshipContract;

import java.util.ArrayList;
import java.util.List;

public class TabRelationshipFragment extends BaseBindingFragment<TabRelationshipContract.Presenter, FragTabRelationshipsBinding> implements TabRelationshipContract.TabRelationshipView {

    private List<String> tabTitles;

    private void initView() {
        tabTitles = new ArrayList<>();

        // The first title is added only when the check returns false; when it is left out, every
        // later tab sits one position lower.
        if(!CommonConfigCheckHelper.getInstance().checkUnderReviewState(getContext())){
            tabTitles.add("推荐");
        }
        tabTitles.add("好友");
        tabTitles.add("关注");
        tabTitles.add("粉丝");

        RelationshipTabAdapter adapter = new RelationshipTabAdapter(this,tabTitles);
        getBinding().viewPager.setAdapter(adapter);
        // With at most four tabs and a limit of three pages on each side, every page stays within
        // range of the current one, so none are dropped while switching.
        getBinding().viewPager.setOffscreenPageLimit(3);
        new MyTabLayoutMediator(getBinding().tabLayout,getBinding().viewPager,false, false,(tab,position)->{
            bindTabTitle(tab,position);
        }).attach();

        for (int i = 0; i < getBinding().tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = getBinding().tabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                // setTooltipText exists only from API 26, hence the guard; together with disabling
                // long-click this clears the tab's hold-to-show tooltip.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null);
                }
            }
        }

        setupTabIndicator(getBinding().tabLayout);

    }

    private void setupTabIndicator(TabLayout mTabLayout) {

        LinearIndicator indicatorHelper = new LinearIndicator();
        // 设置 TabLayout
        indicatorHelper.bindTabLayout(mTabLayout);
        // 设置指示器
        indicatorHelper.setRadius(DensityUtils.dip2px(getContext(),13)).setHeight(DensityUtils.dip2px(getContext(),25)).setWidth(DensityUtils.dip2px(getContext(),52)).bind();
        // 设置 Tab 文字样式
        BaseText textViewStyle = new BaseText();
        textViewStyle.bindTabLayout(mTabLayout);
        textViewStyle.setNormalTextBold(false).setSelectTextBold(true).setNormalTextSize(13f).setSelectTextSize(13f).bind();
    }

    public void setCurrentTab(int index){
        // Example: with three tabs, index 2 becomes 1, the second tab shown, while index 0 is not
        // shifted and stays 0. tabTitles is read here, so initView must already have run.
        if(tabTitles.size()==3&&index>0){
            index--;
        }

        if(getBinding()!=null){
            int position = index;
            if(position>=0&& position<tabTitles.size()){
                // Posting defers the switch to a later turn of the pager's message queue, after
                // pending layout; a position outside tabTitles is dropped silently.
                getBinding().viewPager.post(()-> selectTabAt(position));
            }
        }
    }

    private void selectTabAt(int position) {
        // 先选中 TabLayout 的 Tab，再更新 ViewPager2
        getBinding().tabLayout.selectTab(getBinding().tabLayout.getTabAt(position));
        // 更新 ViewPager2
        getBinding().viewPager.setCurrentItem(position);

    }

    @Override
    protected FragTabRelationshipsBinding initViewBinding() {
        return FragTabRelationshipsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    private void bindTabTitle(TabLayout.Tab tab, int position) {
        // position indexes tabTitles directly, so the mediator must never ask for a position at or
        // beyond the list's size.
        tab.setText(tabTitles.get(position));
    }

    @Override
    protected TabRelationshipContract.Presenter createPresenter() {
        return new TabRelationshipContract.Presenter(this);
    }
}
