/*
 * Shows one of three notification lists (interact, follow or invite), chosen by an int type that
 * the constructor stores in the fragment arguments and onViewCreated reads back. getData pages
 * backwards by giving the presenter the create time of the last loaded item as a cursor. The
 * presenter calls back showInforms or showEmptyState. A tap on an item records a tracking location
 * and then jumps by the item's page URL. For the invite list, an empty result shows either an
 * empty view or a header asking the user to add interest tags, and a tags-saved event clears the
 * header and reloads from the first page.
 */
package com.zenlavex.message.ui.frag;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.message.InformEntity;
import com.zenlavex.common.event.question.SaveInterestTagsSuccessEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.message.R;
import com.zenlavex.message.ui.adapter.UserInformsItemAdapter;
import com.zenlavex.message.ui.contract.UserInformsFragContract;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 用户消息-通知-个人资料相关消息-三个子列表
 */

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class UserInformsFragment extends BaseBindingListFragment<UserInformsFragContract.Presenter,
        CommonRefreshListBinding, InformEntity, UserInformsItemAdapter> implements UserInformsFragContract.UserInformsView {
    /**
     * 1：互动
     * 2：关注
     * 3：邀请
     */
    @IntDef({InformType.INTERACT, InformType.FOLLOW, InformType.INVITE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InformType {

        // Values 1 to 3 match the three branches of the click handler and the invite checks below;
        // any other int falls through all of them.
        int INTERACT = 1;

        int FOLLOW = 2;

        int INVITE = 3;
    }
    // Picks the list. It is sent to loadInforms on every page and passed to the adapter when it is
    // created, and it decides the tracking location and whether the tags-saved event reloads.
    @com.zenlavex.message.ui.frag.UserInformsFragment.InformType
    /**
     * 消息类型
     */
    private int informType = InformType.INTERACT;
    /**
     * 完善兴趣 header 是否关闭过
     */
    private boolean headerClosed;

    // Leaves informType at INTERACT; onViewCreated replaces it only if arguments exist.
    public UserInformsFragment() {
    }

    // Keeps the type in the field and under the "informType" key, the same key onViewCreated
    // reads.
    public UserInformsFragment(@InformType int informType) {
        this.informType = informType;
        // The system hands the arguments, not the fields, back to a fragment it recreates.
        Bundle args = new Bundle();
        args.putInt("informType", informType);
        setArguments(args);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Read before super.onViewCreated, which creates the adapter with it.
        if (getArguments() != null) {
            // getInt returns 0 when arguments exist without this key. With 0, taps are logged with
            // the interact location and the tags-saved event is ignored.
            informType = getArguments().getInt("informType");
        }
        super.onViewCreated(view, savedInstanceState);
        initListView(mRvList);
        // 为Item设置点击监听
        setOnItemClickListener(new ItemClickListener<UserInformsItemAdapter, InformEntity>() {
            @Override
            protected void onItemClick(UserInformsItemAdapter adapter, View view, int position, InformEntity informEntity) {
                // Starts with the interact value, so a type outside 1 to 3 is logged as interact.
                String currentLocation = "message::message_list@interactive_items";
                if (informType == InformType.INTERACT) {
                    // 互动
                    currentLocation = "message::message_list@interactive_items";
                } else if (informType == InformType.FOLLOW) {
                    // 关注
                    currentLocation = "message::message_list@follows_items";
                } else if (informType == InformType.INVITE) {
                    // 邀请
                    currentLocation = "message::message_list@invited_items";
                }
                // The location is recorded before the null check, so it is updated even when no
                // jump follows.
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(UserInformsFragment.this, currentLocation);
                // A null entity records the location only and opens nothing.
                if (informEntity != null) {
                    String ruleUrl = informEntity.getPageUrl();
                    ScenesJumpHelper.checkJumpByType(getContext(), "fromMessageCenter", ruleUrl);
                }
            }
        });

        // 保存完善个人兴趣标签成功事件，刷新邀请列表
        EventBusHelper.getInstance().toObservable(this, SaveInterestTagsSuccessEvent.class)
                .subscribe(this::onSaveInterestTagsSuccess)
                .isDisposed();
    }

    // Only the invite list reacts. Clearing load-more mode makes getData ask for the newest page
    // with timestamp 0, and removing every header lets showEmptyState decide again from scratch.
    private void onSaveInterestTagsSuccess(SaveInterestTagsSuccessEvent saveInterestTagsSuccessEvent) throws Exception {
        if (InformType.INVITE == informType) {
            mIsLoadMore = false;
            // 移除完善兴趣 header，刷新列表，显示空状态界面
            getAdapter().removeAllHeaderView();
            getData();
        }
    }

    @Override
    protected void getData() {
        // Zero requests the newest page. It is replaced only when loading more onto a list that
        // already has items.
        long lastTimestamp = 0;
        if (mIsLoadMore
                && getAdapter() != null
                && !ListUtils.isEmpty(getAdapter().getData())) {
            // With 20 loaded items, item 19 is read and its createTime becomes the cursor for the
            // next, older page.
            int lastPosition = getAdapter().getData().size();
            InformEntity lastInform = getAdapter().getItem(lastPosition - 1);
            lastTimestamp = lastInform.getCreateTime();
        }
        // The third argument is true for a fresh load and false when appending.
        getPresenter().loadInforms(informType, lastTimestamp, !mIsLoadMore);
    }

    @Override
    protected UserInformsFragContract.Presenter createPresenter() {
        return new UserInformsFragContract.Presenter(this);
    }

    @Override
    protected UserInformsItemAdapter createAdapter() {
        // Takes informType as it stands when the base class calls this, so the type must be set
        // before super.onViewCreated.
        return new UserInformsItemAdapter(mRvList, informType);
    }

    public void onPlaceholder() {

    }

    @Override
    public void showInforms(boolean isFirstLoad, List<InformEntity> informs, boolean hasNext) {
        updateData(informs, isFirstLoad);

        // 标记到底了
        if (isFirstLoad && !hasNext) {
            markListDataEnd();
        }
    }

    /**
     * 跳转到兴趣标签选择页面
     */
    private void navigateToInterestSelection(View view) {
        EventTrackingHelper.newInstance(getContext())
                .updatePageLastEventLocation(this, "message::message_list@user_tags");
        RouterHelper.getInstance().navigate("/User/InterestSelection");
        UMengHelper.onEvent(getContext(), "msgCenter_inviteMe_click_addTagsByEmpty");
    }

    @Override
    public void showEmptyState(boolean isFirstLoad) {
        // An empty first page fills the screen. The button arguments are added only while the
        // cache says the user has no personal tags.
        if (isFirstLoad) {
            if (!PmCacheHelper.getInstance().isAddedPersonalTags()) {
                showEmptyView(R.drawable.empty_answer_invitation,
                        getString(R.string.status_empty_no_invitation_yet),
                        getString(R.string.status_empty_perfect_interest_tags_tips),
                        getString(R.string.dialog_to_set_up),
                        view -> navigateToInterestSelection(view));
            } else {
                showEmptyView(R.drawable.empty_answer_invitation,
                        getString(R.string.status_empty_no_invitation_yet),
                        getString(R.string.status_empty_answer_invitation_higher_chance_of_being_invited_tips));
            }
        } else if (!headerClosed && 0 == getAdapter().getHeaderLayoutCount()) {
            // 添加完善兴趣 header
            addPerfectInterestHeader();
        }
    }

    /**
     * 添加完善兴趣 header
     */
    private void addPerfectInterestHeader() {
        // Does nothing once tags are added, so the header appears only for users without tags.
        if (!PmCacheHelper.getInstance().isAddedPersonalTags()) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View headerView = inflater.inflate(R.layout.layout_header_perfect_interest, null, false);
            // The header is inflated with no parent, so its minimum width is set to the window
            // width to keep it from shrinking to its content.
            headerView.setMinimumWidth(DensityUtils.getWindowWidth(getActivity()));
            getAdapter().setHeaderView(headerView);

            TextView tvGo = headerView.findViewById(R.id.tv_go_set);
            TextView itvClose = headerView.findViewById(R.id.itv_close_header);
            // 设置去设置按钮下划线
            tvGo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Unlike the empty-view button, this path first passes PmAppUtils.checkLogin and
            // navigates only when that returns true.
            tvGo.setOnClickListener(v -> {
                onHeaderSetTagsClick(v);
            });
            itvClose.setOnClickListener(v -> {
                onHeaderCloseClick(headerView, v);
            });
        }
    }

    /**
     * 设置个人标签点击事件
     */
    private void onHeaderSetTagsClick(View view) {
        if (PmAppUtils.checkLogin(getContext())) {
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(this, "message::message_list@user_tags");
            RouterHelper.getInstance().navigate("/User/InterestSelection");
            UMengHelper.onEvent(getContext(), "msgCenter_inviteMe_click_addTagsByHeader");
        }
    }

    /**
     * 关闭完善兴趣 header
     */
    private void onHeaderCloseClick(View headerView, View view) {
        // Setting headerClosed afterwards stops showEmptyState from adding the header again for
        // the life of this fragment instance.
        getAdapter().removeHeaderView(headerView);
        UMengHelper.onEvent(getContext(),"msgCenter_inviteMe_click_closeHeader");
        headerClosed = true;
    }
}
