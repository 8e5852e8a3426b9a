/*
 * Shows the guests of a Q&A activity from a list passed in the activity intent, with no network
 * loading, and with refresh and load-more both off. getData reads the serialized "guestList" from
 * the intent's "Bundle" extra. Follow buttons ask the presenter to follow or unfollow, and the
 * row's follow state changes only when a ChangeFollowUserEvent arrives for that uid. Tapping a row
 * opens the guest's profile, and initView fits the list into a rounded card with margins.
 */
package com.zenlavex.wen.ui.frag;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.question.WenActivityDetailEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.wen.R;
import com.zenlavex.wen.ui.adapter.QaActivityGuestListAdapter;
import com.zenlavex.wen.ui.contract.QaActivityGuestListFragContract;

import java.util.List;

/**
 * 嘉宾列表
 */

public class QaActivityGuestListFragment extends BaseBindingListFragment<QaActivityGuestListFragContract.Presenter, CommonRefreshListBinding, WenActivityDetailEntity.GuestListBean, QaActivityGuestListAdapter> implements QaActivityGuestListFragContract.QaActivityGuestListView {
    private void onChangeFollowUser(ChangeFollowUserEvent event) throws Exception {
        // Rows are scanned in order and only the first one whose uid equals the event's userId is
        // updated and redrawn; a null event, or a uid not in the list, changes nothing.
        if (event != null) {
            for (int i = 0; i < getAdapter().getData().size(); i++) {
                if (getAdapter().getData().get(i).getUid() == event.getUserId()) {
                    getAdapter().getData().get(i).setIsFollow(event.isFollow());
                    getAdapter().notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    private void initItemListeners() {
        setOnItemChildClickListener(new ChildClickListener<QaActivityGuestListAdapter, WenActivityDetailEntity.GuestListBean>() {
            @Override
            protected void handleItemChildClick(QaActivityGuestListAdapter adapter, View view, int viewId, int position, WenActivityDetailEntity.GuestListBean data) {
                if (viewId == R.id.tv_follow) {
                    //关注
                    if (PmAppUtils.checkLogin(getContext())) {
                        // The current isIsFollow value picks unfollow or follow; the row is not
                        // touched here, so the button only changes once onChangeFollowUser handles
                        // the matching event.
                        if (data.isIsFollow()) {
                            getPresenter().unfollowGuest(data);
                        } else {
                            getPresenter().followGuest(data);
                        }
                    }
                }
            }
        });
        setOnItemClickListener(new ItemClickListener<QaActivityGuestListAdapter, WenActivityDetailEntity.GuestListBean>() {
            @Override
            protected void onItemClick(QaActivityGuestListAdapter adapter, View view, int position, WenActivityDetailEntity.GuestListBean data) {
                // The tracking location is recorded before navigating, so it is in place when the
                // profile screen opens.
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "wen::activity_guest_list@items");
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", data.getUid());
            }
        });
    }

    private void registerFollowEvent() {
        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class).subscribe(this::onChangeFollowUser).isDisposed();
    }

    private void initView() {
        // No item animator, so rows redrawn by onChangeFollowUser update in place.
        mRvList.setItemAnimator(null);
        mRvList.setBackgroundResource(R.drawable.shape_lv_default_fill_radius8);
        //调整recyclerView外边距
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRvList.getLayoutParams();
        // Wrap-content height lets the card shrink to the number of guests; the margins are 8 dp
        // on the left, right and bottom and 12 dp on top, converted to pixels for this context.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.rightMargin = DensityUtils.dip2px(getContext(), 8);
        layoutParams.leftMargin = DensityUtils.dip2px(getContext(), 8);
        layoutParams.bottomMargin = DensityUtils.dip2px(getContext(), 8);
        layoutParams.topMargin = DensityUtils.dip2px(getContext(), 12);
    }

    @Override
    protected void getData() {
        Intent intent = requireActivity().getIntent();
        Bundle bundle = intent.getBundleExtra("Bundle");
        if (bundle != null) {
            // The list is stored as a Serializable under "guestList" and cast back unchecked; a
            // missing "Bundle" extra, a missing key or an empty list all end in the empty view.
            List<WenActivityDetailEntity.GuestListBean> guestListEntities = (List<WenActivityDetailEntity.GuestListBean>) bundle.getSerializable("guestList");
            if (!ListUtils.isEmpty(guestListEntities)) {
                showContent();
                getAdapter().setNewData(guestListEntities);
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, because mRvList and its layout params are used by
        // initView.
        initView();
        registerFollowEvent();
        initItemListeners();
    }

    @Override
    protected QaActivityGuestListAdapter createAdapter() {
        return new QaActivityGuestListAdapter(mRvList);
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    protected boolean isEnableLoadMore() {
        // With refresh and load-more both off, getData is the only way rows are filled.
        return false;
    }

    @Override
    protected QaActivityGuestListFragContract.Presenter createPresenter() {
        return new QaActivityGuestListFragContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Drawable getItemDecoration() {
        return ContextCompat.getDrawable(getContext(), R.drawable.divider_line_border_medium_left53_right14);
    }

}
