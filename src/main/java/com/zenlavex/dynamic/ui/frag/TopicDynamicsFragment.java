/*
 * Shows a topic's posts (DynamicEntity) in a refreshable, paged list and handles the actions a row
 * offers: opening details or profiles, follow, praise, share, report and delete. getData asks the
 * presenter for a page keyed by topicId and lastUpdateTime. The presenter answers through
 * showDynamicList, updatePraiseState, updateFollowState, showReportTypes, onDynamicDeleted and
 * updateViewCount, which change the adapter's data in place and notify the rows they touch.
 * Event-bus subscriptions registered in onViewCreated keep rows in step with praise, comment,
 * share, follow, publish and delete events. The image-click callbacks and the preview-index event
 * share dragImageView, sharedRecyclerView, sharedElementNames and currentImagePosition, so the
 * exit shared-element transition can land on the image the preview ended on.
 */
package com.zenlavex.dynamic.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.common.adapter.TextRcyAdapter;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.dynamic.DynamicEntity;
import com.zenlavex.common.entity.other.ShareDataEntity;
import com.zenlavex.common.event.DragViewChangeEvent;
import com.zenlavex.common.event.PreviewImageIndexChangeEvent;
import com.zenlavex.common.event.dynamic.DeleteDynamicSuccessEvent;
import com.zenlavex.common.event.dynamic.DynamicCommentCountChangeEvent;
import com.zenlavex.common.event.dynamic.DynamicPraiseChangeEvent;
import com.zenlavex.common.event.dynamic.DynamicShareCountChangeEvent;
import com.zenlavex.common.event.dynamic.PublishDynamicSuccessEvent;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.dynamic.R;
import com.zenlavex.dynamic.ui.adapter.TabDynamicListRcyAdapter;
import com.zenlavex.dynamic.ui.contract.TopicDynamicsFragContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * List fragment tied to the topic-dynamics presenter; mIsLoadMore, mRvList and updateData are
 * inherited, and this class supplies the presenter, binding, adapter and paging key.
 */
public class TopicDynamicsFragment extends BaseBindingListFragment<TopicDynamicsFragContract.Presenter, CommonRefreshListBinding, DynamicEntity, TabDynamicListRcyAdapter>
        implements TopicDynamicsFragContract.TopicDynamicsView {
    /**
     * 话题Id
     */
    private int topicId;

    /**
     * 分页加载时最后一条动态的更新时间
     */
    private long lastUpdateTime = 0;

    /**
     * Set when a single image is tapped, and the drag event restores its opacity; it is cleared
     * when a multi-image grid is tapped, so after a tap only one of this and sharedRecyclerView is
     * non-null.
     */
    private ImageView dragImageView;
    /**
     * Grid from the last multi-image tap; its children are looked up by currentImagePosition when
     * the return transition is mapped and when a drag event arrives.
     */
    private RecyclerView sharedRecyclerView;

    /**
     * Transition names for the grid recorded with sharedRecyclerView; name i goes with grid child
     * i.
     */
    private List<String> sharedElementNames;
    /**
     * Updated only by preview events tagged "4", and reset to -1 after each mapping so an old
     * index is never reused for a later return.
     */
    private int currentImagePosition = -1; // 当前图片大图预览的位置

    /**
     * Report categories cached by showReportTypes; the preload in onViewCreated fills it so the
     * report menu can open the dialog without another request, and until then it is null.
     */
    private List<ReportTypeEntity> reportTypes;
    /**
     * Index of the category chosen in the open report dialog, -1 for none; showReportDialog resets
     * it for each new dialog and onReportDialogClick checks it before submitting.
     */
    private int selectedReportIndex;

    @Override
    protected TopicDynamicsFragContract.Presenter createPresenter() {
        // The presenter gets this fragment as its view, so its results come back to the view
        // methods below.
        return new TopicDynamicsFragContract.Presenter(this);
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
    protected void getData() {
        // A refresh (mIsLoadMore false) restarts paging at 0; a load-more keeps the update time of
        // the last row received, which showDynamicList stored.
        if (!mIsLoadMore) {
            lastUpdateTime = 0;
        }
        // The first argument marks a refresh; e.g. a refresh sends (true, topicId, 0), and a
        // load-more after a page ending at update time 1700 sends (false, topicId, 1700).
        getPresenter().loadTopicDynamics(!mIsLoadMore, topicId, lastUpdateTime);
    }

    @Override
    protected TabDynamicListRcyAdapter createAdapter() {
        // The click listener set here records which image view or grid a preview was opened from,
        // so the return transition and the drag event can find it again.
        return new TabDynamicListRcyAdapter(mRvList, false, 4)
                .setItemClickListener(new TabDynamicListRcyAdapter.ItemClickListener() {

                    /**
                     * 记录多图列表及共享元素名称，用于返回时的共享元素映射
                     *
                     * @param rvImageList 图片列表
                     * @param sharedElementName 共享元素名称
                     */
                    @Override
                    public void onImagesClick(RecyclerView rvImageList, List<String> sharedElementName) {
                        // Clearing the single-image view makes the drag event and the mapping
                        // below act on the grid instead.
                        dragImageView = null;
                        sharedRecyclerView = rvImageList;
                        sharedElementNames = sharedElementName;
                        if (getActivity() != null) {
                            // Set on the host activity, so it replaces any exit callback set there
                            // before and is used on the next return from the preview.
                            ActivityCompat.setExitSharedElementCallback(getActivity(), new SharedElementCallback() {
                                @Override
                                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                                    // With no reported position, no grid or no names there is
                                    // nothing to map, and the default entries in sharedElements
                                    // are left untouched.
                                    if (currentImagePosition < 0 || sharedRecyclerView == null || ListUtils.isEmpty(sharedElementNames)) {
                                        currentImagePosition = -1;
                                        return;
                                    }

                                    // getChildAt takes the index among the grid's laid-out
                                    // children, so index 2 gives its third child.
                                    View child = sharedRecyclerView.getChildAt(currentImagePosition);
                                    ImageView image = child != null ? child.findViewById(R.id.riv_dynamic_img) : null;
                                    // Clears the default mapping so only the image at the
                                    // preview's final position animates back; if that image can't
                                    // be found, nothing is mapped.
                                    sharedElements.clear();
                                    if (image != null && currentImagePosition >= 0 && currentImagePosition < sharedElementNames.size()) {
                                        // e.g. returning from the preview at position 2 maps
                                        // sharedElementNames.get(2) to the third child's
                                        // riv_dynamic_img view.
                                        sharedElements.put(sharedElementNames.get(currentImagePosition), image);
                                    }
                                    // Reset after each mapping, whether or not an image was found.
                                    currentImagePosition = -1;
                                }
                            });
                        }
                    }

                    /**
                     * 记录单张图片的视图
                     *
                     * @param image 图片
                     */
                    @Override
                    public void onSingleImageClick(ImageView image) {
                        // With sharedRecyclerView null, the exit callback returns early and the
                        // drag event restores this view directly.
                        dragImageView = image;
                        sharedRecyclerView = null;
                    }
                });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 获取话题Id
        if (getActivity() != null) {
            // Read before super.onViewCreated; topicId stays 0 when no activity is attached and
            // becomes -1 when the intent lacks the extra.
            topicId = getActivity().getIntent().getIntExtra("id", -1);
        }
        super.onViewCreated(view, savedInstanceState);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).leftMargin = DensityUtils.dip2px(getContext(), 8);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).rightMargin = DensityUtils.dip2px(getContext(), 8);
        // Without an item animator, the notifyItemChanged calls from praise, follow and count
        // updates redraw rows with no change animation.
        mRvList.setItemAnimator(null);
        setupItemListeners();
        registerEventListeners();

        // 预加载举报分类数据
        getPresenter().loadReportTypes(false, -1);
    }

    /**
     * Wires row taps and child taps; each navigating tap records an event-tracking location before
     * routing.
     */
    private void setupItemListeners() {
        // 当点击Item时
        setOnItemClickListener(new ItemClickListener<TabDynamicListRcyAdapter, DynamicEntity>() {

            @Override
            protected void onItemClick(TabDynamicListRcyAdapter rcyAdapter, View view, int position, DynamicEntity entity) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "dynamic::dynamic_topic_detail@dynamic_items");
                // Opens the post detail, passing the post id under key "id".
                RouterHelper.getInstance().navigate("/Dynamic/DynamicDetail", "id", entity.getId());
            }
        });

        // 当点击Item中子控件时
        setOnItemChildClickListener(new ChildClickListener<TabDynamicListRcyAdapter, DynamicEntity>() {
            @Override
            protected void handleItemChildClick(TabDynamicListRcyAdapter rcyAdapter, View view, int id, int position, DynamicEntity entity) {
                // A tap on a row whose entity is missing only shows a toast.
                if (entity == null) {
                    showToast("未获取到数据");
                    return;
                }
                // 当点击了用户信息
                if (view.getId() == R.id.lly_user) {
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "dynamic::dynamic_topic_detail@dynamic_items_user");
                    // Opens the author's profile, passing the author uid under key "uid".
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", entity.getUid());
                } else if (view.getId() == R.id.tv_follow_state) {       // 当点击了关注状态
                    // Follow needs login, and a false checkLogin ends the tap here; the current
                    // follow flag picks unfollow or follow, and the presenter replies through
                    // updateFollowState with this position.
                    if (!PmAppUtils.checkLogin(getContext())) {
                        return;
                    }
                    if (entity.isIsFollow()) {
                        getPresenter().unfollowUser(entity.getUid(), position);
                    } else {
                        getPresenter().followUser(entity.getUid(), position);
                    }
                } else if (view.getId() == R.id.lly_share) {           // 当点击了转发
                    // Sharing ends early inside shareDynamic when the post has no share info.
                    shareDynamic(position, entity.getId(), entity.getShareInfo());
                } else if (view.getId() == R.id.lly_praise) {          // 当点击了点赞
                    // Same toggle for praise: the presenter replies through updatePraiseState,
                    // which sets the flag and moves the count by one.
                    if (PmAppUtils.checkLogin(getContext())) {
                        if (entity.isIsPraise()) {
                            getPresenter().unpraiseDynamic(position, entity.getId());
                        } else {
                            getPresenter().praiseDynamic(position, entity.getId());
                        }
                    }
                } else if (view.getId() == R.id.itv_more) {            // 当点击了更多操作时
                    // The menu's contents depend on who wrote the post.
                    showMoreOperations(position, entity);
                }
            }
        });
    }

    /**
     * Builds a bottom menu holding Report when the cached uid differs from the post's uid, or
     * Delete when they match.
     */
    private void showMoreOperations(int position, DynamicEntity entity) {
        // 设置可操作的步骤
        List<String> operations = new ArrayList<>();

        // 非自己发布的动态可举报
        if (PmCacheHelper.getInstance().getUserUid() != entity.getUid()) {
            operations.add(getString(R.string.report));
        }

        // 自己发布的动态可删除
        if (PmCacheHelper.getInstance().getUserUid() == entity.getUid()) {
            operations.add(getString(R.string.delete));
        }

        new PmDialog.Builder(getContext())
                .showBottomOperationDialog(operations, (item, index) -> {
                    // Menu items are matched by their displayed string, so these must equal the
                    // strings added above.
                    if (getString(R.string.report).equals(item)) {
                        if (!PmAppUtils.checkLogin(getContext())) {
                            return;
                        }

                        // 当被举报人是自己时，不能举报
                        if (PmCacheHelper.getInstance().getUserInfo() != null && PmCacheHelper.getInstance().getUserInfo().getUid() == entity.getUid()) {
                            showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
                            return;
                        }

                        // Uses the preloaded categories; when that list is empty, showReportDialog
                        // warns instead of opening.
                        showReportDialog(entity.getId(), reportTypes);
                    } else if (getString(R.string.delete).equals(item)) {
                        if (!PmAppUtils.checkLogin(getContext())) {
                            return;
                        }
                        // Deletion is confirmed in a second dialog; only a true answer calls the
                        // presenter, which replies through onDynamicDeleted with this position.
                        PmDialog.Builder builder = new PmDialog.Builder(getContext());
                        builder.showTipsConfirmDialog(getString(R.string.dialog_can_not_recover_sure_delete), null, getString(R.string.dialog_cancel), getString(R.string.dialog_confirm), sure -> {
                            if (sure) {
                                // 点击了确定，走删除操作
                                getPresenter().deleteDynamic(position, entity.getId());
                            }
                        });
                    }
                });
    }

    /**
     * Subscribes to events on the app's event bus; row updates find the row by post or user id
     * rather than by position.
     */
    private void registerEventListeners() {
        EventBusHelper eventBusHelper = EventBusHelper.getInstance();
        // After the preview is dragged, opacity goes back to 1: on the single image if one was
        // tapped, otherwise on the grid child at the event's target index.
        eventBusHelper.toObservable(this, DragViewChangeEvent.class).subscribe(event -> {  // 当拖拽的图片视图变化时，恢复图片显示
            if (dragImageView != null) {
                dragImageView.setAlpha(1f);
            } else if (sharedRecyclerView != null) {
                View itemView = sharedRecyclerView.getChildAt(event.getTargetPosition());
                // 获取目标位置的图片
                ImageView image = itemView != null ? itemView.findViewById(R.id.riv_dynamic_img) : null;
                if (image != null) {
                    image.setAlpha(1f);
                }
            }
        }).isDisposed();

        eventBusHelper.toObservable(this, PreviewImageIndexChangeEvent.class).subscribe(event -> {  // 当预览页面图片位置发生变化
            // Only events tagged "4" belong to this page; the last index reported is what
            // onMapSharedElements maps on return.
            if (event != null && "4".equals(event.getPageTag())) {
                currentImagePosition = event.getCurrentPosition();
            }
        }).isDisposed();

        eventBusHelper.toObservable(this, UserStatusChangedEvent.class).subscribe(userStatusChangedEvent -> {
            // 当用户状态变化时，重新加载数据
            mIsLoadMore = false;
            getData();
        }).isDisposed();

        eventBusHelper.toObservable(this, PublishDynamicSuccessEvent.class).subscribe(publishDynamicSuccessEvent -> {
            // 发布动态成功
            mIsLoadMore = false;
            getData();
        }).isDisposed();

        eventBusHelper.toObservable(this, DeleteDynamicSuccessEvent.class).subscribe(deleteDynamicSuccessEvent -> {
            // 删除动态成功
            for (int i = 0; i < getAdapter().getData().size(); i++) {
                if (getAdapter().getData().get(i).getId() == deleteDynamicSuccessEvent.getDynamicId()) {
                    getAdapter().getData().remove(i);
                    getAdapter().notifyItemRemoved(i);
                    break;
                }
            }
        }).isDisposed();

        eventBusHelper.toObservable(this, ChangeFollowUserEvent.class).subscribe(changeFollowUserEvent -> {
            // 当页面还在展示时
            if (isAdded()) {
                // Events with no user id or a non-positive one are ignored.
                if (changeFollowUserEvent == null || changeFollowUserEvent.getUserId() <= 0) {
                    return;
                }

                List<DynamicEntity> data = getAdapter().getData();
                // Unlike the praise and count handlers, this loop does not stop at the first
                // match, because one user can own several rows.
                for (int i = 0; i < data.size(); i++) {
                    if (changeFollowUserEvent.getUserId() == data.get(i).getUid()) {
                        data.get(i).setIsFollow(changeFollowUserEvent.isFollow());
                        // Rows are notified only while the list has an adapter attached.
                        if (getRecyclerView() != null && getRecyclerView().getAdapter() != null) {
                            getAdapter().notifyItemChanged(i);
                        }
                    }
                }
            }
        }).isDisposed();

        eventBusHelper.toObservable(this, DynamicPraiseChangeEvent.class).subscribe(dynamicPraiseChangeEvent -> {
            // 当页面还在展示时
            if (isAdded()) {
                if (dynamicPraiseChangeEvent == null || dynamicPraiseChangeEvent.getDynamicId() <= 0) {
                    return;
                }

                List<DynamicEntity> data = getAdapter().getData();
                for (int i = 0; i < data.size(); i++) {
                    if (dynamicPraiseChangeEvent.getDynamicId() == data.get(i).getId()) {
                        data.get(i).setIsPraise(dynamicPraiseChangeEvent.isPraise());
                        // Moves the count by one locally and clamps at 0; e.g. count 5 with a
                        // praise becomes 6, and count 0 with an unpraise stays 0.
                        data.get(i).setPraiseCount(Math.max(0, data.get(i).getPraiseCount() + (dynamicPraiseChangeEvent.isPraise() ? 1 : -1)));
                        if (getRecyclerView() != null && getRecyclerView().getAdapter() != null) {
                            getAdapter().notifyItemChanged(i);
                        }
                        // Stops at the first row with this post id.
                        return;
                    }
                }
            }
        }).isDisposed();

        eventBusHelper.toObservable(this, DynamicCommentCountChangeEvent.class).subscribe(dynamicCommentChangeEvent -> {
            // 当页面还在展示时
            if (isAdded()) {
                if (dynamicCommentChangeEvent == null || dynamicCommentChangeEvent.getDynamicId() <= 0) {
                    return;
                }

                List<DynamicEntity> data = getAdapter().getData();
                for (int i = 0; i < data.size(); i++) {
                    if (dynamicCommentChangeEvent.getDynamicId() == data.get(i).getId()) {
                        // Writes the event's absolute count rather than adding to the stored one.
                        data.get(i).setCommentCount(dynamicCommentChangeEvent.getCount());
                        if (getRecyclerView() != null && getRecyclerView().getAdapter() != null) {
                            getAdapter().notifyItemChanged(i);
                        }
                        return;
                    }
                }
            }
        }).isDisposed();

        eventBusHelper.toObservable(this, DynamicShareCountChangeEvent.class).subscribe(dynamicCountChangeEvent -> {
            // 当页面还在展示时
            if (isAdded()) {
                if (dynamicCountChangeEvent == null || dynamicCountChangeEvent.getDynamicId() <= 0) {
                    return;
                }

                List<DynamicEntity> data = getAdapter().getData();
                for (int i = 0; i < data.size(); i++) {
                    if (dynamicCountChangeEvent.getDynamicId() == data.get(i).getId()) {
                        // Writes the absolute share count; updateViewCount posts this event after
                        // its own increment, so the value written there and here is the same.
                        data.get(i).setShareTimes(dynamicCountChangeEvent.getCount());
                        if (getRecyclerView() != null && getRecyclerView().getAdapter() != null) {
                            getAdapter().notifyItemChanged(i);
                        }
                        return;
                    }
                }
            }
        }).isDisposed();
    }

    /**
     * 转发动态
     *
     * @param position 当前列表位置
     * @param dynamicId 动态Id
     * @param shareData 分享的数据
     */
    public void shareDynamic(final int position, final int dynamicId, ShareDataEntity shareData) {
        // With no share info the tap is ignored without a message.
        if (shareData == null) {
            return;
        }

        // The host is cast to BaseBindingActivity; the platform callback records tracking, and the
        // result listener handles toasts and the loading dialog.
        ShareHelper.shareLinkDialog((BaseBindingActivity) getActivity(), shareData.getShareUrl(), shareData.getShareImg(), shareData.getShareTitle(),
                shareData.getShareDes(), platPos -> trackShareEvent(platPos, dynamicId), new ShareHelper.OnShareResultListener() {
                    @Override
                    public void onResult(String platform) {
                        // On success the presenter is asked to count the share, and it replies
                        // through updateViewCount.
                        showToast(getString(R.string.toast_share_success));
                        closeLoadingDialog();
                        // 转发成功时，需要同步给服务器
                        getPresenter().countDynamicView(position, dynamicId);
                    }

                    @Override
                    public void onCancel(String platform) {
                        showToast(getString(R.string.toast_share_cancel));
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(String platform, Throwable t) {
                        showIconToastError(getString(R.string.toast_share_fail));
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Tracks only channels that getShareChannel maps to a positive number, with share_style fixed
     * at 0 and the post id attached.
     */
    private void trackShareEvent(String platPos, int dynamicId) {
        // 添加动态分享的事件埋点
        int channel = ShareHelper.getShareChannel(platPos);
        if (channel > 0) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("share_channel", channel);
            extra.put("share_style", 0);
            extra.put("dynamic_id", dynamicId);
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(this, "share", "dynamic", "dynamic::dynamic_topic_detail@dynamic_items_share", extra);
        }
    }

    @Override
    public void showDynamicList(boolean isRefresh, List<DynamicEntity> data) {
        // Passes the page and refresh flag to updateData, then keeps the last row's update time as
        // the next load-more key; an empty page leaves the key as it was.
        updateData(data, isRefresh);
        if (!ListUtils.isEmpty(data)) {
            lastUpdateTime = data.get(data.size() - 1).getUpdateTime();
        }
    }

    @Override
    public void updatePraiseState(boolean isPraise, int position, int dynamicId) {
        // 更新点赞状态，false为未点赞，true为已点赞
        if (getAdapter().getData().size() > position) {
            // Rows are addressed by the position captured at tap time, and positions past the end
            // are skipped by the size check.
            DynamicEntity item = getAdapter().getData().get(position);
            item.setIsPraise(isPraise);
            if (isPraise) {             // 当点赞时
                // The count moves by one in the direction of isPraise; e.g. 3 becomes 4 on praise
                // and 2 on unpraise.
                item.setPraiseCount(item.getPraiseCount() + 1);
            } else {                    // 当取消点赞
                item.setPraiseCount(item.getPraiseCount() - 1);
            }
            // A range of one row, covering only the tapped post.
            getAdapter().notifyItemRangeChanged(position, 1);
        }
    }

    @Override
    public void updateFollowState(boolean success, boolean follow, int position) {
        // A failed call leaves the row unchanged.
        if (success && getAdapter().getData().size() > position) {
            getAdapter().getData().get(position).setIsFollow(follow);
            getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public void showReportTypes(List<ReportTypeEntity> types, int operDynamicId, boolean isShowDialog) {
        // Caches the list whether or not a dialog is asked for, so the preload in onViewCreated
        // fills it for later use.
        reportTypes = types;
        if (isShowDialog) {
            if (ListUtils.isEmpty(reportTypes)) {
                showIconToastWarning(getString(R.string.toast_get_report_config_empty_please_try_or_feedback));
            } else {
                showReportDialog(operDynamicId, reportTypes);
            }
        }
    }

    /**
     * Resets the selection to -1 for each dialog so an earlier choice is not submitted; the dialog
     * is destroyed on dismiss, binds its list in bindReportTypeView and handles commit and cancel
     * in onReportDialogClick.
     */
    public void showReportDialog(int id, List<ReportTypeEntity> reportTypes) {
        if (ListUtils.isEmpty(reportTypes)) {
            showIconToastWarning(getString(R.string.toast_get_report_config_empty_please_try_or_feedback));
            return;
        }

        selectedReportIndex = -1;
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((viewHolder, bottomPopupView) -> bindReportTypeView(reportTypes, viewHolder, bottomPopupView))
                .addOnClickListener(R.id.tv_commit, R.id.tv_cancel)
                .setOnViewClickListener((viewHolder, view, bottomPopupView) -> onReportDialogClick(reportTypes, id, viewHolder, view, bottomPopupView))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_report_type_select))
                .show();
    }

    private void bindReportTypeView(List<ReportTypeEntity> reportTypes, BindViewHolder viewHolder, BasePopupView bottomPopupView) {
        RecyclerView rcyTypeList = (RecyclerView) viewHolder.getView(R.id.rcy_report_type);
        List<String> items = new ArrayList<>();
        if (!ListUtils.isEmpty(reportTypes)) {
            for (int i = 0; i < reportTypes.size(); i++) {
                // Null categories become empty labels, so label indexes stay aligned with
                // reportTypes, which onReportDialogClick reads by the selected index.
                items.add(reportTypes.get(i) != null ? reportTypes.get(i).getName() : "");
            }
        }
        setupReportTypeList(rcyTypeList, items);
    }

    public void setupReportTypeList(RecyclerView rcyTypeList, List<String> items) {
        // Selection state keyed by row index as a string, "0" to "n-1"; the row equal to
        // selectedReportIndex starts selected, which is none right after showReportDialog resets
        // it to -1.
        Map<String, Boolean> selects = new ConcurrentHashMap<>();
        for (int i = 0; i < items.size(); i++) {
            selects.put(String.valueOf(i), i == selectedReportIndex);
        }
        rcyTypeList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rcyTypeList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_line_border_weak_left15_right15), LinearLayoutManager.VERTICAL));
        // 绑定适配器
        TextRcyAdapter adapter = new TextRcyAdapter(rcyTypeList, items, selects, true);
        rcyTypeList.setAdapter(adapter);
        // A row tap passes its position to updateReportSelection, which keeps a single selection.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (adapter1 instanceof TextRcyAdapter) {
                updateReportSelection(selects, position, (TextRcyAdapter) adapter1);
            }
        });
    }

    private void updateReportSelection(Map<String, Boolean> selects, int position, TextRcyAdapter adapter) {
        // Every flag is cleared first so only one row stays selected; e.g. tapping row 2 of 4
        // leaves only "2" true and sets selectedReportIndex to 2.
        for (String key : selects.keySet()) {
            selects.put(key, false);
        }
        if (selects.containsKey(String.valueOf(position))) {
            selects.put(String.valueOf(position), true);
            selectedReportIndex = position;
        }
        // The whole list is redrawn because both the old and the new row change.
        adapter.notifyDataSetChanged();
    }

    private void onReportDialogClick(List<ReportTypeEntity> reportTypes, int operDynamicId, BindViewHolder viewHolder, View view, BasePopupView bottomPopupView) {
        // Commit needs a category: no selection warns, a valid index sends the report with that
        // category's code and closes the dialog, an index past the list warns as unknown, and an
        // empty list does nothing.
        if (view.getId() == R.id.tv_commit) {
            if (!ListUtils.isEmpty(reportTypes)) {
                if (selectedReportIndex < 0) {
                    showIconToastWarning(getString(R.string.toast_please_select_report_item));
                } else if (reportTypes.size() > selectedReportIndex) {
                    getPresenter().reportDynamic(Type.REPORT_MODULE.DYNAMIC, reportTypes.get(selectedReportIndex).getCode(), operDynamicId);
                    bottomPopupView.dismiss();
                } else {
                    showIconToastWarning(getString(R.string.toast_unknown_report_type));
                }
            }
        } else if (view.getId() == R.id.tv_cancel) {
            // Cancel closes the dialog without reporting.
            bottomPopupView.dismiss();
        }
    }

    @Override
    public void onDynamicDeleted(boolean success, int position, int dynamicId) {
        // 当删除成功时
        if (success && !ListUtils.isEmpty(getAdapter().getData()) && getAdapter().getData().size() > position) {
            // Removes by the position captured when the menu opened, guarded by the size check
            // above.
            getAdapter().getData().remove(position);
            getAdapter().notifyItemRemoved(position);
        }
    }

    @Override
    public void updateViewCount(boolean success, int position, int count) {
        // Adds one to the row's share count with a floor of 1, ignoring the count argument, then
        // posts the new total; e.g. 4 becomes 5 and an event (id, 5) is posted.
        if (success && getAdapter().getData().size() > position) {
            DynamicEntity item = getAdapter().getData().get(position);
            item.setShareTimes(Math.max(1, item.getShareTimes() + 1));
            EventBusHelper.getInstance().post(new DynamicShareCountChangeEvent(item.getId(), item.getShareTimes()));
        }
    }
}
