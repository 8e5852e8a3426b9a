/*
 * Shows a paged list of recommended users with follow buttons. For a logged-in user who is not yet
 * authenticated, it also pins an authentication prompt above the list. getData turns the shared
 * mIsLoadMore flag into a page number and asks the presenter for that page; results come back
 * through showTotalCount and showRelationships. Follow toggles return through updateFollowState
 * with the row index they were sent with. Event-bus subscriptions made in onViewCreated react to
 * tab reselection, user status changes and follow changes made elsewhere.
 */
package com.zenlavex.relationship.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.zenlavex.common.entity.relationship.RelationUserEntity;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.relationship.R;
import com.zenlavex.relationship.ui.adapter.RelationshipsRcyAdapter;
import com.zenlavex.relationship.ui.contract.RecommendRelationshipsContract;

import java.util.List;

/**
 * @describe 欢迎推荐关注
 */
public class RecommendRelationshipsFragment extends BaseBindingListFragment<RecommendRelationshipsContract.Presenter,
        CommonRefreshListBinding, RelationUserEntity, RelationshipsRcyAdapter>
        implements RecommendRelationshipsContract.RecommendRelationshipsView {

    /**
     * Page number of the last request: 1 after a refresh, and raised by one for each load-more
     * request in getData.
     */
    private int page = 1;
    /**
     * Set from showTotalCount and compared with page to stop loading more; while it is 0 the end
     * is never marked.
     */
    private int totalPages;
    /**
     * The fixedTop container holding the inflated prompt, or null when none is shown;
     * updateHeaderView uses null to decide whether to inflate again.
     */
    private View headerView;

    private void subscribeEvents() {
        EventBusHelper.getInstance().toObservable(this, MainTabReselectedEvent.class).subscribe(this::onTabReselected).isDisposed();
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(this::onUserStatusChanged).isDisposed();
        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class).subscribe(this::onChangeFollowUser).isDisposed();
    }

    /**
     * Re-evaluated on every user status change, so the prompt appears or disappears without
     * rebuilding the fragment.
     */
    private void updateHeaderView() {
        if (PmCacheHelper.getInstance().getUserInfo() == null ||
                PmCacheHelper.getInstance().getUserInfo().isAttestation()) {
            //未登录或已认证
            getBinding().fixedTop.removeAllViews();
            // Cleared so that a later call needing the prompt inflates it again into the now empty
            // container.
            headerView = null;
        } else {
            // With fixedTop as root, inflate attaches the layout and returns fixedTop itself. So
            // headerView holds the container, and findViewById searches inside it. Inflation
            // happens at most once until the prompt is removed again.
            if (headerView == null && getBinding() != null) {
                //设置去认证
                headerView = LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_header_auth, getBinding().fixedTop);
                headerView.setMinimumWidth(DensityUtils.getWindowWidth(getContext()));
                headerView.findViewById(R.id.tv_go_auth).setOnClickListener(this::onAuthClick);
            }
        }
    }

    private void initView() {
        // With no item animator, the notify calls below redraw rows without the default change
        // animation.
        mRvList.setItemAnimator(null);

        // Assumes the parent layout supplies MarginLayoutParams; all four margins become 8dp
        // converted to pixels for this screen.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRvList.getLayoutParams();
        int margin8 = DensityUtils.dip2px(getContext(), 8);
        params.rightMargin = margin8;
        params.leftMargin = margin8;
        params.bottomMargin = margin8;
        params.topMargin = margin8;

        updateHeaderView();
    }

    private void onTabReselected(MainTabReselectedEvent event) throws Exception {
        // Acts only when tab index 1 is reselected while this fragment is visible.
        if (1 == event.getTabIndex() && mIsVisible) {
            mRvList.scrollToPosition(0);
            getBinding().refreshLayout.autoRefresh();
        }
    }

    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // The header is updated first, then mIsLoadMore is cleared so getData resets page to 1 and
        // reloads from the start.
        updateHeaderView();
        mIsLoadMore = false;
        getData();
    }

    private void onChangeFollowUser(ChangeFollowUserEvent event) throws Exception {
        // Matches rows by uid and updates only the first match, notifying it by its data index.
        if (event != null && !ListUtils.isEmpty(getAdapter().getData())) {
            for (int i = 0; i < getAdapter().getData().size(); i++) {
                if (getAdapter().getData().get(i).getUid() == event.getUserId()) {
                    getAdapter().getData().get(i).setMeFollowed(event.isFollow());
                    getAdapter().notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    private void onAuthClick(View view) {
        EventTrackingHelper.newInstance(getContext())
                .updatePageLastEventLocation(getActivity(), "user::recommended_related_user_list@authentication");
        RouterHelper.getInstance().navigate("/User/EditUserInfo");
    }

    private void setupListeners() {
        setOnItemClickListener(new ItemClickListener<RelationshipsRcyAdapter, RelationUserEntity>() {
            @Override
            protected void onItemClick(RelationshipsRcyAdapter adapter, View view, int position, RelationUserEntity data) {
                if (data != null) {
                    EventTrackingHelper.newInstance(getContext())
                            .updatePageLastEventLocation(getActivity(), "user::recommended_related_user_list@items");
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", data.getUid());
                }
            }
        });
        setOnItemChildClickListener(new ChildClickListener<RelationshipsRcyAdapter, RelationUserEntity>() {
            @Override
            protected void handleItemChildClick(RelationshipsRcyAdapter adapter, View view, int position, int childPosition, RelationUserEntity data) {
                if (R.id.tv_follow == view.getId()) {
                    if (PmAppUtils.checkLogin(getContext()) && data != null) {
                        //添加/取消关注
                        if (data.isMeFollowed()) {
                            getPresenter().unfollowUser(data.getUid(), childPosition);
                        } else {
                            getPresenter().followUser(data.getUid(), childPosition);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showRelationships(List<RelationUserEntity> list, boolean isLoadMore) {
        if (isLoadMore) {
            // Index of the last row before the new page is appended; with 10 existing rows it is
            // 9.
            int position = getAdapter().getData().size() - 1;
            updateData(list, true);
            // For a non-empty later page, the previously last row is redrawn at its adapter
            // position; with 10 rows and one header that is position 10.
            if (page > 1 && !ListUtils.isEmpty(list)) {
                getAdapter().notifyItemChanged(position + getAdapter().getHeaderLayoutCount());
            }
            // Example: with totalPages 3, the response for page 3 marks the list as finished.
            if (totalPages > 0 && totalPages == page) {
                markListDataEnd();
            }
        } else {
            updateData(list, false);
        }
    }

    @Override
    public void updateFollowState(boolean success, boolean isFollowState, int position) {
        // The position is the childPosition passed to followUser or unfollowUser; the size check
        // drops a result whose row no longer exists after a reload.
        if (success && getAdapter().getData().size() > position) {
            getAdapter().getData().get(position).setMeFollowed(isFollowState);
            getAdapter().notifyItemRangeChanged(position, 1);
        }
    }

    @Override
    protected void getData() {
        // Example: after page 2 a load-more request asks for page 3, while a refresh always asks
        // for page 1.
        if (mIsLoadMore) {
            page += 1;
        } else {
            page = 1;
        }
        getPresenter().loadRecommendations(page);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setupListeners();
        subscribeEvents();
    }

    @Override
    public void showTotalCount(int totalCount) {
        totalPages = totalCount;
    }

    @Override
    protected RelationshipsRcyAdapter createAdapter() {
        return new RelationshipsRcyAdapter(mRvList, null);
    }

    @Override
    protected RecommendRelationshipsContract.Presenter createPresenter() {
        return new RecommendRelationshipsContract.Presenter(this);
    }

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }
}
