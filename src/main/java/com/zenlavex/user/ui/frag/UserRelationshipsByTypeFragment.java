/*
 * Shows a paged list of users linked to the current user by a relation type string ("fans",
 * "follow" or "friend" are the values the code checks), and can switch the same list into a
 * recommended-users mode with a header tip and a change-batch footer. getData handles both refresh
 * and load-more. It resets or advances pageIndex before asking the presenter, and showRelations or
 * showRecommends receive the results. A failed load-more rolls pageIndex back. totalPage, set
 * through showTotalCount, is the page limit that both the relation list and the recommendation
 * batches check against pageIndex. Two event-bus handlers keep rows in sync: a user status change
 * reloads from page one, and a follow change either updates a row's follow flag or removes the
 * row.
 */
package com.zenlavex.user.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.message.ChatTopicDetailEntity;
import com.zenlavex.common.entity.relationship.RelationUserEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.adapter.UserRelationshipsRcyAdapter;
import com.zenlavex.user.ui.contract.UserRelationshipsByTypeContract;

import java.util.List;

public class UserRelationshipsByTypeFragment extends BaseBindingListFragment<UserRelationshipsByTypeContract.Presenter, CommonRefreshListBinding, RelationUserEntity, UserRelationshipsRcyAdapter> implements UserRelationshipsByTypeContract.RelationshipsView {

    /**
     * Decides the branches in onChangeFollowUser and in the tracking locations, and is passed to
     * the adapter and presenter; recommended mode uses "recommend" + relationType as the adapter
     * type instead.
     */
    private String relationType;
    /**
     * One-based page number. Load-more advances it before the request, and showRelations undoes
     * that on failure. The change-batch footer also reuses it to page through recommendation
     * batches.
     */
    private int pageIndex = 1;
    /**
     * Stays 0 until showTotalCount runs, and every end-of-list check requires it to be above 0, so
     * 0 means no limit is applied.
     */
    private int totalPage;
    /** 推荐列表的HeaderView **/
    private View recommendTipsView;

    /**
     * With this constructor and no arguments relationType stays null, and null is what gets passed
     * to the adapter and the presenter.
     */
    public UserRelationshipsByTypeFragment() {
    }

    public UserRelationshipsByTypeFragment(String relationType) {
        this.relationType = relationType;
        // The system hands the arguments, not the fields, back to a fragment it recreates.
        Bundle args = new Bundle();
        args.putString("relationType", relationType);
        setArguments(args);
    }

    /**
     * Sets 8dp side and bottom margins, a 12dp top margin and a rounded background on the list.
     * With no item animator, notifyItemChanged redraws a row without a change animation.
     */
    private void initView() {
        mRvList.setItemAnimator(null);
        mRvList.setBackgroundResource(R.drawable.shape_lv_default_fill_radius8);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRvList.getLayoutParams();
        params.rightMargin = DensityUtils.dip2px(getContext(), 8f);
        params.leftMargin = DensityUtils.dip2px(getContext(), 8f);
        params.bottomMargin = DensityUtils.dip2px(getContext(), 8f);
        params.topMargin = DensityUtils.dip2px(getContext(), 12f);
    }

    @Override
    protected UserRelationshipsByTypeContract.Presenter createPresenter() {
        return new UserRelationshipsByTypeContract.Presenter(this);
    }

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected UserRelationshipsRcyAdapter createAdapter() {
        return new UserRelationshipsRcyAdapter(mRvList, relationType);
    }

    @Override
    protected Drawable getItemDecoration() {
        return ContextCompat.getDrawable(getContext(), R.drawable.divider_line_border_medium_left53_right14);
    }

    @Override
    protected void getData() {
        // When no user is logged in, no request is made; the list shows an empty view whose button
        // opens the login route.
        if (checkLogin()) {
            if (mIsLoadMore) {
                // Advanced before the request so the presenter gets the next page. For example,
                // page 2 becomes 3, and showRelations drops it back to 2 if that load fails.
                pageIndex++;
            } else {
                pageIndex = 1;
                // A refresh restores the plain relation type, undoing the "recommend" prefix that
                // showRecommends may have set.
                getAdapter().setType(relationType);
            }
            getPresenter().loadRelationsByType(relationType, pageIndex);
        }
    }

    private boolean checkLogin() {
        if (PmCacheHelper.getInstance().isUserLogin()) {
            return true;
        } else {
            showEmptyView(null, "请登录后查看", "登录", v -> RouterHelper.getInstance().navigate("/Account/WeChatLogin"));
            return false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Read before super.onViewCreated, which creates the adapter with it.
        if (getArguments() != null) {
            relationType = getArguments().getString("relationType");
        }
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListeners();
        registerEvents();
    }

    private void registerEvents() {
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(this::onUserStatusChanged).isDisposed();
        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class).subscribe(this::onChangeFollowUser).isDisposed();
    }

    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // Cleared so getData takes the refresh path: pageIndex returns to 1 and the adapter type
        // resets. After a logout, checkLogin shows the login view instead.
        mIsLoadMore = false;
        getData();
    }

    /** 收到关注操作修改的监听 **/
    private void onChangeFollowUser(ChangeFollowUserEvent event) throws Exception {
        if (event == null) return;
        // In these lists the row stays and only its follow flag changes, and only the first row
        // with a matching uid is touched. Example: the event has uid 42 and follow false, and data
        // index 3 has uid 42, so that row is marked unfollowed and notifyItemAt refreshes adapter
        // position 3 plus the header count.
        if ("fans".equals(relationType) || "follow".equals(relationType)) {
            for (int i = 0; i < getAdapter().getData().size(); i++) {
                if (getAdapter().getData().get(i).getUid() == event.getUserId()) {
                    getAdapter().getData().get(i).setMeFollowed(event.isFollow());
                    notifyItemAt(i);
                    return;
                }
            }
        } else if ("friend".equals(relationType)) {
            // 取消关注后，移除列表数据
            if (!event.isFollow()) {
                for (int i = 0; i < getAdapter().getData().size(); i++) {
                    if (getAdapter().getData().get(i).getUid() == event.getUserId()) {
                        // On an unfollow the row is dropped from the backing list. If that empties
                        // the list, autoRefresh reloads it instead of running a removal
                        // notification.
                        getAdapter().getData().remove(i);
                        if (ListUtils.isEmpty(getAdapter().getData())) {
                            mSmartRefreshLayout.autoRefresh();
                            return;
                        }
                        getAdapter().notifyItemRemoved(i);
                        return;
                    }
                }
            }
        }
    }

    private void initListeners() {
        setOnItemClickListener(new ItemClickListener<UserRelationshipsRcyAdapter, RelationUserEntity>() {
            @Override
            protected void onItemClick(UserRelationshipsRcyAdapter adapter, View view, int position, RelationUserEntity itemData) {
                if (itemData != null) {
                    // The condition is true only when relationType is "fans", so the fans list
                    // gets the fans location and every other type, "friend" included, gets the
                    // followed-list location.
                    String eventPosition = !"follow".equals(relationType) && "fans".equals(relationType) ? "user::user_fans_list@items" : "user::user_followed_list@items";
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), eventPosition);
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", itemData.getUid());
                }
            }
        });
        setOnItemChildClickListener(new ChildClickListener<UserRelationshipsRcyAdapter, RelationUserEntity>() {
            @Override
            protected void handleItemChildClick(UserRelationshipsRcyAdapter adapter, View view, int viewId, int position, RelationUserEntity itemData) {
                // The follow button chooses between follow and unfollow from the row's current
                // flag. Nothing in this listener changes the row; onChangeFollowUser is where this
                // class updates it.
                if (R.id.tv_follow == view.getId()) {
                    if (PmAppUtils.checkLogin(getContext())) {
                        if (itemData != null) {
                            String eventPosition = "user::user_followed_list@items_follow";
                            if (!"follow".equals(relationType) && "fans".equals(relationType)) {
                                eventPosition = "user::user_fans_list@items_follow";
                            }
                            if (itemData.isMeFollowed()) {
                                getPresenter().unfollowUser(itemData.getUid(), position, eventPosition);
                            } else {
                                getPresenter().followUser(itemData.getUid(), position, eventPosition);
                            }
                        }
                    }
                } else if (R.id.tv_send_message == view.getId()) {
                    if (PmAppUtils.checkLogin(getContext())) {
                        if (itemData != null) {
                            // The result comes back through showTopicInfo.
                            getPresenter().loadTopicInfo(itemData.getUid());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showTopicInfo(ChatTopicDetailEntity topicDetailEntity) {
        // The dialog appears only when the users are not friends and the exceed info says the
        // limit is exceeded; its confirm handler does nothing. In every other case, a null entity
        // included, the private chat route is opened with the entity.
        if (topicDetailEntity != null && !topicDetailEntity.isIsFriend() && topicDetailEntity.getExceedInfo() != null && topicDetailEntity.getExceedInfo().isIsExceed()) {
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(topicDetailEntity.getExceedInfo().getDesc(), null, null, getString(R.string.dialog_confirm_to_know), ok -> {});
            return;
        }
        RouterHelper.getInstance().navigate("/Message/PrivateChat", "TopicDetailEntity", topicDetailEntity);
    }

    @Override
    public void showRelations(List<RelationUserEntity> relations, boolean isSuccess) {
        // Rolls back the advance made in getData, so the next load-more asks for the same page
        // again.
        if (!isSuccess && mIsLoadMore) pageIndex--;
        if (isSuccess) {
            // Index of the last row before this page is added. For example, with 20 rows, index 19
            // is re-bound after page 2 is appended, through notifyItemAt posted to the view.
            int firstPositionVisible = getAdapter().getData().size() - 1;
            updateData(relations, true);
            // On page one with results, the footer that recommendation mode may have set is
            // cleared and load-more, which that mode disabled, is turned back on.
            if (1 == pageIndex) {
                if (!ListUtils.isEmpty(relations)) {
                    getAdapter().removeAllFooterView();
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
            } else {
                if (!ListUtils.isEmpty(relations)) mRvList.postDelayed(() -> notifyItemAt(firstPositionVisible), 0);
            }
            // Marks the end once pageIndex reaches totalPage; for example, with totalPage 3,
            // loading page 3 ends the list.
            if (totalPage > 0 && totalPage == pageIndex) markListDataEnd();
        }
    }

    @Override
    public void showTotalCount(int totalCount) {
        totalPage = totalCount;
    }

    @Override
    public void showRecommends(List<RelationUserEntity> recommends, boolean isSuccess) {
        if (isSuccess && !ListUtils.isEmpty(recommends)) {
            // Only a page-one batch switches to recommendation mode: the adapter type becomes, for
            // example, "recommendfans", a full-window-width tip header and a change-batch footer
            // are added, and load-more is turned off. Later batches only go to updateData.
            if (1 == pageIndex) {
                getAdapter().setType("recommend" + relationType);
                updateData(recommends, true);
                recommendTipsView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head_recommend_tips, null);
                recommendTipsView.setMinimumWidth(DensityUtils.getWindowWidth(getContext()));
                getAdapter().setHeaderView(recommendTipsView);
                mSmartRefreshLayout.setEnableLoadMore(false);
                View footerView = getLayoutInflater().inflate(R.layout.layout_footer_change_batch, null);
                final IconTextView changeBatchBtn = footerView.findViewById(R.id.itv_change_batch);
                footerView.setOnClickListener(v -> onChangeBatchClick(changeBatchBtn, v));
                getAdapter().setFooterView(footerView);
            } else {
                updateData(recommends, true);
            }
        }
    }

    private void notifyItemAt(int position) {
        // Adds the header count so a data index maps to an adapter position; with the tip header,
        // data index 0 is position 1.
        getAdapter().notifyItemChanged(position + getAdapter().getHeaderLayoutCount());
    }

    @Override
    public void updateFollowState(boolean isSuccess, boolean isFirst, int itemPosition) {
    }

    /** 处理推荐关注用户切换批次 **/
    private void onChangeBatchClick(IconTextView btn, View footerView) {
        // Cycles through batches: with totalPage 3, pageIndex goes 1, 2, 3, then 1, and each
        // return to 1 rebuilds the header and footer in showRecommends. While totalPage is 0, it
        // only increases.
        if (totalPage > 0 && pageIndex == totalPage) pageIndex = 1;
        else pageIndex++;
        // 刷新接口
        getPresenter().loadRecommends(pageIndex);
        startRotateAnimation(btn);
    }

    private void startRotateAnimation(View v) {
        // Three full turns (1080 degrees) about the icon's centre over 1.5 s, easing in and out.
        // setFillAfter(false) leaves the icon at its starting angle afterwards.
        RotateAnimation rotateAnimation = new RotateAnimation(0,1080, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        v.startAnimation(rotateAnimation);
    }

}
