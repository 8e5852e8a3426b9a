/*
 * Hosts the dynamic home screen: four titled pages in a pager linked to a tab bar, a button that
 * opens a bottom sheet for choosing what to publish, and a badge on the third tab. The view is
 * built in onViewCreated, then user-status events and the presenter's recent-data check drive
 * showHasRecentData, which shows or hides that badge. The tab titles list and the badge field are
 * shared by the pager binding, the tab selection listener and selectTab. initView has to run
 * before the presenter check and before selectTab, since both read the tab layout or the titles
 * list.
 */
package com.zenlavex.dynamic.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.loper7.tab_expand.indicator.LinearIndicator;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.MyTabLayoutMediator;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.dynamic.R;
import com.zenlavex.dynamic.databinding.FragTabDynamicBinding;
import com.zenlavex.dynamic.ui.adapter.DynamicTabAdapter;
import com.zenlavex.dynamic.ui.contract.TabDynamicContract;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * DESCRIPTION：动态首页
 */
public class TabDynamicFragment extends BaseBindingFragment<TabDynamicContract.Presenter, FragTabDynamicBinding> implements TabDynamicContract.TabDynamicView {


    /**
     * Filled in initView; its size sets the page count and the valid range in selectTab.
     */
    private List<String> tabTitles;
    /**
     * Created lazily on the first request to show it, then only toggled visible or hidden
     * afterwards.
     */
    private BadgeDrawable badge;

    // 监听用户登录状态变化
    private void observeUserStatus() {
        EventBusHelper.getInstance().toObservable(this,
                UserStatusChangedEvent.class).subscribe(this::onUserStatusChanged).isDisposed();
    }

    // 用户信息变更
    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // Logout events are ignored here, so an existing badge stays as it is until the next
        // check.
        if (PmCacheHelper.getInstance().isUserLogin()) {
            getPresenter().checkRecentData();
        }
    }

    // 初始化视图
    private void initView() {
        tabTitles = new ArrayList<>();
        tabTitles.add("热门");
        tabTitles.add("最新");
        tabTitles.add("关注");
        tabTitles.add("圈子");

        // Four pages with an offscreen limit of three keep every page within reach of whichever
        // page is selected.
        DynamicTabAdapter adapter = new DynamicTabAdapter(this, tabTitles);
        getBinding().dynamicPager.setAdapter(adapter);
        getBinding().dynamicPager.setOffscreenPageLimit(3);
        // The mediator builds one tab per page and names each one through bindTabTitle.
        MyTabLayoutMediator mediator = new MyTabLayoutMediator(getBinding().dynamicTabLayout,
                getBinding().dynamicPager, false,false, this::bindTabTitle);
        mediator.attach();
        // Runs after attach so the loop sees the tabs the mediator just created.
        for (int i = 0; i < getBinding().dynamicTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = getBinding().dynamicTabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Clearing the tooltip on API 26+ means a long press on a tab shows nothing.
                    tab.view.setTooltipText(null);
                }
            }
        }
        styleTabLayout(getBinding().dynamicTabLayout);
        getBinding().dynamicTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 2 is the third title; opening that tab hides its badge.
                if (2 == tab.getPosition()
                    && badge != null && badge.isVisible()) {
                    badge.setVisible(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        getBinding().pushIcon.setOnClickListener(this);
    }

    // 选择发布类型
    private void onPushTypeItemClick(BindViewHolder holder, View v, BasePopupView popupView) {
        // The close button and both publish rows all dismiss the sheet, whether or not the login
        // check passed.
        if (v.getId() == R.id.itv_close) {
            popupView.dismiss();
        } else if (v.getId() == R.id.cly_push_dynamic) {
            //发动态,登录判断
            if (PmAppUtils.checkLogin(getContext())) {
                // The event location is recorded for this fragment before the route is opened.
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(TabDynamicFragment.this, "app::wen@publish_dynamic");
                RouterHelper.getInstance().navigate("/Dynamic/PublishDynamic");
            }
            popupView.dismiss();
        } else if (v.getId() == R.id.cly_push_question) {
            //提问,登录判断
            if (PmAppUtils.checkLogin(getContext())) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(TabDynamicFragment.this, "app::wen@publish_question");
                RouterHelper.getInstance().navigate("/Wen/QuestionPublish");
            }
            popupView.dismiss();
        }
    }

    private void styleTabLayout(TabLayout tabLayout) {
        // 创建指示器
        LinearIndicator indicatorBuilder = new LinearIndicator();
        // 绑定到TabLayout
        indicatorBuilder.bindTabLayout(tabLayout);
        // A radius of 13 dp on a 25 dp high bar is about half its height, giving rounded ends.
        indicatorBuilder
                .setRadius(DensityUtils.dip2px(getContext(), 13))
                .setHeight(DensityUtils.dip2px(getContext(), 25))
                .setWidth(DensityUtils.dip2px(getContext(), 52))
                .bind();

        // 创建文字样式创建器
        com.loper7.tab_expand.text.BaseText textStyleBuilder = new com.loper7.tab_expand.text.BaseText();
        // 绑定到TabLayout
        textStyleBuilder.bindTabLayout(tabLayout);
        // Normal and selected text share size 13, so only boldness tells the selected tab apart.
        textStyleBuilder
                .setNormalTextBold(false)
                .setSelectTextBold(true)
                .setNormalTextSize(13)
                .setSelectTextSize(13)
                .bind();
    }

    private void showPushTypeDialog() {
        // A new dialog is built and shown on each call.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    // The join-days tip is set only when cached user info exists and its join-days
                    // value is not empty.
                    if (PmCacheHelper.getInstance().getUserInfo() != null
                            && !TextUtils.isEmpty(PmCacheHelper.getInstance().getUserInfo().getJoinDays())) {
                        // The tip row gets true when it has text and false otherwise.
                        holder.setText(R.id.tv_join_date_tips, String.format("与你相遇的第%s", PmCacheHelper.getInstance().getUserInfo().getJoinDays()));
                        holder.setGone(R.id.tv_join_date_tips, true);
                    } else {
                        holder.setGone(R.id.tv_join_date_tips, false);
                    }
                })
                .addOnClickListener(R.id.itv_close, R.id.cly_push_dynamic, R.id.cly_push_question)
                .setOnViewClickListener((holder, view, popupView) -> onPushTypeItemClick(holder, view, popupView))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_select_push_type)).show();
    }


    @Override
    public void showHasRecentData(boolean isShow) {
        // True shows the badge, creating it if needed; false hides an existing one and does
        // nothing if it was never created.
        if (isShow) {
            if (badge == null) {
                // Creation waits for a layout pass so the third tab exists and has been measured
                // before the badge is attached.
                getBinding().dynamicTabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 获取第三个选项卡
                        TabLayout.Tab tab = getBinding().dynamicTabLayout.getTabAt(2);
                        // 创建角标
                        if (tab != null) {
                            badge = tab.getOrCreateBadge();
                            badge.setBackgroundColor(Color.RED);
                            badge.setBadgeTextColor(Color.WHITE);
                            badge.setVisible(true);
                        }
                        // The listener removes itself after its first run, so the badge is set up
                        // only once even if layout happens again.
                        getBinding().dynamicTabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else {
                // Later calls reuse the badge created on the first request.
                badge.setVisible(true);
            }
        } else {
            if (badge != null) {
                badge.setVisible(false);
            }
        }
    }

    public void selectTab(int currentTabIndex) {
        // Returns early when there is no view binding.
        if (getBinding() == null) {
            return;
        }
        // Only indexes 0 to 3 are accepted for the four titles; selectTab(4) or selectTab(-1) is
        // ignored.
        if (currentTabIndex >= 0 && currentTabIndex < tabTitles.size()) {
            // Posting delays the page switch until the pager's pending work has run.
            getBinding().dynamicPager.post(() -> {
                setCurrentTab(currentTabIndex);
            });
        }
    }

    @Override
    protected TabDynamicContract.Presenter createPresenter() {
        return new TabDynamicContract.Presenter(this);
    }

    @Override
    protected FragTabDynamicBinding initViewBinding() {
        return FragTabDynamicBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; only the view with id itv_push gets extra handling here.
        super.onClick(v);
        if (v.getId() == R.id.itv_push) {
            if (PmAppUtils.checkLogin(getContext())) {
                showPushTypeDialog();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is built before the first check, because showHasRecentData needs the tab layout
        // and its tabs.
        initView();
        observeUserStatus();
        getPresenter().checkRecentData();
    }


    private void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(tabTitles.get(position));
    }

    private void setCurrentTab(int index) {
        getBinding().dynamicPager.setCurrentItem(index);
    }
}
