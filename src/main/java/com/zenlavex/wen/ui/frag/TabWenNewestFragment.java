/*
 * Shows the newest-question tab as a paged list bounded by both a page number and a
 * modification-time cutoff. A refresh resets the page to 1 and the cutoff to the current time.
 * After each non-empty result, showNewestList takes the cutoff from the last question item in it
 * and advances the page, so the next load more continues from there. Banners from the presenter go
 * into an adapter header view that is inflated once and reused. Row taps are dispatched by item
 * type, and every subscribed event except the tab reselect forces a reload from the first page.
 */
package com.zenlavex.wen.ui.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.adapter.CommonBannerAdapter;
import com.zenlavex.common.entity.question.WenItemAdEntity;
import com.zenlavex.common.entity.question.WenItemBaseEntity;
import com.zenlavex.common.entity.question.WenItemQuestionEntity;
import com.zenlavex.common.entity.question.WenTabListEntity;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.event.question.AddOrUpdateNewQuesEvent;
import com.zenlavex.common.event.question.DeleteNewQuesEvent;
import com.zenlavex.common.event.question.RecommendAnswerEvent;
import com.zenlavex.common.event.question.SinkQuesEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.wen.R;
import com.zenlavex.wen.ui.adapter.TaWenNewestAdapter;
import com.zenlavex.wen.ui.contract.TabWenNewestContract;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

/**
 * 最新提问
 */
public class TabWenNewestFragment
        extends BaseBindingListFragment<TabWenNewestContract.Presenter, CommonRefreshListBinding, WenItemBaseEntity,
        TaWenNewestAdapter> implements TabWenNewestContract.TabWenNewestView {
    //页码
    private int pageIndex = 1;
    //最后一条问题数据的修改时间（毫秒）
    private long lastModifyTime;
    //banner
    private View headerView;


    /**
     * Applies the items first, then works out the load-more cursor from them. An empty or null
     * list leaves pageIndex and lastModifyTime as they were.
     */
    @Override
    public void showNewestList(boolean isLoadMore, List<WenItemBaseEntity> rst) {
        updateData(rst, isLoadMore);
        //记录最后一条问题数据的修改时间，供加载更多使用
        if (!ListUtils.isEmpty(rst)) {
            // Scans from the end so the cutoff comes from the last question in the page. Items of
            // other types are skipped, and the loop stops at the first question item whose payload
            // parses.
            for (int i = rst.size() - 1; i >= 0 ; i--) {
                if ( rst.get(i).getItemType() == 0 ) {
                    // A null payload is skipped so an earlier question item can still supply the
                    // cutoff.
                    if ( rst.get(i).getItem() == null ) continue;

                    WenItemQuestionEntity latestClickBean = JsonUtils.parseToObject(rst.get(i).getItem(), WenItemQuestionEntity.class);
                    if (latestClickBean != null) {
                        lastModifyTime = latestClickBean.getModifyTime();
                        // Raised here on a usable result rather than in getData. A refresh sends
                        // page 1 and this raises it to 2, so the following load more requests page
                        // 2 with the cutoff just stored. When no usable question item is found,
                        // neither value changes and the next load more sends the same page and
                        // cutoff again.
                        pageIndex++;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void showBanners(List<WenTabListEntity.RecommendBannerBean> banners) {
        if (!ListUtils.isEmpty(banners)) {
            // Inflated, with no parent, only for the first non-empty banner list; later calls
            // reuse the same view.
            if (headerView == null)
                headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head_recommend, null);

            Banner banner = headerView.findViewById(R.id.banner);
            // The header is set on every call that has banners, and a new indicator and banner
            // adapter are attached each time, so the banner shows the latest list.
            getAdapter().setHeaderView(headerView);

            if (!ListUtils.isEmpty(banners)) {
                banner.setIndicator(new RectangleIndicator(getContext()))
                        .setAdapter(new CommonBannerAdapter<WenTabListEntity.RecommendBannerBean>(banners) {
                            @Override
                            public void onBindView(CommonBannerAdapter.BannerHolder holder, WenTabListEntity.RecommendBannerBean data, int position, int size) {
                                if (data != null && !TextUtils.isEmpty(data.getImgUrl())) {
                                    ImageLoaderUtils.loadImage(data.getImgUrl(), holder.rivBg);
                                }
                            }
                        }).setOnBannerListener((data, position) -> onBannerClick(banners, data, position));

                headerView.setVisibility(View.VISIBLE);
            } else {
                headerView.setVisibility(View.GONE);
            }
        } else {
            //没有banner时隐藏头部
            if (headerView != null) {
                // Nothing to hide when banners never arrived, because the header is then never
                // created.
                headerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Banner 点击事件
     */
    private void onBannerClick(List<WenTabListEntity.RecommendBannerBean> banners, Object data, int position) {
        // The click position indexes the captured list; a null entry makes the click do nothing.
        if (banners.get(position) != null) {
            // The tracking location is recorded for any non-null banner, even one whose URL is
            // empty and so triggers no jump.
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),"wen::recommended_question_list@banner");
            if (!TextUtils.isEmpty(banners.get(position).getPageURL())) {
                // 推荐提问轮播图点击跳转
                ScenesJumpHelper.checkJumpByType(getContext(), "fromAdQuesBanner",  banners.get(position).getPageURL());
            }
        }
    }


    @Override
    protected TabWenNewestContract.Presenter createPresenter() {
        return new TabWenNewestContract.Presenter(this);
    }

    @Override
    protected boolean isAddItemDecoration() {
        return false;
    }

    @Override
    protected TaWenNewestAdapter createAdapter() {
        return new TaWenNewestAdapter(this.mRvList, this);
    }

    @Override
    public void retryLoad() {
        // Clearing the load-more flag makes getData take the reset branch, so the retry starts
        // again from page 1 with a fresh cutoff.
        this.mIsLoadMore = false;
        getData();
    }

    @Override
    protected void getData() {
        // 只有刷新时才重置，加载更多时边界是不能变的
        if (!mIsLoadMore) {
            pageIndex = 1;
            // The first page is bounded by the current time; later pages use the modify time
            // stored by showNewestList.
            lastModifyTime = System.currentTimeMillis();
        }

        // On load more, both values are whatever the last usable showNewestList result left
        // behind.
        getPresenter().loadNewest(pageIndex, lastModifyTime);
    }

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 订阅事件
        subscribeEvents();
        // Item点击事件
        setupItemClickListener();
    }

    private void setupItemClickListener() {
        // Item点击事件
        setOnItemClickListener(new ItemClickListener<TaWenNewestAdapter, WenItemBaseEntity>() {
            @Override
            protected void onItemClick(TaWenNewestAdapter taWenNewestAdapter, View view, int position, WenItemBaseEntity entity) {
                // Only item types 0, 3 and 4 react to taps. Types 0 and 3 parse the item's JSON
                // into the matching entity, type 4 navigates without reading it, and any other
                // type is ignored.
                switch (entity.getItemType()) {
                    case 0:
                        WenItemQuestionEntity bean = JsonUtils.parseToObject(entity.getItem(), WenItemQuestionEntity.class);
                        // A payload that fails to parse, or has an id of zero or below, is ignored
                        // without a toast.
                        if (bean != null && 0 < bean.getId()) {
                            RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(bean.getId()));
                        }
                        break;
                    case 3:
                        WenItemAdEntity adbean = JsonUtils.parseToObject(entity.getItem(), WenItemAdEntity.class);
                        // Nothing happens when the ad payload is missing or has no page URL.
                        if (adbean != null && !TextUtils.isEmpty(adbean.getPageURL())) {
                            //推荐提问底部外链点击事件
                            ScenesJumpHelper.checkJumpByType(getContext(), "fromAdQuesItem", adbean.getPageURL());
                        }
                        break;
                    case 4:
                        RouterHelper.getInstance().navigate("/Wen/RewardQuesList");
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private void subscribeEvents() {
        //订阅事件总线的事件
        //首页底部Tab二次点击
        EventBusHelper.getInstance().toObservable(this, MainTabReselectedEvent.class)
                .subscribe(mainTabReselectedEvent -> handleTabReselected(mainTabReselectedEvent)).isDisposed();
        //推荐回答成功事件
        EventBusHelper.getInstance().toObservable(this, RecommendAnswerEvent.class)
                .subscribe(recommendAnswerEvent -> handleRecommendAnswerEvent(recommendAnswerEvent)).isDisposed();
        //添加/更新问题事件
        EventBusHelper.getInstance().toObservable(this, AddOrUpdateNewQuesEvent.class)
                .subscribe(addOrUpdateNewQuesEvent -> handleAddOrUpdateQuesEvent(addOrUpdateNewQuesEvent)).isDisposed();
        //删除问题事件
        EventBusHelper.getInstance().toObservable(this, DeleteNewQuesEvent.class)
                .subscribe(deleteNewQuesEvent -> handleDeleteQuesEvent(deleteNewQuesEvent)).isDisposed();
        //沉底问题事件
        EventBusHelper.getInstance().toObservable(this, SinkQuesEvent.class)
                .subscribe(sinkQuesEvent -> handleSinkQuesEvent(sinkQuesEvent)).isDisposed();
    }

    private void handleTabReselected(MainTabReselectedEvent mainTabReselectedEvent) throws Exception {
        //点击了当前tab且页面可见时才执行
        if (3 == mainTabReselectedEvent.getTabIndex() && this.mIsVisible) {
            this.mRvList.scrollToPosition(0);
            this.getBinding().refreshLayout.autoRefresh();
        }
    }

    private void handleRecommendAnswerEvent(RecommendAnswerEvent event) throws Exception {
        //回答问题后刷新该页面
        this.mIsLoadMore = false;
        getData();
    }

    private void handleAddOrUpdateQuesEvent(AddOrUpdateNewQuesEvent event) throws Exception {
        //添加/更新问题后刷新该页面
        this.mIsLoadMore = false;
        getData();
    }

    private void handleDeleteQuesEvent(DeleteNewQuesEvent event) throws Exception {
        //删除问题后刷新该页面
        this.mIsLoadMore = false;
        getData();
    }

    private void handleSinkQuesEvent(SinkQuesEvent event) throws Exception {
        //沉底问题后刷新该页面
        this.mIsLoadMore = false;
        getData();
    }
}
