/*
 * Shows every article topic from a single request, with a banner header of hot topics above the
 * list. getData asks the presenter for the list. showArticleTopicList fills the banner and the
 * items, then marks the list finished because there is no paging. Reselecting main tab 0 while
 * this fragment is visible scrolls to the top and starts a refresh. Banner and item taps open the
 * topic detail route with the topic's term_taxonomy_id as "TopicId".
 */
package com.zenlavex.article.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.article.R;
import com.zenlavex.article.ui.adapter.ArticleTopicListAdapter;
import com.zenlavex.article.ui.contract.ArticleTopicListContract;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.adapter.CommonBannerAdapter;
import com.zenlavex.common.entity.article.ArticleTopicListEntity;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

public class ArticleTopicListFragment
        extends BaseBindingListFragment<ArticleTopicListContract.Presenter, CommonRefreshListBinding, ArticleTopicListEntity.TopicsBean, ArticleTopicListAdapter>
        implements ArticleTopicListContract.ArticleTopicListView {

    /**
     * Inflated the first time banners arrive and reused on later refreshes.
     */
    private View bannerHeaderView;

    /**
     * Reacts only to tab index 0 and only while mIsVisible is set, so a hidden instance ignores
     * the event.
     */
    private void onTabReselected(MainTabReselectedEvent event)throws Exception{
        if (event.getTabIndex() == 0){
            if (mIsVisible) {
                mRvList.scrollToPosition(0);
                getBinding().refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected ArticleTopicListAdapter createAdapter() {
        return new ArticleTopicListAdapter(mRvList);
    }

    @Override
    protected ArticleTopicListContract.Presenter createPresenter() {
        return new ArticleTopicListContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getData() {
        // One request loads all topics; there is no page number.
        getPresenter().loadArticleTopicList();
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    public void showArticleTopicList(boolean isSuccess, ArticleTopicListEntity entity) {
        // The whole list arrives at once, so the end is marked straight after the data is set.
        // Null or empty topics show the empty view and leave the banner as it was.
        if (entity != null && !ListUtils.isEmpty(entity.getTopics())) {
            updateBanner(entity.getHotTopice());
            updateData(entity.getTopics(), isSuccess);
            setLoadEndText("-- 别扯了，这是我的底线! --");
            markListDataEnd();
        } else {
            showEmptyView();
        }
    }

    /**
     * An empty hot list removes every adapter header. Otherwise the header is set again, the
     * banner is fixed at 105dp high, and a new banner adapter is built on each call.
     */
    public void updateBanner(List<ArticleTopicListEntity.TopicsBean> banners) {
        if (!ListUtils.isEmpty(banners)) {
            if (bannerHeaderView == null) {
                bannerHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head_banner, null);
            }
            getAdapter().setHeaderView(bannerHeaderView);

            Banner banner = ((Banner) bannerHeaderView.findViewById(R.id.banner));
            banner.getLayoutParams().height = DensityUtils.dip2px(getContext(), 105);
            banner.setIndicator(new RectangleIndicator(getContext()))
                    .setAdapter(new CommonBannerAdapter<ArticleTopicListEntity.TopicsBean>(banners) {
                        @Override
                        public void onBindView(BannerHolder holder, ArticleTopicListEntity.TopicsBean data, int position, int size) {
                            // Null entries are skipped, and the image is loaded only when the URL
                            // is non-empty.
                            if (data != null) {
                                if (!TextUtils.isEmpty(data.getImg()))
                                    ImageLoaderUtils.loadImage(data.getImg(), holder.rivBg);
                                holder.tvTitle.setText(data.getName());
                            }
                        }
                    }).setOnBannerListener((data, position) -> onBannerClick(banners, data, position));
        } else {
            getAdapter().removeAllHeaderView();
        }
    }

    /**
     * The target comes from banners at position, not from the data argument; its term_taxonomy_id
     * becomes the "TopicId" extra that the detail screen reads.
     */
    private void onBannerClick(List<ArticleTopicListEntity.TopicsBean> banners, Object data, int position) {
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),
                "article::article_topic_list@banner");
        RouterHelper.getInstance().navigate("/Article/ArticleTopicDetail", "TopicId", banners.get(position).getTerm_taxonomy_id());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes to tab reselect events each time the view is created.
        EventBusHelper.getInstance().toObservable(this, MainTabReselectedEvent.class)
                .subscribe(event -> onTabReselected(event))
                .isDisposed();
        // An item tap records the tracking location first, then opens the topic detail route and
        // logs the click event.
        setOnItemClickListener(new ItemClickListener<ArticleTopicListAdapter, ArticleTopicListEntity.TopicsBean>() {
            @Override
            protected void onItemClick(ArticleTopicListAdapter adapter, View view, int position, ArticleTopicListEntity.TopicsBean model) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),
                        "article::article_topic_list@items");
                RouterHelper.getInstance().navigate("/Article/ArticleTopicDetail", "TopicId", model.getTerm_taxonomy_id());
                UMengHelper.onEvent(getContext(), "topicsList_click_item");
            }
        });
    }
}
