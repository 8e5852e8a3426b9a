/*
 * Builds the tab strip and pager of the dry-goods home section: a fixed set of header tabs, then
 * one tab per article type delivered to showArticleTypes. The tab mediator names tabs from
 * tabTitles through bindTabTitle, so each later change to that list is followed by
 * notifyDataSetChanged. A red badge on the follow tab mirrors hasRecentlyData, which
 * showRecentlyDataState sets and which selecting that tab clears. The more button opens a bottom
 * dialog of all tabs, and picking one calls selectTab.
 */
package com.zenlavex.home.ui.frag;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.loper7.tab_expand.indicator.LinearIndicator;
import com.loper7.tab_expand.text.BaseText;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.article.ArticleTypesEntity;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.widget.MyTabLayoutMediator;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.home.R;
import com.zenlavex.home.databinding.FragTabDryGoodsBinding;
import com.zenlavex.home.ui.adapter.ColumnCategoryAdapter;
import com.zenlavex.home.ui.adapter.DryGoodsTabAdapter;
import com.zenlavex.home.ui.contract.TabDryGoodsFragContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“干货”：最新、推荐、快讯、关注、热榜，其后为各文章类型；审核中不显示“推荐”
 */
public class TabDryGoodsFragment extends BaseBindingFragment<TabDryGoodsFragContract.Presenter, FragTabDryGoodsBinding>
        implements TabDryGoodsFragContract.DryGoodsView {
    /**
     * The follow tab is found by title, not by index, because it sits at index 3, or at 2 when the
     * review state drops the recommend tab.
     */
    private static final String TAB_FOLLOW = "关注";

    /**
     * The adapter holds this same list: fixed tabs first, then one title per article type.
     */
    private List<String> tabTitles;
    /**
     * The number of fixed tabs, 5 or 4 under review. Type tabs start at this index, and
     * showArticleTypes keeps every title before it.
     */
    private int headerTabCount;
    private DryGoodsTabAdapter adapter;
    /** 关注的作者是否有最近更新（“关注”tab 角标） */
    private boolean hasRecentlyData;

    @Override
    protected TabDryGoodsFragContract.Presenter createPresenter() {
        return new TabDryGoodsFragContract.Presenter(this);
    }

    @Override
    protected FragTabDryGoodsBinding initViewBinding() {
        return FragTabDryGoodsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because showArticleTypes and updateFollowBadge use the
        // tabTitles, adapter and tab layout it sets up.
        initView();
        // Each UserStatusChangedEvent re-checks the follow badge through onUserStatusChanged.
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(this::onUserStatusChanged).isDisposed();
        getPresenter().loadArticleTypes(true);
        getPresenter().checkRecentlyData();
    }

    private void initView() {
        tabTitles = new ArrayList<>();
        tabTitles.add("最新");
        if (!CommonConfigCheckHelper.getInstance().checkUnderReviewState(getContext())) {
            tabTitles.add("推荐");
        }
        tabTitles.add("快讯");
        tabTitles.add(TAB_FOLLOW);
        tabTitles.add("热榜");
        headerTabCount = tabTitles.size();

        adapter = new DryGoodsTabAdapter(this, tabTitles);
        getBinding().dryGoodsViewPager.setAdapter(adapter);
        getBinding().dryGoodsTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        new MyTabLayoutMediator(getBinding().dryGoodsTabLayout, getBinding().dryGoodsViewPager, true, false, this::bindTabTitle).attach();
        styleTabLayout(getBinding().dryGoodsTabLayout);
        getBinding().dryGoodsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Opening the follow tab clears its badge.
                if (hasRecentlyData && tab.getPosition() == tabTitles.indexOf(TAB_FOLLOW)) {
                    hasRecentlyData = false;
                    updateFollowBadge();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        getBinding().moreIconTextView.setOnClickListener(this);
    }

    private void styleTabLayout(TabLayout tabLayout) {
        // Draws a 12 by 3 dp indicator line under the selected tab. The text keeps the same 14.4
        // size in both states and turns bold only when selected.
        LinearIndicator indicator = new LinearIndicator();
        indicator.bindTabLayout(tabLayout);
        indicator.setColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong))
                .setHeight(DensityUtils.dip2px(getContext(), 3.0f))
                .setWidth(DensityUtils.dip2px(getContext(), 12.0f))
                .bind();
        BaseText text = new BaseText();
        text.bindTabLayout(tabLayout);
        text.setNormalTextBold(false)
                .setSelectTextBold(true)
                .setNormalTextSize(14.4f)
                .setSelectTextSize(14.4f)
                .bind();
    }

    /**
     * Called by the mediator for every tab, also when the type tabs are added later.
     */
    private void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(tabTitles.get(position));
        // Long press is disabled, and on API 26 and above, where setTooltipText exists, the
        // tooltip is cleared, so holding a tab shows nothing.
        tab.view.setLongClickable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tab.view.setTooltipText(null);
        }
    }

    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // Only a logged-in user is re-checked; on logout the badge keeps its last state.
        if (PmCacheHelper.getInstance().isUserLogin()) {
            getPresenter().checkRecentlyData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.itv_more) {
            showColumnCategoryDialog();
        }
    }

    /**
     * 栏目分类：点击某一栏目即切换到该 tab
     */
    private void showColumnCategoryDialog() {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    RecyclerView rcyCategory = holder.getView(R.id.rcy_category);
                    rcyCategory.setLayoutManager(new GridLayoutManager(getContext(), 4));
                    // The dialog gets a copy of the titles, the header count and the current page,
                    // so later type updates do not change an open dialog.
                    ColumnCategoryAdapter categoryAdapter = new ColumnCategoryAdapter(getContext(), rcyCategory,
                            new ArrayList<>(tabTitles), headerTabCount, getBinding().dryGoodsViewPager.getCurrentItem());
                    categoryAdapter.setOnItemClickListener((a, view, position) -> {
                        // The dialog closes before the switch. The grid position equals the tab
                        // index because the copy keeps the order of tabTitles.
                        popupView.dismiss();
                        selectTab(position);
                    });
                })
                .addOnClickListener(R.id.itv_close)
                .setOnViewClickListener((holder, view, popupView) -> popupView.dismiss())
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_edit_column_category)).show();
    }

    /**
     * 选中“干货”下的 tab；超出范围的索引被忽略
     */
    public void selectTab(int index) {
        // Ignores calls made before the titles exist or while the binding is null; index 0 is the
        // first header tab.
        if (getBinding() == null || tabTitles == null || index < 0 || index >= tabTitles.size()) {
            return;
        }
        // The switch is posted to the pager's message queue, so it runs on a later pass rather
        // than inside the caller. Passing false jumps without the scroll animation.
        getBinding().dryGoodsViewPager.post(() -> getBinding().dryGoodsViewPager.setCurrentItem(index, false));
    }

    @Override
    public void showRecentlyDataState(boolean canViewRecently) {
        hasRecentlyData = canViewRecently;
        updateFollowBadge();
    }

    @Override
    public void showArticleTypes(List<ArticleTypesEntity> dataList, boolean fromCache, boolean from) {
        // Only fresh results are written to the cache; cached ones are shown as they are.
        if (!fromCache) {
            PmCacheHelper.getInstance().updateArticleTypeList(dataList);
        }
        // Drops the old type titles but keeps the header, so repeated calls do not add tabs twice.
        // For example, with 5 header tabs and 8 titles, indexes 5 to 7 are removed.
        tabTitles.subList(headerTabCount, tabTitles.size()).clear();
        for (ArticleTypesEntity type : dataList) {
            tabTitles.add(type.getName());
        }
        // The adapter gets the types for its pages, and the notify call makes the pager and
        // mediator pick up the new count and titles.
        adapter.setArticleTypes(dataList);
        adapter.notifyDataSetChanged();
        // The mediator rebuilds the tabs, so the badge is put back on the new follow tab.
        updateFollowBadge();
    }

    /**
     * The badge is set after layout, once the tab view can anchor it.
     */
    private void updateFollowBadge() {
        getBinding().dryGoodsTabLayout.post(() -> {
            // The index is found at run time. getTabAt returns null for -1 or for an index past
            // the tab count, so a missing tab leaves nothing to badge.
            TabLayout.Tab tab = getBinding().dryGoodsTabLayout.getTabAt(tabTitles.indexOf(TAB_FOLLOW));
            if (tab == null) {
                return;
            }
            if (hasRecentlyData) {
                // getOrCreateBadge reuses an existing badge. With no number set, it draws as a
                // plain red dot.
                BadgeDrawable badge = tab.getOrCreateBadge();
                badge.setBackgroundColor(Color.RED);
                badge.setVisible(true);
            } else {
                tab.removeBadge();
            }
        });
    }
}
