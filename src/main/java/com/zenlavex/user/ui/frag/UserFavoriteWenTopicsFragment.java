/*
 * Shows the user's favorited question topics as a paged list. getData resets the page to 1 or
 * moves to the next page, then asks the presenter. The presenter reports the total through
 * showTotalSize and each page through showTopics. Login-state events either reload the list or
 * switch to the empty view. Topic-favorite events either reload page 1 or remove the single
 * matching row while in load-more mode. An empty first page shows an empty view whose button leads
 * to the main screen, and a failed later page rolls the page number back.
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
import com.zenlavex.common.entity.user.UserFavoriteWenTopicListEntity;
import com.zenlavex.common.event.user.ChangeFavoriteQuestionTopicEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.act.UserFavoritesActivity;
import com.zenlavex.user.ui.adapter.UserFavoriteWenTopicsAdapter;
import com.zenlavex.user.ui.contract.UserFavoriteWenTopicsFragContract;

import java.util.List;

/**
 * 描述：个人中心-问答圈-问题话题收藏列表
 */
public class UserFavoriteWenTopicsFragment extends BaseBindingListFragment<UserFavoriteWenTopicsFragContract.Presenter, CommonRefreshListBinding, UserFavoriteWenTopicListEntity.TopicsDataBean, UserFavoriteWenTopicsAdapter> implements UserFavoriteWenTopicsFragContract.FavoriteTopicsView {

    /**
     * Starts at 0 and is set to 1 by the first getData.
     */
    private int page;
    /**
     * Total from showTotalSize. It is only used to detect that every topic has been loaded.
     */
    private int totalCount;


    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    private void subscribeEvents() {
        //订阅事件
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(event -> onUserStatusChanged(event)).isDisposed();

        //描述：订阅问题话题状态变换事件
        EventBusHelper.getInstance().toObservable(this, ChangeFavoriteQuestionTopicEvent.class).subscribe(event -> onQuestionTopicChanged(event)).isDisposed();
    }

    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        if (PmCacheHelper.getInstance().isUserLogin()) {
            // Clears the load-more flag so getData restarts at page 1 for the newly logged-in
            // user.
            mIsLoadMore = false;
            getData();
        } else {
            // After logout the list is replaced by the empty state, without any request.
            showEmptyState();
        }
    }

    private void onQuestionTopicChanged(ChangeFavoriteQuestionTopicEvent event) throws Exception {
        if (PmCacheHelper.getInstance().isUserLogin()) {
            // Outside load-more mode, page 1 is simply reloaded. Once more pages are loaded, only
            // the matching row is removed, so the rows already scrolled through stay in place.
            // totalCount is not adjusted here.
            if (!mIsLoadMore) {
                getData();
            } else { //加载更多时，取消收藏，移除该条数据
                if (null != event && !event.isFavorite()) {
                    List<UserFavoriteWenTopicListEntity.TopicsDataBean> defaultData = getAdapter().getData();
                    if (!ListUtils.isEmpty(defaultData)) {
                        for (int i = 0; i < defaultData.size(); i++) {
                            if (event.getQuestionTopicId() == defaultData.get(i).getId()) {
                                removeData(i);
                                // Stops after the first match, since a topic id is expected to
                                // appear only once.
                                return;
                            }
                        }
                    }
                }
            }
        } else {
            showEmptyState();
        }
    }

    private void onFavoriteGuideClick(View view) {
        // Records the guide-button location for event tracking before navigating.
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "wen::user_favorited_wen_topic_list@favorite_guide");
        // Opens the main screen with fixed index, position and thirdTab extras.
        RouterHelper.getInstance().navigate("/APP/Main", "index", 0, "position", 1, "thirdTab", 1);
    }

    @Override
    public void showTotalSize(int totalSize) {
        this.totalCount = totalSize;
        if (getActivity() instanceof UserFavoritesActivity) {
            ((UserFavoritesActivity) getActivity()).showResultCount(this.totalCount);
        }
    }

    @Override
    protected void getData() {
        if (mIsLoadMore) {
            page++;
        } else {
            page = 1;
        }
        getPresenter().loadFavoriteTopics(page);
    }

    public void showEmptyState() {
        // The empty view shows a message, no image, a guide button label and the click handler
        // that opens the main screen.
        showEmptyView(getString(R.string.status_empty_no_subscribed_question_topics), null, getString(R.string.go_to_see_question_topics_who_may_be_interest), view -> onFavoriteGuideClick(view));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeEvents();
        initItemClick();
    }

    @Override
    public void showTopics(boolean isRequestedSuccess, List<UserFavoriteWenTopicListEntity.TopicsDataBean> bean, String msg) {
        if (isRequestedSuccess) {
            if (!ListUtils.isEmpty(bean)) {
                // Always passes true as the second argument. Whether the list has ended is decided
                // by the totalCount check below.
                updateData(bean, true);
                if (totalCount > 0 && getAdapter().getData().size() >= totalCount) {
                    // Marking the end is delayed by 100ms so it runs after updateData's changes.
                    // For example, with a total of 20, the end is marked once the adapter holds 20
                    // rows.
                    mRvList.postDelayed(() -> markListEndDelayed(), 100L);
                }
            } else {
                // An empty first page means no favorites at all. An empty later page just means
                // there is nothing more to load.
                if (page <= 1) {
                    showEmptyState();
                } else {
                    markListDataEnd();
                }
            }
        } else {
            if (page <= 1) {//首次加载
                showErrorView(null, TextUtils.isEmpty(msg) ? getString(R.string.request_data_fail) : msg);
            } else {
                // Rolls the page back so the next load-more asks for the same page again. For
                // example, a failed page 3 sets page to 2, and the next getData moves it back to
                // 3.
                page--;
                showIconToastError(TextUtils.isEmpty(msg) ? getString(R.string.request_data_fail) : msg);
                // Passes null with false, so no rows are added and the list is not marked as
                // ended.
                updateData(null, false);
            }
        }

    }

    private void markListEndDelayed() {
        markListDataEnd();
    }

    private void initItemClick() {
        setOnItemClickListener(new ItemClickListener<UserFavoriteWenTopicsAdapter, UserFavoriteWenTopicListEntity.TopicsDataBean>() {
            @Override
            protected void onItemClick(UserFavoriteWenTopicsAdapter adapter, View itemView, int position, UserFavoriteWenTopicListEntity.TopicsDataBean item) {
                // Records the tap location for event tracking before opening the topic.
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "wen::user_favorited_wen_topic_list@items");
                // Passes the topic's id as the "quesTopicId" extra to the topic detail route.
                RouterHelper.getInstance().navigate("/Wen/WenTopicDetail", "quesTopicId", item.getId());
            }
        });
    }

    @Override
    protected UserFavoriteWenTopicsAdapter createAdapter() {
        return new UserFavoriteWenTopicsAdapter(mRvList);
    }

    @Override
    protected UserFavoriteWenTopicsFragContract.Presenter createPresenter() {
        return new UserFavoriteWenTopicsFragContract.Presenter(this);
    }


    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }
}
