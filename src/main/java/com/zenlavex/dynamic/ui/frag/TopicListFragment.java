/*
 * Lists topics from one unpaged request and lets the user join or leave each topic. Every getData
 * clears mIsLoadMore and calls loadTopics, so each load replaces the whole list. On view creation
 * the fragment subscribes to three bus events. Reselecting main tab 1 scrolls to the top and
 * refreshes, and a user-status or topic-follow change reloads the list. Tapping a row records an
 * event-tracking location and opens the topic detail. Tapping the join button calls joinTopic or
 * leaveTopic, and the presenter answers through updateJoinState.
 */
package com.zenlavex.dynamic.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.dynamic.TopicEntity;
import com.zenlavex.common.event.dynamic.TopicFollowChangeEvent;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.dynamic.R;
import com.zenlavex.dynamic.ui.adapter.TabTopicsRcyAdapter;
import com.zenlavex.dynamic.ui.contract.TopicListFragContract;

import java.util.List;

public class TopicListFragment
        extends BaseBindingListFragment<TopicListFragContract.Presenter, CommonRefreshListBinding, TopicEntity, TabTopicsRcyAdapter>
        implements TopicListFragContract.TopicListView {

    @Override
    protected void getData() {
        // Load-more is forced off, so a load-more gesture also reloads the full list.
        mIsLoadMore = false;
        getPresenter().loadTopics();
    }

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 5);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).leftMargin = DensityUtils.dip2px(getContext(), 8);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).rightMargin = DensityUtils.dip2px(getContext(), 8);
        // With no item animator, notifyItemChanged redraws a row without a change animation.
        mRvList.setItemAnimator(null);
        // Listeners and bus subscriptions are attached each time the view is created.
        setListeners();
        registerEvents();
    }

    /**
     * Each subscription is bound to this fragment through toObservable(this, ...). The Disposable
     * that subscribe returns is not kept here.
     */
    private void registerEvents() {
        // Tab Reselected event.
        EventBusHelper.getInstance().toObservable(this, MainTabReselectedEvent.class)
                .subscribe(event -> onTabReselected(event))
                .isDisposed();

        // User Status Changed event.
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(event -> onUserStatusChanged(event))
                .isDisposed();

        // Topic follow changed.
        EventBusHelper.getInstance().toObservable(this, TopicFollowChangeEvent.class)
                .subscribe(event -> onTopicFollowChanged(event))
                .isDisposed();
    }

    private void onTabReselected(MainTabReselectedEvent event) throws Exception {
        // Only a reselect of tab index 1 while this fragment is visible is acted on. Any other
        // reselect is ignored.
        if (1 != event.getTabIndex() || !mIsVisible) {
            return;
        }

        mRvList.scrollToPosition(0); // Scroll to top
        // Scrolls to the first row, then starts a refresh as if the user had pulled down.
        getBinding().refreshLayout.autoRefresh();
    }

    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // A login state change can change each topic's joined flag, so the whole list is fetched
        // again.
        getData();
    }

    private void onTopicFollowChanged(TopicFollowChangeEvent event) throws Exception {
        // The joined flag and count come from the server, so a follow change made elsewhere
        // triggers a full reload.
        getData();
    }

    @Override
    protected TabTopicsRcyAdapter createAdapter() {
        return new TabTopicsRcyAdapter(mRvList);
    }

    private void setListeners() {
        setOnItemClickListener(new ItemClickListener<TabTopicsRcyAdapter, TopicEntity>() {
            @Override
            protected void onItemClick(TabTopicsRcyAdapter adapter, View view, int position, TopicEntity topic) {
                if (null == topic) {
                    return;
                }

                // The list's event location is stored on the activity before opening the detail.
                // The detail gets the topic id under the key "id".
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(getActivity(), "dynamic::dynamic_topic_list@items");
                RouterHelper.getInstance().navigate("/Dynamic/TopicDetail", "id", topic.getId());
            }
        });

        setOnItemChildClickListener(new ChildClickListener<TabTopicsRcyAdapter, TopicEntity>() {
            @Override
            protected void handleItemChildClick(TabTopicsRcyAdapter adapter, View view, int position, int childPosition, TopicEntity topic) {
                // Clicks are ignored unless they hit the join button, the login check passes and
                // the topic is non-null. childPosition is sent to the presenter and comes back as
                // the adapter index in updateJoinState.
                if (R.id.tv_join != view.getId() || !PmAppUtils.checkLogin(getContext()) || null == topic) {
                    return;
                }

                if (topic.isFollow()) {
                    getPresenter().leaveTopic(topic.getId(), childPosition);
                } else {
                    getPresenter().joinTopic(topic.getId(), childPosition);
                }
            }
        });
    }

    @Override
    public void updateJoinState(boolean success, boolean isFollow, int position) {
        // The bounds check drops a reply whose row no longer exists, for example after a reload
        // shortened the list. A topic with 10 followers shows 11 after joining and 9 after
        // leaving.
        if (success && getAdapter().getData().size() > position) {
            TopicEntity topic = getAdapter().getData().get(position);
            topic.setFollow(isFollow);
            topic.setFollowCount(isFollow ? topic.getFollowCount() + 1 : topic.getFollowCount() - 1);
            getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public void showTopicList(boolean success, List<TopicEntity> topics) {
        updateData(topics, success);
        // All topics arrive in one response, so any non-empty successful load ends the list at
        // once.
        if (success && !ListUtils.isEmpty(topics)) {
            markListDataEnd();
        }
    }

    @Override
    protected TopicListFragContract.Presenter createPresenter() {
        return new TopicListFragContract.Presenter(this);
    }
}
