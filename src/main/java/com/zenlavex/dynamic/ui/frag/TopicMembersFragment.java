/*
 * Shows a paged list of members for the topic whose id the host activity passes as the "id" extra,
 * or -1 if it is absent. getData sets pageIndex and calls loadMembers, and a failed load-more
 * steps the page back in showMembers. Tapping a row opens that user's profile, and the follow
 * button calls followUser or unfollowUser depending on the row's current flag. Follow results
 * arrive twice: updateFollowState matches by position, and ChangeFollowUserEvent matches by uid.
 * The uid match also picks up follow changes made on other screens.
 */
package com.zenlavex.dynamic.ui.frag;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.dynamic.TopicMembersEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.dynamic.R;
import com.zenlavex.dynamic.ui.adapter.TopicMemberRcyAdapter;
import com.zenlavex.dynamic.ui.contract.TopicMemberFragContract;

import java.util.List;

public class TopicMembersFragment extends BaseBindingListFragment<TopicMemberFragContract.Presenter, CommonRefreshListBinding,
        TopicMembersEntity.UserBean, TopicMemberRcyAdapter>
        implements TopicMemberFragContract.TopicMemberView {
    private int topicId;
    /**
     * Stays 0 until the first getData sets it to 1.
     */
    private int pageIndex;

    @Override
    protected TopicMemberRcyAdapter createAdapter() {
        return new TopicMemberRcyAdapter(mRvList);
    }

    @Override
    protected TopicMemberFragContract.Presenter createPresenter() {
        return new TopicMemberFragContract.Presenter(this);
    }

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getData() {
        if (mIsLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        getPresenter().loadMembers(topicId, pageIndex);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            // The topic id is read before super.onViewCreated, so it is set before base-class
            // setup runs.
            topicId = getActivity().getIntent().getIntExtra("id", -1);
        }

        super.onViewCreated(view, savedInstanceState);
        mRvList.setBackgroundResource(R.drawable.shape_lv_default_fill_radius8);
        // top, left and right margin
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 4);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).leftMargin = DensityUtils.dip2px(getContext(), 8);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).rightMargin = DensityUtils.dip2px(getContext(), 8);
        mRvList.setItemAnimator(null);
        setListeners();

        // follow user changed event
        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class)
                .subscribe(event -> onFollowUserChanged(event))
                .isDisposed();
    }

    private void onFollowUserChanged(ChangeFollowUserEvent event) throws Exception {
        // Events are ignored when the fragment is detached, the event is null or the uid is not
        // positive.
        if (!isAdded() || null == event || event.getUserId() <= 0) {
            return;
        }

        List<TopicMembersEntity.UserBean> users = getAdapter().getData();
        // A linear scan updates only the first row whose uid matches, then stops.
        for (int i = 0; i < users.size(); i++) {
            if (event.getUserId() != users.get(i).getUid()) {
                continue;
            }

            // The flag is stored even when there is no RecyclerView or adapter to redraw. Only the
            // notify step is skipped.
            users.get(i).setIsFollow(event.isFollow()); // Set is follow state

            // Update UI state
            if (getRecyclerView() == null || getRecyclerView().getAdapter() == null) {
                break;
            }
            getAdapter().notifyItemChanged(i);
            break;
        }
    }

    private void setListeners() {
        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            // The bounds check guards against a click on a position that no longer exists.
            if (getAdapter().getData().size() > position) {
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", getAdapter().getData().get(position).getUid());
            }
        });

        getAdapter().setOnItemChildClickListener((adapter, view, position) -> {
            // Only the follow button reacts, and only when the login check passes.
            if (R.id.tv_follow != view.getId() || !PmAppUtils.checkLogin(getContext())) {
                return;
            }

            if (getAdapter().getData().size() > position && getAdapter().getData().get(position) != null) {
                // The row's current flag decides the action, so a tap toggles it. The position is
                // passed along for updateFollowState.
                if (getAdapter().getData().get(position).isIsFollow()) {
                    getPresenter().unfollowUser(getAdapter().getData().get(position).getUid(), position);
                } else {
                    getPresenter().followUser(getAdapter().getData().get(position).getUid(), position);
                }
            }
        });
    }

    @Override
    public void showMembers(boolean success, List<TopicMembersEntity.UserBean> users) {
        // A failed load-more undoes the increment from getData. For example, pageIndex 3 fails and
        // returns to 2, so the next load-more retries page 3.
        if (!success && mIsLoadMore) pageIndex--;
        updateData(users, success);
    }

    @Override public void updateFollowState(boolean success, boolean isFollow, int position) {
        // The row is updated only when it still exists at that index.
        if (success && getAdapter().getData().size() > position) {
            getAdapter().getData().get(position).setIsFollow(isFollow);
            getAdapter().notifyItemChanged(position);
        }
    }
}
