/*
 * Shows one article topic: a header with the topic's image, counts and a favorite toggle, above a
 * paged list of its articles. The topic id comes from the host activity's "TopicId" intent extra
 * in onCreateView. getData then requests page numbers through the presenter, which calls back
 * showTopicDetailHeader and showArticles. The header is inflated once and subscribes to user
 * status changes, which reload page one. The favorite button needs a login, toggles through the
 * presenter, and showFavoriteResult restyles the button and posts the new state on the event bus.
 */
package com.zenlavex.article.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.article.R;
import com.zenlavex.article.ui.act.ArticleTopicDetailActivity;
import com.zenlavex.article.ui.adapter.TopicArticleListAdapter;
import com.zenlavex.article.ui.contract.ArticleTopicDetailFragContract;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.article.ArticleTopicDetailEntity;
import com.zenlavex.common.event.user.ChangeFavoriteArticleTopicEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.squint.DiagonalView;

import java.util.List;

public class ArticleTopicDetailFragment
        extends BaseBindingListFragment<ArticleTopicDetailFragContract.Presenter, CommonRefreshListBinding,
        ArticleTopicDetailEntity.ArticlesBean, TopicArticleListAdapter>
        implements ArticleTopicDetailFragContract.ArticleTopicDetailView {

    /**
     * Set from the intent extra, or -1 if it is missing; stays 0 if there is no activity. getData
     * only loads when it is positive.
     */
    private int topicId;
    /**
     * Total article count from the header; showArticles uses it to tell that every article has
     * been loaded.
     */
    private int totalCount;
    /**
     * Whether the user has favorited this topic. It is set from the header data, updated after a
     * successful toggle, and decides which presenter call a click makes.
     */
    private boolean subscribed;
    /**
     * Inflated on the first header callback and reused, so the adapter header and the status
     * subscription are set up only once.
     */
    private View headerView;

    /**
     * 当前请求页数
     */
    private int page = 1;

    /**
     * Found again on each header callback; showFavoriteResult restyles it, so it must be set
     * before a favorite result arrives.
     */
    private TextView favoriteView;

    /**
     * Does nothing unless checkLogin passes. Otherwise it asks the presenter for the opposite of
     * the current state.
     */
    private void onFavoriteClick(View view) {
        if (PmAppUtils.checkLogin(getContext())) {
            if (subscribed) {
                getPresenter().unfavoriteArticleTopic(topicId);
            } else {
                getPresenter().favoriteArticleTopic(topicId);
            }
        }
    }

    @Override
    protected TopicArticleListAdapter createAdapter() {
        return new TopicArticleListAdapter(mRvList);
    }

    @Override
    protected ArticleTopicDetailFragContract.Presenter createPresenter() {
        return new ArticleTopicDetailFragContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getData() {
        // Without a valid topic id no request is made and only a warning toast appears.
        if (topicId > 0) {
            // A refresh restarts at page 1 and a load-more asks for the next page; for example,
            // after page 2 has loaded, a load-more requests page 3.
            if (!mIsLoadMore) {
                page = 1;
            } else {
                page = page + 1;
            }
            getPresenter().loadArticleTopicDetailList(topicId, page);
        } else {
            showIconToastWarning("未知专题ID，请返回重试");
        }
    }

    @Override
    public void showTopicDetailHeader(ArticleTopicDetailEntity dataBean) {
        // The size forces the header to at least the window width and 260dp tall.
        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.layout_topic_article_list_head, null);
            headerView.setMinimumWidth(DensityUtils.getWindowWidth(getContext()));
            headerView.setMinimumHeight(DensityUtils.dip2px(getContext(), 260));
            getAdapter().setHeaderView(headerView);
            EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class)
                    .subscribe(event -> onUserStatusChanged(event)).isDisposed();
        }
        // The child views are looked up on every call, so each response updates the same header in
        // place.
        DiagonalView ivTopicImg = ((DiagonalView) headerView.findViewById(R.id.iv_topic_img));
        TextView tvTopicTitle = ((TextView) headerView.findViewById(R.id.tv_topic_title));
        TextView tvTopicDes = ((TextView) headerView.findViewById(R.id.tv_topic_des));
        TextView tvTopicArticleCount = ((TextView) headerView.findViewById(R.id.tv_topic_article_count));
        TextView tvTopicStudyCount = ((TextView) headerView.findViewById(R.id.tv_topic_study_count));
        favoriteView = ((TextView) headerView.findViewById(R.id.tv_favorite));

        if (dataBean != null) {
            tvTopicTitle.setText(dataBean.getName());
            tvTopicDes.setText(dataBean.getDescription());
            ImageLoaderUtils.loadImage(dataBean.getImg(), ivTopicImg);
            tvTopicStudyCount.setText(String.format("· %s人已学习 ——", dataBean.getViews()));
            // The %d format needs getTotalSize to return an integer type; the same value is stored
            // as totalCount.
            tvTopicArticleCount.setText(String.format("—— 共%d篇文章", dataBean.getTotalSize()));
            totalCount = dataBean.getTotalSize();

            subscribed = dataBean.isSubscribedTopic();
            // The initial styling and text come from the server's subscribed flag.
            if (subscribed) {
                favoriteView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_weak));
                favoriteView.setText("已收藏");
                favoriteView.setBackgroundResource(R.drawable.shape_lv_weak_fill2_radius12);
            } else {
                favoriteView.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                favoriteView.setBackgroundResource(R.drawable.shape_skyblue_light_radius12);
                favoriteView.setText("+ 收藏");
            }
            // The listener is replaced on every header update, so the current subscribed value is
            // the one a click uses.
            favoriteView.setOnClickListener(view -> onFavoriteClick(view));

            // The title and share data are pushed only when the host is
            // ArticleTopicDetailActivity.
            if (getActivity() instanceof ArticleTopicDetailActivity) {
                ((ArticleTopicDetailActivity) getActivity()).setTitleAndShareData(dataBean.getName(), dataBean.getShare());
            }
        }
    }

    /**
     * Bypasses getData, so mIsLoadMore is not consulted. Resetting page makes showArticles treat
     * an empty or failed reply as a first page.
     */
    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception{
        // 用户状态变化后重新加载第一页
        page = 1;
        getPresenter().loadArticleTopicDetailList(topicId, page);
    }

    @Override
    public void showArticles(List<ArticleTopicDetailEntity.ArticlesBean> list, boolean isSuccess, String error) {
        // Success with items hands them to the base list. Once the adapter holds at least
        // totalCount items, the end is marked after 200ms; for example, with totalCount 12 and 12
        // items loaded, no further load-more follows.
        if (isSuccess) {
            if (!ListUtils.isEmpty(list)) {
                updateData(list, true);
                if (totalCount > 0 && getAdapter().getData().size() >= totalCount) {
                    mRvList.postDelayed(() -> onListEnd(), 200);
                }
            } else {
                // An empty first page shows the empty view; an empty later page only marks the end
                // of the list.
                if (page <= 1) {
                    showEmptyView();
                } else {
                    markListDataEnd();
                }
            }
        } else {
            // A failed first page replaces the list with an error view. A failed later page toasts
            // and steps page back, so that page is asked for again; for example, if page 3 fails,
            // page returns to 2 and the next load-more requests 3.
            if (page <= 1) {
                showErrorView(null, TextUtils.isEmpty(error) ? getString(R.string.request_data_fail) : error);
            } else {
                showIconToastError(TextUtils.isEmpty(error) ? getString(R.string.request_data_fail) : error);
                page = page - 1;
                updateData(null, false);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The extra is read before the base class builds the view, so topicId is set before any
        // getData call.
        if (getActivity() != null)
            topicId = getActivity().getIntent().getIntExtra("TopicId", -1);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An item tap records the tracking location first, then opens the article detail route
        // with the item's id and logs the click event.
        setOnItemClickListener(new ItemClickListener<TopicArticleListAdapter, ArticleTopicDetailEntity.ArticlesBean>() {
            @Override
            protected void onItemClick(TopicArticleListAdapter adapter, View view, int position, ArticleTopicDetailEntity.ArticlesBean model) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),
                        "article::article_topic_detail@items");
                RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", model.getId());
                UMengHelper.onEvent(getContext(), "topicsDetail_click_item");
            }
        });
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }


    /**
     * Wrapper used by the delayed post in showArticles.
     */
    private void onListEnd() {
        markListDataEnd();
    }


    @Override
    public void showFavoriteResult(boolean isFavorite, boolean isSuccess, String message) {
        // On success the new state is stored, and a blank message falls back to the matching
        // success text before the button is restyled.
        if (isSuccess) {
            subscribed = isFavorite;
            if (TextUtils.isEmpty(message)) {
                if (subscribed) {
                    message = getString(R.string.toast_favorite_success);
                } else {
                    message = getString(R.string.toast_un_favorite_success);
                }
            }
            showIconToastOk(message);

            if (subscribed) {
                favoriteView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                favoriteView.setText("已收藏");
                favoriteView.setBackgroundResource(R.drawable.shape_lv_medium_fill_radius12);
            } else {
                favoriteView.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                favoriteView.setBackgroundResource(R.drawable.shape_skyblue_light_radius12);
                favoriteView.setText("+ 收藏");
            }
            // Other subscribers receive the new favorite state together with this topic's id.
            EventBusHelper.getInstance().post(new ChangeFavoriteArticleTopicEvent(subscribed, topicId));
        } else {
            if (TextUtils.isEmpty(message)) {
                // isFavorite tells which action failed, so the fallback message names the right
                // action.
                showIconToastError(getString(isFavorite ?
                        R.string.toast_favorite_fail_please_retry :
                        R.string.toast_un_favorite_fail_please_retry));
            } else {
                showIconToastError(message);
            }
        }
    }
}
