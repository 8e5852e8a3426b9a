/*
 * Shows a pull-to-refresh, paged list of recommended article groups, with an optional banner
 * header on top. getData picks the first or the next page and asks the presenter for it. The
 * presenter answers through setPageCount, setNextPage, showBanners and showArticles, and the two
 * stored page values decide whether a later load-more goes ahead. Reselecting bottom tab 0 while
 * this list is visible scrolls to the top and starts a refresh. A banner click records a tracking
 * location, then jumps to that entry's page URL when it has one.
 */
package com.zenlavex.home.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.util.NetworkUtils;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.adapter.CommonBannerAdapter;
import com.zenlavex.common.entity.recommend.HomeItemBaseEntity;
import com.zenlavex.common.entity.recommend.ItemAdEntity;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.home.R;
import com.zenlavex.home.ui.adapter.NewestOrRecommendGroupRcyAdapter;
import com.zenlavex.home.ui.contract.RecommendListFragContract;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

/**
 * The page fields start at 1 and 2, so the first load-more asks for page 2 before any count has
 * arrived from the presenter.
 */
public class RecommendListFragment
        extends BaseBindingListFragment<RecommendListFragContract.Presenter, CommonRefreshListBinding, List<HomeItemBaseEntity<?>>, NewestOrRecommendGroupRcyAdapter> implements RecommendListFragContract.RecommendListView {
    /**
     * 当前页码
     */
    private int pageIndex = 1;
    /**
     * 下一页页码
     */
    private int pageSize = 2;

    /**
     * 列表头部，目前存放banner
     */
    private View headerView;

    /**
     * Reads the inherited mIsLoadMore flag to choose between a refresh and a load-more, and can
     * stop a load-more before any request is made.
     */
    @Override
    protected void getData() {
        // pageIndex holds the page count from setPageCount and pageSize holds the next page from
        // setNextPage. Once a count above 1 is known and the next page is past it, load-more
        // requests nothing more. For example, count 5 and next page 6 gives 5 - 6 < 0, so the request stops.
        // While pageIndex is still 1 this check never fires.
        if (mIsLoadMore && pageIndex > 1 && pageIndex - pageSize < 0) {
            // The list is also marked as ended, so no further load-more is triggered.
            mSmartRefreshLayout.finishLoadMore(true);
            markListDataEnd();
            // The early return skips the presenter call, so no request goes out past the last
            // page.
            showToast("没有更多数据");
            return;
        }
        // Load-more requests the next page, while refresh requests the first page.
        getPresenter().loadRecommend(mIsLoadMore, mIsLoadMore ? pageSize : 1);
    }

    @Override
    protected RecommendListFragContract.Presenter createPresenter() {
        return new RecommendListFragContract.Presenter(this);
    }

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Drawable getItemDecoration() {
        // Returns the drawable used as the list's item decoration, loaded from the module's
        // resources with the fragment's context.
        return ContextCompat.getDrawable(getContext(), R.drawable.item_decoration_transparent_height8);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes to tab-reselected events so a tap on the current bottom tab can refresh this
        // list; the handling is in onMainTabReselected.
        EventBusHelper.getInstance()
                .toObservable(this, MainTabReselectedEvent.class)
                .subscribe(this::onMainTabReselected)
                .isDisposed();
    }

    @Override
    protected NewestOrRecommendGroupRcyAdapter createAdapter() {
        return new NewestOrRecommendGroupRcyAdapter(this, mRvList, false);
    }

    /** 事件处理 */

    /**
     * 底部Tab item重选（刷新）项
     *
     * @throws Exception
     */
    private void onMainTabReselected(MainTabReselectedEvent event) throws Exception {
        // Only tab index 0 counts, and only while this fragment is visible, so a hidden instance
        // ignores the event.
        if (event.getTabIndex() == 0 && mIsVisible) {
            // Scrolls to the top before autoRefresh, so the refresh runs with the list at its
            // start.
            mRvList.scrollToPosition(0);
            getBinding().refreshLayout.autoRefresh();
        }
    }

    /**
     * banner点击
     *
     * @param list     banner数据集
     * @param view     被点击的banner数据
     * @param position 索引
     */
    private void onBannerClick(List list,Object view, int position) {
        // The tracking location is recorded on every banner click, even when no jump follows.
        EventTrackingHelper
                .newInstance(getContext())
                .updatePageLastEventLocation(this, "home::recommended_list@banner");
        // Jumps only when the position is inside the list and the wrapped ad entity has a
        // non-empty page URL. The casts rely on the list holding HomeItemBaseEntity items that
        // wrap ItemAdEntity, which is what showBanners passes in.
        if (list.size() > position && !TextUtils.isEmpty(((ItemAdEntity)((HomeItemBaseEntity) list.get(position)).getData()).getPageUrl())) {
            ScenesJumpHelper.checkJumpByType(getContext(), "fromMain", ((ItemAdEntity)((HomeItemBaseEntity) list.get(position)).getData()).getPageUrl());
        }
    }

    /** Presenter回调方法 */

    /**
     * 显示Banner
     */
    @Override
    public void showBanners(List<HomeItemBaseEntity<ItemAdEntity>> adEntities) {
        if (!ListUtils.isEmpty(adEntities)) {
            if (headerView == null) {
                // The header is inflated only once and reused on later refreshes. It has no
                // parent, so the adapter places it.
                headerView = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_head_banner, null);
            }
            // The header is set on every call with data, so it comes back after an empty response
            // has removed it.
            getAdapter().setHeaderView(headerView);
            Banner banner = headerView.findViewById(R.id.banner);
            // A new banner adapter is built for each call. Its click listener captures the same
            // adEntities list, so the clicked position points at the banner that was shown.
            banner.setIndicator(new RectangleIndicator(getContext()))
                    .setAdapter(new CommonBannerAdapter<HomeItemBaseEntity<ItemAdEntity>>(adEntities) {
                        @Override
                        public void onBindView(BannerHolder holder, HomeItemBaseEntity<ItemAdEntity> entity, int position, int size) {
                            if (entity != null && entity.getData() != null) {
                                //banner图
                                if (!TextUtils.isEmpty(entity.getData().getImageUrl())) {
                                    ImageLoaderUtils.loadImage(
                                            entity.getData().getImageUrl(),
                                            holder.rivBg);
                                }
                                //设置标题
                                holder.tvTitle.setText(TextUtils.isEmpty(entity.getData().getBannerTitle())
                                        ? entity.getData().getAdTitle()
                                        : entity.getData().getBannerTitle());
                                // The advertisement flag is checked before the recommend flag, so
                                // an entity with both flags shows the 广告 tag.
                                if (entity.getData().isAdvertisement()) {
                                    //显示广告图标
                                    holder.tvTypeTag.setText("广告");
                                    holder.tvTypeTag.setBackgroundResource(R.drawable.shape_lv_mask_radius2);
                                    holder.tvTypeTag.setVisibility(View.VISIBLE);
                                } else if(entity.getData().isRecommend()) {
                                    //显示推荐
                                    holder.tvTypeTag.setText("推荐");
                                    holder.tvTypeTag.setBackgroundResource(R.drawable.shape_skyblue_strong_radius2);
                                    holder.tvTypeTag.setVisibility(View.VISIBLE);
                                }else {
                                    // Hiding the tag clears any tag left on a reused holder by an
                                    // earlier entity.
                                    holder.tvTypeTag.setVisibility(View.GONE);
                                }
                            }
                        }
                    })
                    .setOnBannerListener((data, position) -> onBannerClick(adEntities, data, position));
        } else {
            // A null or empty banner list removes the header, so stale banners from an earlier
            // load are not kept.
            getAdapter().removeAllHeaderView();
        }
    }

    @Override
    public void setPageCount(int count) {
        // The count is stored only while the device has network capability; otherwise pageIndex
        // keeps its last value.
        if (NetworkUtils.hasNetworkCapability(getContext())) {
            this.pageIndex = count;
        }
    }

    @Override
    public void setNextPage(int nextPage) {
        pageSize = nextPage;
    }

    /**
     * 显示请求到的文章
     *
     * @param isLoadMore 是否是加载更多
     * @param groups     数据集
     */
    @Override
    public void showArticles(boolean isLoadMore, List<List<HomeItemBaseEntity<?>>> groups) {
        // Hands the groups and the load-more flag to the inherited updateData.
        updateData(groups, isLoadMore);
    }
}
