/*
 * Shows the article topics the user follows as a paged, refreshable list. getData sets the page
 * and asks the presenter for it, and showTopics and showTopicCount receive the results. showTopics
 * chooses between updating the list, the empty state, an error view and marking the end of the
 * list. Two event-bus subscriptions keep the list in step with login changes and with topic follow
 * changes. Tapping a row opens the topic detail, and the empty state offers a button that routes
 * into the main screen.
 */
package com.zenlavex.user.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.user.UserFavoriteArticleTopicsEntity;
import com.zenlavex.common.event.user.ChangeFavoriteArticleTopicEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.act.UserFavoritesActivity;
import com.zenlavex.user.ui.adapter.UserFavoriteArticleTopicAdapter;
import com.zenlavex.user.ui.contract.UserFavoriteArticleTopicsFragContract;

import java.util.List;

public class UserFavoriteArticleTopicsFragment extends BaseBindingListFragment<UserFavoriteArticleTopicsFragContract.Presenter, CommonRefreshListBinding,
        UserFavoriteArticleTopicsEntity.TopicsDataBean, UserFavoriteArticleTopicAdapter> implements UserFavoriteArticleTopicsFragContract.UserFavoriteArticleTopicsView {

    /**
     *  当前页数
     */
    private int page;

    /**
     *  总数
     */
    private int count;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerEvents();
        initItemClick();
    }

    @Override
    public void showTopics(boolean isSucceed, List<UserFavoriteArticleTopicsEntity.TopicsDataBean> topics, String errorMsg) {
        // On success with rows, the page goes through updateData. Once the known total is reached,
        // for example count 20 with 20 rows held, load-more is turned off.
        if (isSucceed) {
            if (!ListUtils.isEmpty(topics)) {
                updateData(topics, true);
                // The count > 0 test keeps an unknown or zero total from ending the list
                // immediately. The end mark runs 100 ms later from the list view's queue rather
                // than inside this call.
                if (count > 0 && getAdapter().getData().size() >= count) {
                    // 已全部加载，移除上拉加载
                    mRvList.postDelayed(this::markEndDelayed, 100);
                }
            } else {
                // An empty first page means no topics are followed, while an empty later page only
                // means there is nothing more to load.
                if (page <= 1) {
                    showEmptyState();
                } else {
                    markListDataEnd();
                }
            }
        } else if (page <= 1) {
            showErrorView(null, TextUtils.isEmpty(errorMsg) ? getString(R.string.request_data_fail) : errorMsg);
        } else {
            showIconToastError(TextUtils.isEmpty(errorMsg) ? getString(R.string.request_data_fail) : errorMsg);
            updateData(null, false);
        }
    }

    private void markEndDelayed() {
        markListDataEnd();
    }

    private void initItemClick() {
        setOnItemClickListener(new ItemClickListener<UserFavoriteArticleTopicAdapter, UserFavoriteArticleTopicsEntity.TopicsDataBean>() {
            @Override
            protected void onItemClick(UserFavoriteArticleTopicAdapter adapter, View view, int position, UserFavoriteArticleTopicsEntity.TopicsDataBean data) {
                // Records the tap location for event tracking before opening the topic detail
                // keyed by its term taxonomy id.
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),"article::user_favorited_article_topic_list@items");
                RouterHelper.getInstance().navigate("/Article/ArticleTopicDetail", "TopicId", data.getTermTaxonomyId());
            }
        });
    }

    /**
     * Called from onViewCreated, so both subscriptions are set up once the view exists.
     */
    private void registerEvents() {
        // listening user status changed
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(this::onUserStatusChanged)
                .isDisposed();
        // listening article topic status changed, and remove the item if it has canceled follow the topic
        EventBusHelper.getInstance().toObservable(this, ChangeFavoriteArticleTopicEvent.class)
                .subscribe(this::onArticleTopicChanged)
                .isDisposed();
    }

    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // On login, mIsLoadMore is cleared first so that getData restarts at page 1 instead of
        // advancing. On logout, the empty state is shown.
        if (PmCacheHelper.getInstance().isUserLogin()) {
            mIsLoadMore = false;
            getData();
        } else {
            showEmptyState();
        }
    }

    private void onArticleTopicChanged(ChangeFavoriteArticleTopicEvent event) throws Exception {
        if (PmCacheHelper.getInstance().isUserLogin()) {
            // Outside a load-more, any topic change reloads the list from the current mode. During
            // load-more, only an unfollow is applied locally, by removing the matching row, and
            // page and count stay as they are.
            if (!mIsLoadMore) {
                getData();
            } else {
                if (event != null && !event.isFavorite()) {
                    List<UserFavoriteArticleTopicsEntity.TopicsDataBean> topics = getAdapter().getData();
                    if (!ListUtils.isEmpty(topics)) {
                        for (int i = 0; i < topics.size(); i++) {
                            if (event.getArticleTopicId() == topics.get(i).getTermTaxonomyId()) {
                                removeData(i);
                                // Only the first matching row is removed, and the loop stops there
                                // because later indexes shift after a removal.
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            showEmptyState();
        }
    }

    @Override
    public void showTopicCount(int count) {
        this.count = count;

        if (getActivity() instanceof UserFavoritesActivity) {
            ((UserFavoritesActivity) getActivity()).showResultCount(this.count);
        }
    }

    @Override
    protected void getData() {
        if (mIsLoadMore) {
            // page starts at 0, so the first refresh sets it to 1, and each load-more then gives
            // 2, 3 and so on.
            page += 1;
        } else {
            page = 1;
        }

        getPresenter().loadTopics(page);
    }

    public void showEmptyState() {
        // Empty view with a message, a button label and onFavoriteGuideClick as the button
        // handler.
        showEmptyView(getString(R.string.status_empty_no_subscribed_article_topics), null, getString(R.string.go_to_see_article_topics_who_may_be_interest), this::onFavoriteGuideClick);
    }

    @Override
    protected UserFavoriteArticleTopicAdapter createAdapter() {
        return new UserFavoriteArticleTopicAdapter(mRvList);
    }

    @Override
    protected UserFavoriteArticleTopicsFragContract.Presenter createPresenter() {
        return new UserFavoriteArticleTopicsFragContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    private void onFavoriteGuideClick(View v) {
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),"article::user_favorited_article_topic_list@favorite_guide");

        // Records the guide tap, then passes fixed index, position and thirdTab extras to the main
        // route.
        RouterHelper.getInstance().navigate("/APP/Main",
                "index", 0,
                "position", 1,
                "thirdTab", 0);
    }
}
