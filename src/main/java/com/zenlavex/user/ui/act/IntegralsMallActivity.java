/*
 * Shows the points mall: the presenter loads goods grouped by category, and the activity drops
 * empty categories, fills a vertical list and builds a matching tab switch, then keeps the two in
 * step. Tapping a tab smooth-scrolls the list to that category, and a manual scroll moves the tab;
 * the scrolling flag stops the two from driving each other. Item taps and finished exchanges
 * arrive as event-bus events. Bounty items go through a presenter permission check whose answer
 * returns to showPermissionResult and a confirm dialog, while other items open detail pages. The
 * app bar's collapse offset sets the toolbar colours and the status bar font.
 */
package com.zenlavex.user.ui.act;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.entity.user.IntegralGoodsEntity;
import com.zenlavex.common.event.user.ClickIntegralMallItemEvent;
import com.zenlavex.common.event.user.ExchangeGoodsEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.common.widget.MultiSwitch;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActIntegralMallBinding;
import com.zenlavex.user.ui.adapter.IntegralGoodsCategoryAdapter;
import com.zenlavex.user.ui.contract.IntegralsMallContract;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Registered with ARouter under this path, with the login extra set on the route.
 */
@Route(path = "/User/IntegralsMall", extras = ARouterExtras.IS_LOGIN)
public class IntegralsMallActivity extends BaseBindingUiActivity<IntegralsMallContract.Presenter, ActIntegralMallBinding> implements IntegralsMallContract.IntegralsMallView {

    /**
     * Last font state sent to changeStatusBarDarkFont, so the call is made only when the app bar
     * crosses the 20% threshold and not on every offset change.
     */
    private boolean statusBarDarkFont;
    /**
     * Replaced on each successful load. The scroll listener reads it to find the first visible
     * position, and it stays null until goods have been shown.
     */
    private LinearLayoutManager layoutManager;

    /**
     * True from a tab pick until the list goes idle. While it is set, onScrolled leaves the tab
     * switch alone, so a programmatic scroll does not flick the tab through the categories it
     * passes.
     */
    private boolean scrolling;
    /**
     * Guards the app bar and scroll listeners so that reloads, such as one after an exchange, do
     * not add them a second time.
     */
    private boolean listenersBound;
    /**
     * Cached first visible list position, used as the category index and compared against the tab
     * switch.
     */
    private int currentCategory = 0;

    /**
     * Bounty item the user last tapped; it is kept for the permission dialog and the
     * question-publish navigation.
     */
    private IntegralGoodsEntity.IntegralMallGoodsBean.ItemsBean selectedItem;

    /**
     * Scales the colour's existing alpha rather than replacing it. For example, opaque 0xFF336699
     * with alpha 0.5 gives 255 * 0.5 = 127.5, truncated to 127, so the result is 0x7F336699.
     */
    public int withAlpha(int color, float alpha) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alphaInt = (int) (Color.alpha(color) * alpha);
        return Color.argb(alphaInt, red, green, blue);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the spacer view to the status bar by mutating its existing layout params in place;
        // when the reported height is 0 the layout's own height is kept.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getBinding().statusBarView.getLayoutParams();
            params.height = StatusBarUtils.getStatusBarHeight();
        }
        subEvent();
    }

    private void subEvent() {
        // doOnNext takes the handlers as consumers, which may throw; that is why both handlers
        // declare Exception.
        EventBusHelper.getInstance().toObservable(this, ExchangeGoodsEvent.class).doOnNext(this::onExchangeGoodsEvent).subscribe();
        EventBusHelper.getInstance().toObservable(this, ClickIntegralMallItemEvent.class).doOnNext(this::onClickIntegralMallItem).subscribe();
    }

    private void onExchangeGoodsEvent(ExchangeGoodsEvent event) throws Exception {
        // A completed exchange changes the available points and possibly stock, so the whole list
        // is reloaded and passes back through showGoodsList.
        getPresenter().loadIntegralGoods();
    }


    private void onClickIntegralMallItem(ClickIntegralMallItemEvent event) throws Exception {

        if (event.getItemsBean() != null) {

            // Any species type not listed here, and virtual items whose type is neither 2 nor 3,
            // fall through and do nothing.
            switch (event.getSpeciesType()) {

                case "bounty":

                    EventTrackingHelper.newInstance(getApplicationContext()).updatePageLastEventLocation(this, "user::integrals_mall@question_reward_amount_items");

                    // Only bounty items are stored, because their flow continues asynchronously in
                    // showPermissionResult and navigateToQuestionPublish.
                    selectedItem = event.getItemsBean();

                    // The presenter's answer arrives in showPermissionResult.
                    getPresenter().checkGoodsPermission(selectedItem.getId());

                    break;

                case "virtual":

                    EventTrackingHelper.newInstance(getApplicationContext()).updatePageLastEventLocation(this, "user::integrals_mall@virtual_goods_items");

                    if (2 == event.getItemsBean().getType()) {
                        RouterHelper.getInstance().navigate("/User/ExchangeCourseDetail", "goodsId", event.getItemsBean().getId());
                    } else if (3 == event.getItemsBean().getType()) {
                        RouterHelper.getInstance().navigate("/User/ExchangeCouponDetail", "goodsId", event.getItemsBean().getId());
                    }

                    break;

                case "material":

                    EventTrackingHelper.newInstance(getApplicationContext()).updatePageLastEventLocation(this, "user::integrals_mall@substance_goods_items");

                    RouterHelper.getInstance().navigate("/User/ExchangeMaterialDetail", "goodsId", event.getItemsBean().getId());

                    break;
            }
        }

    }

    private void bindListeners() {

        // setOnClickListener replaces any earlier listener, so these three may run on every load.
        // The listeners added below stack, so they are guarded.
        getBinding().backButton.setOnClickListener(this);
        getBinding().getIntegralTips.setOnClickListener(this);
        getBinding().exchangeRecordsLayout.setOnClickListener(this);
        if (listenersBound) {
            return;
        }
        listenersBound = true;
        getBinding().appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);

        getBinding().exchangeGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle ends a tab-driven scroll, which lets manual scrolling update the tabs
                // again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;
                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Treats the first visible adapter position as the category index. For example,
                // when position 2 becomes the top item, the tab switch moves to its third entry.
                if (!scrolling && layoutManager != null && currentCategory != layoutManager.findFirstVisibleItemPosition()) {
                    currentCategory = layoutManager.findFirstVisibleItemPosition();
                    if (currentCategory != getBinding().goodsCategorySwitch.getCurrentItem()) {
                        getBinding().goodsCategorySwitch.setCurrentItem(currentCategory);
                    }
                }
            }
        });
    }

    void smoothScrollToCategory(int index) {

        // The snap-to-start scroller puts the target category at the top of the list instead of
        // scrolling only until it becomes visible.
        RecyclerView.SmoothScroller smoothScroller = new PositionSmoothScroller(this);
        smoothScroller.setTargetPosition(index);

        if (getBinding().exchangeGoodsList.getLayoutManager() != null) {
            getBinding().exchangeGoodsList.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }

    static class PositionSmoothScroller extends LinearSmoothScroller {

        public PositionSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // Aligns the target's top edge with the list's top edge.
            return SNAP_TO_START;
        }
    }

    @Override
    protected void initImmersionBar() {

         // Also called from showGoodsList after the list is built, to restore the transparent
         // status bar that showToolbarWithStatusBar may have changed.
         ImmersionBarUtil.statusBarTransparentAndFontEnforce(this, false);
    }

    @Override
    protected void afterBaseUiInit() {
        // The screen uses its own toolbar inside the binding; the base page toolbar comes back
        // only for the empty state.
        mPageToolbar.setVisibility(View.GONE);
    }

    @Override
    public void retryLoad() {
        getPresenter().loadIntegralGoods();
    }

    @Override
    protected IntegralsMallContract.Presenter createPresenter() {
        // The presenter keeps this view and calls back showGoodsList and showPermissionResult.
        return new IntegralsMallContract.Presenter(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: back closes the screen, the tips label opens the points-tips
        // dialog, and the records row opens the exchange records page.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.itv_back) {
            finish();
        }  else if (id == R.id.tv_get_integral_tips) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "user::integrals_mall@get_integrals_tips");
            showGetIntegralTips();
        } else if (id == R.id.lly_exchange_records) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "user::integrals_mall@exchange_records");
            RouterHelper.getInstance().navigate("/User/ExchangeRecords");
        }
    }

    @Override
    public ActIntegralMallBinding initViewBinding() {
        return ActIntegralMallBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showGoodsList(IntegralGoodsEntity integralGoodsEntity, boolean succeed) {

        // A failed load shows the error view, and retryLoad asks for the data again.
        if (succeed) {

            // The count is written only when not negative. Otherwise the label keeps its current text.
            if (integralGoodsEntity.getAvailableIntegral() >= 0) {
                getBinding().availableIntegral.setText(String.valueOf(integralGoodsEntity.getAvailableIntegral()));
            }

            if (!ListUtils.isEmpty(integralGoodsEntity.getIntegralMallGoods())) {

                // showContent runs before filtering, so when every category turns out empty,
                // showEmptyView below replaces it.
                showContent();

                List<IntegralGoodsEntity.IntegralMallGoodsBean> integralMallGoodsBeanList = new ArrayList<>();

                // 去掉没有数据的类型
                for (int i = 0; i < integralGoodsEntity.getIntegralMallGoods().size(); i++) {

                    if (!ListUtils.isEmpty(integralGoodsEntity.getIntegralMallGoods().get(i).getItems())) {
                        integralMallGoodsBeanList.add(integralGoodsEntity.getIntegralMallGoods().get(i));
                    }
                }

                if (!ListUtils.isEmpty(integralMallGoodsBeanList)) {

                    // A fresh layout manager is made on each load, and the scroll listener reads
                    // it through the field.
                    layoutManager = new LinearLayoutManager(this);
                    getBinding().exchangeGoodsList.setLayoutManager(layoutManager);
                    // The adapter is built with the list, which it is given directly; nothing here
                    // keeps the instance.
                    new IntegralGoodsCategoryAdapter(getBinding().exchangeGoodsList, integralMallGoodsBeanList);
                    // The tabs are built from the same filtered list, so tab index i matches list
                    // position i.
                    setupCategorySwitch(integralMallGoodsBeanList);

                    bindListeners();

                    mPageToolbar.setVisibility(View.GONE);
                    // Re-applies the collapsing-toolbar look in case an earlier empty load had
                    // shown the page toolbar.
                    initImmersionBar();
                } else {

                    showEmptyView();

                    showToolbarWithStatusBar();
                }
            } else {

                showEmptyView();

                showToolbarWithStatusBar();
            }
        } else {
            showErrorView();
        }
    }

    /**
     * 初始化切换按钮
     */
    private void setupCategorySwitch(List<IntegralGoodsEntity.IntegralMallGoodsBean> integralMallGoodsBeanList) {

        List<String> categoryList = new ArrayList<>();

        for (int i = 0; i < integralMallGoodsBeanList.size(); i++) {

            // Each entry has already passed the non-empty filter in showGoodsList, so every
            // category gets one tab name.
            if (!ListUtils.isEmpty(integralMallGoodsBeanList.get(i).getItems())) {
                categoryList.add(integralMallGoodsBeanList.get(i).getSpeciesName());
            }
        }

        if (!ListUtils.isEmpty(categoryList)) {

            // With fewer than three tabs the switch is 120dp per tab; for example, two tabs give a
            // width of 240dp, converted to pixels. With three or more tabs the layout width is
            // kept.
            if (categoryList.size() < 3) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getBinding().goodsCategorySwitch.getLayoutParams();
                params.width = DensityUtils.dip2px(getContext(), categoryList.size() * 120);
                getBinding().goodsCategorySwitch.setLayoutParams(params);
            }

            getBinding().goodsCategorySwitch.setItemsArray(categoryList);
            getBinding().goodsCategorySwitch.setCurrentItem(0);
            getBinding().goodsCategorySwitch.setMultiSwitchListener(new MultiSwitch.MultiSwitchListener() {
                @Override
                public void onPositionSelected(int position) {
                    // Set before the bounds check, so a position beyond the adapter's item count
                    // also leaves the flag on until the next scroll reaches idle.
                    scrolling = true;
                    if (getBinding().exchangeGoodsList.getAdapter() != null && getBinding().exchangeGoodsList.getAdapter().getItemCount() > position) {
                        smoothScrollToCategory(position);
                    }
                }

                @Override
                public void onPositionOffsetPercent(int currentIndex, float positionOffset) {

                }
            });
        }
    }

    @Override
    public void showPermissionResult(boolean succeed, int code, String msg) {
        // On success the message becomes the dialog text; on failure it is shown with the
        // exchange-failed title and only a close button.
        if (succeed) {
            showQuestionDialog(msg);
        } else {
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(R.string.dialog_exchange_fail), msg, null, getString(R.string.dialog_close), null);
        }
    }

    private void showGetIntegralTips() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(R.string.dialog_get_integral_tips), null, getString(R.string.dialog_close), true, null);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // Fraction of the app bar that has collapsed. For example, an offset of -60 with a scroll
        // range of 300 gives 0.2, which takes the first branch.
        float percent = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();

        // 设置toolbar背景颜色
        if (percent >= 0.2f) {

            getBinding().toolbarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lv_default_fill));

            // Above the threshold, the text alpha follows the collapse fraction, so the labels
            // fade in as the bar collapses.
            getBinding().backButton.setTextColor(withAlpha(ContextCompat.getColor(getContext(), R.color.text_medium), percent));
            getBinding().title.setTextColor(withAlpha(ContextCompat.getColor(getContext(), R.color.text_ultrastrong), percent));

            getBinding().getIntegralTips.setTextColor(withAlpha(ContextCompat.getColor(getContext(), R.color.text_strong), percent));

            if (!statusBarDarkFont) {
                statusBarDarkFont = true;
                // In dark mode this passes false, so the font stays light; in light mode it
                // switches to dark text over the filled toolbar.
                changeStatusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()));
            }

        } else {

            // Below the threshold the background fades in with the collapse fraction, while the
            // text stays at the default colour.
            getBinding().toolbarLayout.setBackgroundColor(withAlpha(ContextCompat.getColor(getApplicationContext(), R.color.lv_default_bg), percent));

            getBinding().backButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default));

            getBinding().title.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default));

            getBinding().getIntegralTips.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default));

            if (statusBarDarkFont) {
                statusBarDarkFont = false;
                changeStatusBarDarkFont(false);
            }
        }
    }

    private void showQuestionDialog(String msg) {

        String content = msg;

        // With no server message, the dialog builds its own text from the item's name and points
        // cost; otherwise the no-refund note is appended to the server text.
        if (TextUtils.isEmpty(content) && selectedItem != null)  {
            content = "兑换 " + selectedItem.getName() + " 可进行悬赏提问，发布问题成功，将扣除" + selectedItem.getIntegrals() + "积分，确认兑换吗？\n(发布成功后，若删除提问将无法返还积分)";
        } else {
            content += "\n(发布成功后，若删除提问将无法返还积分)";
        }

        // The dialog's callback receives a boolean, and only true leads to question publishing.
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, content, getString(R.string.dialog_talk_next_time), getString(R.string.dialog_go_question), this::navigateToQuestionPublish);
    }

    private void navigateToQuestionPublish(boolean isQuestionBtn) {
        if (isQuestionBtn && selectedItem != null) {

            Bundle bundle = new Bundle();
            // The whole selected item is passed as a serializable extra under "integralReward",
            // inside a bundle routed under the key "Bundle".
            bundle.putSerializable("integralReward", selectedItem);

            RouterHelper.getInstance().navigate("/Wen/QuestionPublish", "Bundle", bundle);
        }
    }

    private void showToolbarWithStatusBar() {
        mPageToolbar.setVisibility(View.VISIBLE);
        // Used for the empty states, where there is no collapsing header, so the page toolbar
        // returns and the status bar follows the UI mode.
        ImmersionBarUtil.statusBarFollowMode(this);
    }
}
