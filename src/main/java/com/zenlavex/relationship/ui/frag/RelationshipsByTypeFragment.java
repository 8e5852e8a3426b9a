/*
 * Shows a paged list of the user's fans, followed users or friends, selected by relationType, and
 * can switch to a recommendation mode with a tips header and a change-batch footer. getData checks
 * login, turns mIsLoadMore into a page number and asks the presenter for that relation page.
 * Results arrive through showRelationUsers or showRecommendedUsers, and isRecommendMode records
 * which of them last filled the list. The page field is shared by both modes: the change-batch
 * footer cycles it through recommendation pages, and a refresh resets it to 1. relationType
 * survives re-creation through the saved instance state.
 */
package com.zenlavex.relationship.ui.frag;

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
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.relationship.R;
import com.zenlavex.relationship.ui.adapter.RelationshipsRcyAdapter;
import com.zenlavex.relationship.ui.contract.RelationshipsByTypeContract;

import java.util.List;

/**
 * @describe 用户关系列表
 */
public class RelationshipsByTypeFragment extends BaseBindingListFragment<RelationshipsByTypeContract.Presenter,
        CommonRefreshListBinding, RelationUserEntity, RelationshipsRcyAdapter>
        implements RelationshipsByTypeContract.RelationshipsView {

    /**
     * Current page number, shared by relation loading in getData and batch cycling in
     * onChangeBatchClick.
     */
    private int page = 1;
    /**
     * Compared against "fans", "follow" and "friend" to pick the header, the tracking location and
     * how follow events are applied.
     */
    private String relationType;
    /**
     * Set from showTotalCount; while it is 0, end marking and the change-batch wraparound never
     * happen.
     */
    private int totalPages;
    /**
     * Friend guide header, inflated once without a parent and attached to the adapter only in
     * showRelationUsers.
     */
    private View headerView;
    /**
     * True after the first recommendation page is shown, and false again after a non-empty first
     * relation page; while true, any follow event reloads the list.
     */
    private boolean isRecommendMode;

    /**
     * No-argument constructor used when the system re-creates the fragment; relationType is then
     * restored in onCreate.
     */
    public RelationshipsByTypeFragment() {
    }

    public RelationshipsByTypeFragment(String relationType) {
        this.relationType = relationType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Restored before super.onCreate so the base class's onCreate already sees it; a type
        // given to the constructor takes precedence over the saved one.
        if (relationType == null && savedInstanceState != null) {
            relationType = savedInstanceState.getString("relationType");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("relationType", relationType);
    }

    private void initView() {
        mRvList.setItemAnimator(null);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRvList.getLayoutParams();
        int margin8 = DensityUtils.dip2px(getContext(), 8);
        params.rightMargin = margin8;
        params.leftMargin = margin8;
        params.bottomMargin = margin8;
        params.topMargin = DensityUtils.dip2px(getContext(), 12);

        // Only the friend list prepares the guide header, and only while the user has not closed
        // it; it is inflated here but attached later.
        if ("friend".equals(relationType)) {
            //是否关闭了提示
            if (!PmCacheHelper.getInstance().isClosedRelationshipFriendTips()) {
                showFriendGuideHeader();
            }
        }
    }

    private void subscribeEvents() {
        EventBusHelper.getInstance().toObservable(this, MainTabReselectedEvent.class).subscribe(this::onTabReselected).isDisposed();
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(this::onUserStatusChanged).isDisposed();
        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class).subscribe(this::onChangeFollowUser).isDisposed();
    }

    private boolean checkLoginState() {
        if (PmCacheHelper.getInstance().isUserLogin()) {
            return true;
        }
        // A logged-out user gets an empty view whose button opens the login route, and no request
        // is sent.
        showEmptyView(null, "请登录后查看", "登录", v -> RouterHelper.getInstance().navigate("/Account/WeChatLogin"));
        return false;
    }

    private void showFriendGuideHeader() {
        if (headerView == null) {
            // With a null parent the view stands alone until setHeaderView adds it; the minimum
            // width keeps it as wide as the window.
            headerView = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_header_guide_follow, null);
            headerView.setMinimumWidth(DensityUtils.getWindowWidth(getContext()));

            headerView.findViewById(R.id.itv_close).setOnClickListener(this::onGuideCloseClick);
        }
    }

    private void onTabReselected(MainTabReselectedEvent event) throws Exception {
        if (1 == event.getTabIndex() && mIsVisible) {
            mRvList.scrollToPosition(0);
            getBinding().refreshLayout.autoRefresh();
        }
    }

    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // Restarts from page 1; when the user is now logged out, getData shows the login prompt
        // instead of loading.
        mIsLoadMore = false;
        getData();
    }

    private void onChangeFollowUser(ChangeFollowUserEvent event) throws Exception {
        if (event == null) {
            return;
        }
        // In recommendation mode rows are not patched in place; the list reloads from page 1,
        // which also resets the adapter's relation type.
        if (isRecommendMode || ListUtils.isEmpty(getAdapter().getData())) {
            //推荐用户或空列表，重新加载
            mIsLoadMore = false;
            getData();
            return;
        }

        if ("fans".equals(relationType) || "follow".equals(relationType)) {
            //我的粉丝 or 我关注的人
            for (int i = 0; i < getAdapter().getData().size(); i++) {
                // Only the first row with the same uid is updated.
                if (getAdapter().getData().get(i).getUid() == event.getUserId()) {
                    getAdapter().getData().get(i).setMeFollowed(event.isFollow());
                    getAdapter().notifyItemChanged(i);
                    break;
                }
            }
        } else if ("friend".equals(relationType)) {
            //好友
            if (!event.isFollow()) {
                // A friend row is dropped only on an unfollow; a follow event leaves the friend
                // list unchanged.
                for (int i = 0; i < getAdapter().getData().size(); i++) {
                    if (getAdapter().getData().get(i).getUid() == event.getUserId()) {
                        //删除好友
                        getAdapter().getData().remove(i);
                        // The row is removed from the data before any notify. When it was the last
                        // one, the removal is not notified and mSmartRefreshLayout.autoRefresh() is called
                        // instead.
                        if (ListUtils.isEmpty(getAdapter().getData())) {
                            mSmartRefreshLayout.autoRefresh();
                        } else {
                            getAdapter().notifyItemRemoved(i + getAdapter().getHeaderLayoutCount());
                        }
                        break;
                    }
                }
            }
        }
    }

    private void onGuideCloseClick(View view) {
        // The header is hidden but stays in the adapter; the stored flag makes later first-page
        // loads remove it rather than re-add it.
        headerView.setVisibility(View.GONE);
        PmCacheHelper.getInstance().updateClosedRelationshipFriendTips(true);
    }

    private void onChangeBatchClick(IconTextView iconTextView, View view) {
        // Cycles through recommendation pages: with totalPages 3, page 3 wraps to 1 and page 1
        // goes to 2; with no total the page keeps counting up.
        if (totalPages > 0 && page == totalPages) {
            page = 1;
        } else {
            page += 1;
        }
        // Calls the presenter directly instead of going through getData, so mIsLoadMore and the
        // adapter's relation type are left untouched.
        getPresenter().loadRecommendations(page);

        startRotateAnimation(iconTextView);
    }

    private void startRotateAnimation(View view) {
        // Three full turns about the view's centre over 1.5 seconds; with fill-after off, the icon
        // ends at its starting angle.
        Animation animation = new RotateAnimation(0.0f, 1080.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(false);
        animation.setDuration(1500L);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(animation);
    }

    private void setupListeners() {
        setOnItemClickListener(new ItemClickListener<RelationshipsRcyAdapter, RelationUserEntity>() {
            @Override
            protected void onItemClick(RelationshipsRcyAdapter adapter, View view, int position, RelationUserEntity data) {
                if (data != null) {
                    String eventLocation = "user::user_friend_list@items";
                    switch (relationType) {
                        case "fans":
                            //我的粉丝
                            eventLocation = "user::user_fans_list@items";
                            break;
                        case "follow":
                            //我关注的人
                            eventLocation = "user::user_followed_list@items";
                            break;
                    }
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), eventLocation);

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
                        String eventLocation = "user::user_followed_list@items_follow";
                        if (!"follow".equals(relationType)) {
                            if ("fans".equals(relationType)) {
                                eventLocation = "user::user_fans_list@items_follow";
                            }
                        }
                        if (data.isMeFollowed()) {
                            // childPosition travels through the presenter and comes back as the
                            // position in onFollowChanged.
                            getPresenter().unfollowUser(data.getUid(), childPosition, eventLocation);
                        } else {
                            getPresenter().followUser(data.getUid(), childPosition, eventLocation);
                        }
                    }
                } else if (R.id.tv_send_message == view.getId()) {
                    if (PmAppUtils.checkLogin(getContext())) {
                        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "user::user_friend_list@items_send");
                        //发送消息
                        if (data != null) {
                            // The detail arrives in showTopicDetail, which either warns about the
                            // limit or opens the private chat.
                            getPresenter().loadTopicDetail(data.getUid());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showRelationUsers(List<RelationUserEntity> list, boolean isLoadMore) {
        if (isLoadMore) {
            // Last data index before appending; with 20 rows it is 19.
            int position = getAdapter().getData().size() - 1;
            updateData(list, true);
            // Page 1 is handled as a refresh even though isLoadMore is true; an empty first page
            // leaves headers, footer and mode untouched.
            if (1 == page) {
                //刷新
                if (!ListUtils.isEmpty(list)) {
                    if ("friend".equals(relationType)) {
                        //是否关闭了提示
                        if (!PmCacheHelper.getInstance().isClosedRelationshipFriendTips()) {
                            showFriendGuideHeader();
                            getAdapter().setHeaderView(headerView);
                        } else {
                            getAdapter().removeAllHeaderView();
                        }
                    } else {
                        getAdapter().removeAllHeaderView();
                    }
                    // Clears any footer, including the change-batch footer added in recommendation
                    // mode.
                    getAdapter().removeAllFooterView();
                    // Pairs with the setEnableLoadMore(false) call in showRecommendedUsers.
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    isRecommendMode = false;
                }
            } else {
                //加载更多
                if (!ListUtils.isEmpty(list)) {
                    // Posted to the view's message queue, so the previously last row is redrawn
                    // after the current pass has handled updateData's changes.
                    mRvList.postDelayed(() -> notifyItemRefreshed(position), 0L);
                }
            }
            if (totalPages > 0 && totalPages == page) {
                markListDataEnd();
            }
        } else {
            updateData(list, false);
        }
    }

    @Override
    public void showRecommendedUsers(List<RelationUserEntity> list, boolean isLoadMore) {
        // An empty recommendation page, or a call with isLoadMore false, changes nothing.
        if (isLoadMore && !ListUtils.isEmpty(list)) {
            if (1 == page) {
                //刷新
                isRecommendMode = true;
                // The adapter type becomes the prefix plus the relation, e.g. "recommendfriend";
                // getData restores the plain type on the next refresh.
                getAdapter().setRelationType("recommend" + relationType);

                updateData(list, true);

                // Inflated anew on every first recommendation page and kept apart from the friend
                // guide header reference.
                View tipsView = LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_header_recommend_tips, null);
                tipsView.setMinimumWidth(DensityUtils.getWindowWidth(getContext()));
                getAdapter().setHeaderView(tipsView);

                // Load more is off in recommendation mode; batches change only through the footer,
                // and showRelationUsers turns it back on.
                mSmartRefreshLayout.setEnableLoadMore(false);

                //换一批
                View footerView = getLayoutInflater().inflate(R.layout.layout_footer_change_batch, null);
                IconTextView iconTextView = footerView.findViewById(R.id.itv_change_batch);
                footerView.setOnClickListener(view -> onChangeBatchClick(iconTextView, view));
                // When a batch wraps back to page 1, this branch runs again and replaces the
                // header and footer with fresh ones.
                getAdapter().setFooterView(footerView);
            } else {
                updateData(list, true);
            }
        }
    }

    @Override
    public void onFollowChanged(boolean success, boolean isFollowState, int position) {
        if (success && getAdapter().getData().size() > position) {
            getAdapter().getData().get(position).setMeFollowed(isFollowState);
            // The notified position adds the header count: with the tips header at row 0, data
            // index 2 becomes adapter position 3.
            getAdapter().notifyItemRangeChanged(position + getAdapter().getHeaderLayoutCount(), 1);
        }
    }

    @Override
    protected void getData() {
        // A logged-out user gets the login prompt, and page is left unchanged.
        if (checkLoginState()) {
            if (mIsLoadMore) {
                page += 1;
            } else {
                page = 1;
                // A refresh restores the plain relation type after recommendation mode prefixed
                // it.
                getAdapter().setRelationType(relationType);
            }
            getPresenter().loadRelationships(relationType, page);
        }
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
    public void showTopicDetail(ChatTopicDetailEntity data) {
        // Warns only when the other user is not a friend and the exceed info reports the limit as
        // reached; the dialog's callback does nothing.
        if (data != null && !data.isIsFriend() && data.getExceedInfo() != null && data.getExceedInfo().isIsExceed()) {
            //是否超过限制
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(data.getExceedInfo().getDesc(), null, null,
                            getString(R.string.dialog_confirm_to_know), aBoolean -> {
                            });
            return;
        }
        //路由
        RouterHelper.getInstance().navigate("/Message/PrivateChat", "TopicDetailEntity", data);
    }

    @Override
    public void showTotalCount(int totalCount) {
        totalPages = totalCount;
    }

    private void notifyItemRefreshed(int position) {
        // Adds the header count so the data index maps to the adapter position.
        getAdapter().notifyItemChanged(position + getAdapter().getHeaderLayoutCount());
    }

    @Override
    protected RelationshipsRcyAdapter createAdapter() {
        // The adapter starts with the current relationType; getData and showRecommendedUsers later
        // change it through setRelationType.
        return new RelationshipsRcyAdapter(mRvList, relationType);
    }

    @Override
    protected RelationshipsByTypeContract.Presenter createPresenter() {
        return new RelationshipsByTypeContract.Presenter(this);
    }

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }
}
