/*
 * Shows a two-tab pager of topic lists, one tab for article topics and one for Q&A topics. All
 * setup runs in onLazyBeforeView, not onViewCreated. It fills tabTitles, installs the pager
 * adapter, styles the tab indicator and text, then links tabs to pages through the mediator. The
 * mediator's title callback reads tabTitles, so the list must be filled before initTabLayout runs.
 * selectPage lets outside callers switch tab and page together once that setup has run.
 */
package com.zenlavex.home.ui.frag;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.loper7.tab_expand.indicator.LinearIndicator;
import com.loper7.tab_expand.text.BaseText;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.widget.MyTabLayoutMediator;
import com.zenlavex.home.databinding.FragTabTopicListBinding;
import com.zenlavex.home.ui.adapter.TopicListTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章、问答 tab 列表页面
 */
public class TabTopicListFragment extends BaseBindingFragment<BasePresenter, FragTabTopicListBinding> {

    /**
     * Tab labels indexed by tab position; stays null until onLazyBeforeView fills it.
     */
    private List<String> tabTitles;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected FragTabTopicListBinding initViewBinding() {
        return FragTabTopicListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initTabIndicator(TabLayout tabLayout) {
        LinearIndicator indicator = new LinearIndicator();
        indicator.bindTabLayout(tabLayout);
        // Sizes are given in dp and converted to pixels for the screen density. A 13dp radius on a
        // 75dp-wide, 25dp-high bar rounds the highlight drawn behind the selected tab.
        indicator
                .setRadius(DensityUtils.dip2px(getContext(), 13.0f))
                .setWidth(DensityUtils.dip2px(getContext(), 75.0f))
                .setHeight(DensityUtils.dip2px(getContext(), 25.0f))
                .bind();
        BaseText t = new BaseText();
        t.bindTabLayout(tabLayout);
        // Normal and selected sizes are equal, so only the bold weight marks the selected tab.
        t.setNormalTextBold(false)
                .setSelectTextBold(true)
                .setNormalTextSize(12.48f)
                .setSelectTextSize(12.48f)
                .bind();
    }

    private void initTabLayout() {
        // The last argument gives each tab its text by looking up its position in tabTitles.
        MyTabLayoutMediator tabLayoutMediator = new MyTabLayoutMediator(getBinding().topicsTabLayout, getBinding().topicsViewPager, false, false, this::bindTabTitle);
        tabLayoutMediator.attach();
        //消除长按tab弹出toast
        for (int i = 0; i < getBinding().topicsTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = getBinding().topicsTabLayout.getTabAt(i);
            if (tab != null) {
                View view = tab.view;
                view.setLongClickable(false);
                // Tooltip text exists only from API 26, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    view.setTooltipText(null);
                }
            }
        }
    }


    @Override
    public void onLazyBeforeView() {
        super.onLazyBeforeView();
        tabTitles = new ArrayList<>();
        tabTitles.add("文章专题");
        tabTitles.add("问答专题");

        getBinding().topicsViewPager.setAdapter(new TopicListTabAdapter(this, tabTitles));
        // With only two pages, a limit of 2 keeps both topic pages alive while switching between
        // them.
        getBinding().topicsViewPager.setOffscreenPageLimit(2);
        getBinding().topicsViewPager.requestDisallowInterceptTouchEvent(false);

        initTabIndicator(getBinding().topicsTabLayout);
        initTabLayout();
    }

    /**
     * Ignores calls made before the binding exists or before an adapter is set, and calls with an
     * out-of-range index. For example, if the adapter reports 2 items, only 0 and 1 get through.
     */
    public void selectPage(int index) {
        if (getBinding() == null) {
            return;
        }
        if (index < 0) {
            return;
        }
        if (getBinding().topicsViewPager.getAdapter() == null) {
            return;
        }
        if (index >= getBinding().topicsViewPager.getAdapter().getItemCount()) {
            return;
        }
        getBinding().topicsTabLayout.selectTab(getBinding().topicsTabLayout.getTabAt(index));
        getBinding().topicsViewPager.setCurrentItem(index);
    }

    private void bindTabTitle(TabLayout.Tab tab, int position) {
        // position must be below tabTitles.size(), or get throws IndexOutOfBoundsException.
        String title = tabTitles.get(position);
        tab.setText(title);
    }

}
