/*
 * Shows one user's dynamics as a paged list and handles every action a row offers. getData asks
 * the presenter for a page using the owner uid and a lastUpdateTime cursor. The presenter answers
 * through the view callbacks below: showDynamics, updatePraiseState, updateViewCount,
 * removeDynamic, onTopicJoinChanged and showReportTypes. Event-bus subscriptions keep the rows in
 * step with praise, comment, share, delete, topic-follow and login changes, including events this
 * fragment posts itself. The previewIndex, imageUrls, sharedImageView and sharedRecyclerView
 * fields carry image-preview state from the adapter's image clicks to the exit shared-element
 * callback and the drag handler.
 */
package com.zenlavex.user.ui.frag;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.DensityUtils;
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
import com.zenlavex.common.event.dynamic.TopicFollowChangeEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.ShareResultHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.adapter.UserDynamicsRcyAdapter;
import com.zenlavex.user.ui.contract.UserDynamicsFragContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用户动态列表界面
 */
public class UserDynamicsFragment extends
        BaseBindingListFragment<UserDynamicsFragContract.Presenter, CommonRefreshListBinding, DynamicEntity, UserDynamicsRcyAdapter> implements UserDynamicsFragContract.UserDynamicsView {

    /**
     * Position of the image currently shown in the preview screen, set by
     * onPreviewImageIndexChanged. The exit shared-element callback reads it and resets it to -1
     * once the return mapping is done; a negative value makes that callback skip mapping.
     */
    private int previewIndex;
    /**
     * URLs of the image grid clicked last. Each URL is used as the shared-element name, so
     * previewIndex indexes both this list and the grid's child views.
     */
    private List<String> imageUrls;
    /**
     * Set by a single-image click and cleared by a grid click, while sharedRecyclerView is handled
     * the other way round. After any image click at most one of the two is non-null, and
     * onDragViewChanged uses that to pick the view whose alpha it restores.
     */
    private ImageView sharedImageView;
    private RecyclerView sharedRecyclerView;
    /**
     * Paging cursor holding the update time of the last item of the latest page; 0 requests the
     * first page. getData resets it on a reload and showDynamics advances it.
     */
    private long lastUpdateTime = 0;
    /**
     * Owner whose dynamics are listed, taken from the host activity's "uid" intent extra. It is -1
     * when the extra is absent, and stays 0 when there is no activity.
     */
    private int uid;
    /**
     * Report types cached from the presenter. The more menu fetches them only while this cache is
     * null or empty; otherwise it opens the dialog from the cache.
     */
    private List<ReportTypeEntity> reportTypes;
    /**
     * Index of the report type picked in the open report dialog; -1 means none. showReportDialog
     * resets it for every new dialog, and commit refuses to submit while it is negative.
     */
    private int selectedReportIndex;

    @Override
    protected UserDynamicsFragContract.Presenter createPresenter() {
        // The presenter receives this view, so its results come back through the UserDynamicsView
        // callbacks implemented below.
        return new UserDynamicsFragContract.Presenter(this);
    }

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Drawable getItemDecoration() {
        // Supplies no divider drawable to the base list fragment.
        return null;
    }

    @Override
    protected boolean isEnablePageRefresh() {
        // Reports page refresh as disabled to the base list fragment. In this class a full reload
        // is started from onUserStatusChanged instead.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // uid is read before super.onViewCreated so that it is already set if the base setup
        // triggers getData.
        if (getActivity() != null) {
            this.uid = getActivity().getIntent().getIntExtra("uid", -1);
        }
        super.onViewCreated(view, savedInstanceState);
        // Over-scroll drag and bounce are switched off. The next lines give the list 8dp top, left
        // and right margins, converted to pixels.
        mSmartRefreshLayout.setEnableOverScrollDrag(false);
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 8);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).leftMargin = DensityUtils.dip2px(getContext(), 8);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).rightMargin = DensityUtils.dip2px(getContext(), 8);
        // With no item animator, the notifyItemChanged calls from praise, comment and share
        // updates redraw rows in place without the change animation.
        mRvList.setItemAnimator(null);
        setupItemClickListeners();
        registerEventObservers();
    }

    /**
     * 注册所有EventBus事件监听器
     */
    private void registerEventObservers() {
        // 图片拖拽变化事件
        EventBusHelper.getInstance().toObservable(this, DragViewChangeEvent.class)
                .subscribe(this::onDragViewChanged)
                .isDisposed();

        // 预览图片索引变化事件
        EventBusHelper.getInstance().toObservable(this, PreviewImageIndexChangeEvent.class)
                .subscribe(this::onPreviewImageIndexChanged)
                .isDisposed();

        // 用户状态变化事件
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(this::onUserStatusChanged)
                .isDisposed();

        // 删除动态成功事件
        EventBusHelper.getInstance().toObservable(this, DeleteDynamicSuccessEvent.class)
                .subscribe(this::onDeleteDynamicSuccess)
                .isDisposed();

        // 话题关注状态变化事件
        EventBusHelper.getInstance().toObservable(this, TopicFollowChangeEvent.class)
                .subscribe(this::onTopicFollowChanged)
                .isDisposed();

        // 动态点赞状态变化事件
        EventBusHelper.getInstance().toObservable(this, DynamicPraiseChangeEvent.class)
                .subscribe(this::onDynamicPraiseChanged)
                .isDisposed();

        // 动态评论数变化事件
        EventBusHelper.getInstance().toObservable(this, DynamicCommentCountChangeEvent.class)
                .subscribe(this::onDynamicCommentCountChanged)
                .isDisposed();

        // 动态分享数变化事件
        EventBusHelper.getInstance().toObservable(this, DynamicShareCountChangeEvent.class)
                .subscribe(this::onDynamicShareCountChanged)
                .isDisposed();
    }

    /**
     * 设置所有列表项点击监听器
     */
    private void setupItemClickListeners() {
        // 设置动态详情点击
        setOnItemClickListener(new ItemClickListener<UserDynamicsRcyAdapter, DynamicEntity>() {
            @Override
            protected void onItemClick(UserDynamicsRcyAdapter userDynamicsRcyAdapter, View view, int
                    position, DynamicEntity dynamicEntity) {
                // Records this click location with the tracking helper, then opens the detail
                // route with the dynamic's id as the "id" extra.
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(getActivity(), "user::profile@dynamic_items");
                RouterHelper.getInstance().navigate("/Dynamic/DynamicDetail", "id", dynamicEntity.getId());
            }
        });

        // 设置子项点击（话题、关注、分享、点赞、更多等）
        setOnItemChildClickListener(new ChildClickListener<UserDynamicsRcyAdapter, DynamicEntity>() {
            @Override
            protected void handleItemChildClick(UserDynamicsRcyAdapter adapter, View childView, int childPosition, int position, DynamicEntity dynamicEntity) {
                // A click on a row with no entity only shows a toast, whichever child was tapped.
                if (dynamicEntity == null) {
                    showToast("未获取到数据");
                    return;
                }
                
                // Only the first tag of the dynamic is used. With an empty tag list the tap does
                // nothing.
                if (childView.getId() == R.id.lly_dynamic_topic) {
                    if (!ListUtils.isEmpty(dynamicEntity.getTagList())) {
                        EventTrackingHelper.newInstance(getContext())
                                .updatePageLastEventLocation(getActivity(), "user::profile@dynamic_items_topic");
                        RouterHelper.getInstance().navigate("/Dynamic/TopicDetail", "id", dynamicEntity.getTagList().get(0).getTagId());
                    }
                } else if (childView.getId() == R.id.tv_join_topic) {
                    // Joining requires a passing login check and at least one tag. The request is
                    // sent only while the first tag's isFollow is 0, so tapping a topic that is
                    // already followed does nothing. The adapter position is passed along so
                    // onTopicJoinChanged can update that row.
                    if (PmAppUtils.checkLogin(getContext()) &&
                            !ListUtils.isEmpty(dynamicEntity.getTagList())) {
                        EventTrackingHelper.newInstance(getContext())
                                .updatePageLastEventLocation(getActivity(), "user::profile@dynamic_items_topic");
                        if (dynamicEntity.getTagList().get(0).getIsFollow() == 0) {
                            getPresenter().joinTopic(dynamicEntity.getTagList().get(0).getTagId(), position);
                        }
                    }
                } else if (childView.getId() == R.id.lly_share) {
                    // shareDynamic returns without action when the dynamic has no share info.
                    shareDynamic(position, dynamicEntity.getId(), dynamicEntity.getShareInfo());
                } else if (childView.getId() == R.id.lly_praise) {
                    // Toggles the praise: an already praised dynamic sends an unpraise, otherwise
                    // a praise. The outcome comes back through updatePraiseState with the same
                    // position.
                    if (PmAppUtils.checkLogin(getContext())) {
                        if (dynamicEntity.isIsPraise()) {
                            getPresenter().unpraiseDynamic(position, dynamicEntity.getId());
                        } else {
                            getPresenter().praiseDynamic(position, dynamicEntity.getId());
                        }
                    }
                } else if (childView.getId() == R.id.itv_more) {
                    showDynamicMoreMenu(position, dynamicEntity);
                }
            }
        });

    }

    @Override
    protected UserDynamicsRcyAdapter createAdapter() {
        // The image listener records which kind of image was clicked, a single view or a grid, so
        // that the later drag and return-transition handling can find the right view.
        return new UserDynamicsRcyAdapter(mRvList)
                .setImageActionListener(new UserDynamicsRcyAdapter.ImageActionListener() {
                    @Override
                    public void onImageListClick(RecyclerView recyclerView, List<String> urls) {
                        sharedImageView = null;
                        sharedRecyclerView = recyclerView;
                        imageUrls = urls;
                        if (getActivity() != null) {
                            // A new exit shared-element callback is installed on the activity on
                            // every grid click, replacing the one set before. It uses the fields
                            // as they are when the preview returns, not as they were at the click.
                            ActivityCompat.setExitSharedElementCallback(getActivity(), new SharedElementCallback() {
                                @Override
                                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                                    LogUtils.logD("SharedElement onMapSharedElements");
                                    // With no valid index, no grid or no URLs, the default mapping
                                    // is left alone and the index is set back to -1.
                                    if (previewIndex < 0 || sharedRecyclerView == null || ListUtils.isEmpty(imageUrls)) {
                                        previewIndex = -1;
                                        return;
                                    }
                                    // Assumes grid child views line up with image indexes. For
                                    // example, returning from the third image gives previewIndex
                                    // 2, so child 2's riv_dynamic_img is mapped under
                                    // imageUrls.get(2).
                                    View adapters = sharedRecyclerView.getChildAt(previewIndex);
                                    ImageView dynamicImg = adapters.findViewById(R.id.riv_dynamic_img);
                                    // The framework's own mapping is cleared so that only the one
                                    // grid image takes part in the return transition.
                                    sharedElements.clear();
                                    if (previewIndex >= 0 && previewIndex < imageUrls.size()) {
                                        sharedElements.put(imageUrls.get(previewIndex), dynamicImg);
                                    }
                                    // For a GIF, the animation is reloaded into the grid view 500
                                    // ms later and previewIndex is kept until then, because
                                    // loadPreviewGif reads it when it runs. Other images reset the
                                    // index at once.
                                    if (ImageLoaderUtils.isGifByPath(imageUrls.get(previewIndex))) {
                                        sharedRecyclerView.postDelayed(() ->
                                                        loadPreviewGif(dynamicImg)
                                                , 500);
                                    } else {
                                        previewIndex = -1;
                                    }
                                }

                                private void loadPreviewGif(ImageView imageView) {
                                    // Reads previewIndex when the delayed task runs, not when it
                                    // was scheduled, and then clears it.
                                    ImageLoaderUtils.loadImageGif(imageUrls.get(previewIndex), imageView);
                                    previewIndex = -1;
                                }
                            });
                        }
                    }

                    @Override
                    public void onSingleImageClick(ImageView imageView) {
                        // A single-image click installs no exit callback here; the stored view is
                        // used only by onDragViewChanged.
                        sharedImageView = imageView;
                        sharedRecyclerView = null;
                    }
                });
    }

    @Override
    public void onTopicJoinChanged(boolean isJoin, int position) {
        // Only a successful join is applied. The bounds check guards against the list having
        // shrunk between the request and the reply; the first tag is then marked followed and only
        // that row is redrawn.
        if (isJoin) {
            if (getAdapter().getData().size() <= position) {
                return;
            }
            DynamicEntity dynamicEntity = getAdapter().getData().get(position);
            if (!ListUtils.isEmpty(dynamicEntity.getTagList())) {
                dynamicEntity.getTagList().get(0).setIsFollow(1);
            }
            getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public void showReportTypes(List<ReportTypeEntity> types, int id, boolean needShow) {
        // Types are cached even when needShow is false, so a load that only fills the cache still
        // serves the next report from the more menu.
        this.reportTypes = types;
        if (needShow) {
            if (ListUtils.isEmpty(this.reportTypes)) {
                showIconToastWarning(getString(R.string.toast_get_report_config_empty_please_try_or_feedback));
            } else {
                showReportDialog(id, this.reportTypes);
            }
        }
    }

    @Override
    protected void getData() {
        // A reload resets the cursor so the presenter is asked for the first page and told to
        // replace the data. For example, if the last loaded item has update time T, a load-more
        // calls loadDynamics(false, uid, T).
        if (!mIsLoadMore) {
            lastUpdateTime = 0;
        }
        getPresenter().loadDynamics(!mIsLoadMore, uid, lastUpdateTime);
    }

    /**
     * Builds a bottom popup from dialog_report_type_select. Its bind listener fills the type list,
     * and its click listener handles the commit and cancel buttons. An empty type list only shows
     * a warning.
     */
    public void showReportDialog(int dynamicId, List<ReportTypeEntity> types) {
        if (ListUtils.isEmpty(types)) {
            showIconToastWarning(getString(R.string.toast_get_report_config_empty_please_try_or_feedback));
            return;
        }
        // Resetting the selection keeps a choice from an earlier dialog from carrying over. It
        // also makes setupReportTypeList start with every row unselected.
        selectedReportIndex = -1;
        // A new popup is built for every call and is destroyed when it is dismissed.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((viewHolder, dialog) -> bindReportTypeDialog(types, viewHolder, dialog))
                .addOnClickListener(R.id.tv_commit,R.id.tv_cancel)
                .setOnViewClickListener((viewHolder,view, dialog) ->
                        onReportDialogButtonClick(types, dynamicId, viewHolder, view, dialog))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_report_type_select))
                .show();

    }

    @Override
    public void updatePraiseState(boolean praised, int position, int dynamicId) {
        // The row is found by position only, after a bounds check. The praise flag is set and the
        // count moves by one; for example, 5 becomes 6 on a praise and 4 on an unpraise.
        if (getAdapter().getData().size() <= position) {
            return;
        }
        DynamicEntity dynamicEntity = getAdapter().getData().get(position);
        dynamicEntity.setIsPraise(praised);
        if (praised) {
            dynamicEntity.setPraiseCount(dynamicEntity.getPraiseCount() + 1);
        } else {
            dynamicEntity.setPraiseCount(dynamicEntity.getPraiseCount() - 1);
        }

        // 使用EventBus通知点赞状态变化
        EventBusHelper.getInstance().post(new DynamicPraiseChangeEvent(dynamicEntity.getId(), praised, dynamicEntity.getPraiseCount()));
    }

    public void shareDynamic(int position, int dynamicId, ShareDataEntity shareData) {
        // Without share data the tap does nothing; there is no toast and no tracking.
        if (shareData == null) {
            return;
        }

        // The host activity must be a BaseBindingActivity for this cast.
        ShareHelper.shareLinkDialog((BaseBindingActivity) getActivity(), shareData.getShareUrl(), shareData.getShareImg(),
                shareData.getShareTitle(), shareData.getShareDes(), new ShareHelper.OnPlatSelectedListener() {
                    @Override
                    public void onPlatSelected(String platform) {
                        // Choosing a platform only records tracking here; the share result arrives
                        // in the listener below.
                        trackShareEvent(platform, dynamicId);
                    }
                }, new ShareHelper.OnShareResultListener() {
                    @Override
                    public void onStart(String platformType) {
                        // Here this refers to the anonymous result listener, not the fragment.
                        ShareResultHelper.notifyShareSuccess(this, platformType);
                    }

                    @Override
                    public void onResult(String platformType) {
                        // On success, the presenter's recordViewCount is called with the row's
                        // position and id after the toast and loading dialog are handled.
                        showToast(getString(R.string.toast_share_success));

                        closeLoadingDialog();

                        getPresenter().recordViewCount(position, dynamicId);
                    }

                    @Override
                    public void onError(String platformType, Throwable throwable) {
                        showIconToastError(getString(R.string.toast_share_fail));

                        // Each of the success, error and cancel callbacks closes the loading
                        // dialog; onStart does not.
                        closeLoadingDialog();
                    }

                    @Override
                    public void onCancel(String platformType) {
                        showToast(getString(R.string.toast_share_cancel));

                        closeLoadingDialog();
                    }
                });
    }

    @Override
    public void updateViewCount(boolean success, int position, int dynamicId) {
        // Only a successful record is applied, and only while the position is still inside the
        // list.
        if (success) {
            if (getAdapter().getData().size() <= position) {
                return;
            }
            DynamicEntity dynamicEntity = getAdapter().getData().get(position);
            // Math.max keeps the share count at least 1: a stored 4 becomes 5, and a stored -3
            // becomes 1 rather than -2.
            dynamicEntity.setShareTimes(Math.max(1, dynamicEntity.getShareTimes() + 1));

            // 使用EventBus通知分享数量变化
            EventBusHelper.getInstance().post(new DynamicShareCountChangeEvent(dynamicEntity.getId(), dynamicEntity.getShareTimes()));
        }
    }

    @Override
    public void removeDynamic(boolean success, int position, int dynamicId) {
        // Removal is by position, after checking that the list is non-empty and the position is in
        // range; only that one row is animated out.
        if (success) {
            if (ListUtils.isEmpty(getAdapter().getData()) ||
                    getAdapter().getData().size() <= position) {
                return;
            }
            getAdapter().getData().remove(position);
            getAdapter().notifyItemRemoved(position);
        }
    }

    @Override
    public void showDynamics(boolean isReplace, List<DynamicEntity> dynamicList) {
        // The data is updated first, then the cursor moves to the last item's update time. An
        // empty or null page leaves the cursor as it was, so the next load-more repeats the same
        // request.
        updateData(dynamicList, isReplace);
        if (!ListUtils.isEmpty(dynamicList)) {
            lastUpdateTime = dynamicList.get(dynamicList.size() - 1).getUpdateTime();
        }
    }

    /**
     * Restores full alpha on the image that started the preview: the single image if one was
     * stored, otherwise the grid child at the event's target position. With neither stored it does
     * nothing.
     */
    private void onDragViewChanged(DragViewChangeEvent event) throws Exception {
        if (sharedImageView != null) {
            sharedImageView.setAlpha(1f);
        } else if (sharedRecyclerView != null) {
            ImageView imageView = sharedRecyclerView.getChildAt(event.getTargetPosition()).
                    findViewById(R.id.riv_dynamic_img);
            if (imageView != null) {
                imageView.setAlpha(1f);
            }
        }
    }

    private void onPreviewImageIndexChanged(PreviewImageIndexChangeEvent event) throws Exception {
        if (event != null) {
            // Stores the preview position for the exit shared-element callback; a null event keeps
            // the old value.
            previewIndex = event.getCurrentPosition();
        }
    }

    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // Clearing mIsLoadMore makes getData reset the cursor, so the list reloads from the first
        // page and replaces its data.
        mIsLoadMore = false;
        getData();
    }

    private void onDeleteDynamicSuccess(DeleteDynamicSuccessEvent event) throws Exception {
        // 删除当前列表中的动态
        for (int i = 0; i < getAdapter().getData().size(); i++) {
            // Matches on the dynamic id. The loop stops at the first match, so only one row is
            // removed.
            if (getAdapter().getData().get(i).getId() == event.getDynamicId()) {
                getAdapter().getData().remove(i);
                getAdapter().notifyItemRemoved(i);
                break;
            }
        }
    }

    private void onTopicFollowChanged(TopicFollowChangeEvent event) throws Exception {
        for (int i = 0; i < getAdapter().getData().size(); i++) {
            // There is no break here: every row whose first tag has the event's topic id is
            // updated. notifyItemRangeChanged(i, 1) redraws just that row.
            if (!ListUtils.isEmpty(getAdapter().getData().get(i).getTagList()) &&
                    event != null && getAdapter().getData().get(i).getTagList().get(0).getTagId() == event.getTopicId()) {
                getAdapter().getData().get(i).getTagList().get(0).setIsFollow(event.isFollow() ? 1 : 0);
                getAdapter().notifyItemRangeChanged(i, 1);
            }
        }
    }

    private void onDynamicPraiseChanged(DynamicPraiseChangeEvent event) throws Exception {
        // Events are ignored while the fragment is not added, for a null event, or when the id is
        // 0 or below.
        if (!isAdded() || event == null || event.getDynamicId() <= 0) {
            return;
        }

        List<DynamicEntity> dynamics = getAdapter().getData();
        for (int i = 0; i < dynamics.size(); i++) {
            if (event.getDynamicId() == dynamics.get(i).getId()) {
                // Praise state and count are copied exactly from the event, not adjusted, so
                // applying the same event twice gives the same result.
                dynamics.get(i).setIsPraise(event.isPraise());
                dynamics.get(i).setPraiseCount(event.getCount());

                // The row is redrawn only while the list has an adapter attached; the data change
                // is kept either way.
                if (getRecyclerView() != null && getRecyclerView().getAdapter() != null) {
                    getAdapter().notifyItemChanged(i);
                }
                break;
            }
        }
    }

    private void onDynamicCommentCountChanged(DynamicCommentCountChangeEvent event) throws Exception {
        // Same guards as the praise handler. The comment count is set to the event's value on the
        // first matching row only.
        if (!isAdded() || event == null || event.getDynamicId() <= 0) {
            return;
        }

        List<DynamicEntity> dynamics = getAdapter().getData();
        for (int i = 0; i < dynamics.size(); i++) {
            if (event.getDynamicId() == dynamics.get(i).getId()) {
                dynamics.get(i).setCommentCount(event.getCount());

                if (getRecyclerView() != null && getRecyclerView().getAdapter() != null) {
                    getAdapter().notifyItemChanged(i);
                }
                break;
            }
        }
    }

    private void onDynamicShareCountChanged(DynamicShareCountChangeEvent event) throws Exception {
        // Same guards and single-match rule as above. The share count is replaced by the event's
        // value, which is how updateViewCount's own post reaches the row.
        if (!isAdded() || event == null || event.getDynamicId() <= 0) {
            return;
        }

        List<DynamicEntity> dynamics = getAdapter().getData();
        for (int i = 0; i < dynamics.size(); i++) {
            if (event.getDynamicId() == dynamics.get(i).getId()) {
                dynamics.get(i).setShareTimes(event.getCount());

                if (getRecyclerView() != null && getRecyclerView().getAdapter() != null) {
                    getAdapter().notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * 绑定报告类型对话框的UI
     */
    private void bindReportTypeDialog(List<ReportTypeEntity> types, BindViewHolder viewHolder,
                                      BasePopupView dialog) {
        // Null entries become empty names so the rows stay aligned with types, which lets
        // selectedReportIndex index types directly on commit.
        RecyclerView rcy_report_type = viewHolder.getView(R.id.rcy_report_type);
        List<String> records = new ArrayList<>();
        if (!ListUtils.isEmpty(types)) {
            for (int i = 0; i < types.size(); i++) {
                records.add(types.get(i) != null ? types.get(i).getName() : "");
            }
        }
        setupReportTypeList(rcy_report_type, records);
    }

    /**
     * 设置报告类型列表
     */
    public void setupReportTypeList(RecyclerView rcy_report_type, List<String> records) {
        // 设置初始选中状态
        Map<String, Boolean> models = new ConcurrentHashMap<>();
        // Keys are the row indexes as strings; for 3 types they are "0", "1" and "2". A row is
        // true only when it matches selectedReportIndex, which is -1 right after showReportDialog.
        for (int i = 0; i < records.size(); i++) {
            models.put(String.valueOf(i), i == selectedReportIndex);
        }

        // 设置列表
        rcy_report_type.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rcy_report_type.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(),
                R.drawable.divider_line_border_weak_left15_right15), 1));

        // 创建适配器并设置
        TextRcyAdapter mAdapter = new TextRcyAdapter(rcy_report_type, records, models, true);
        // The adapter reads selection from the models map, so updating that map and notifying is
        // enough to change the checked row.
        rcy_report_type.setAdapter(mAdapter);

        // 设置点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                onReportTypeItemClick(models, adapter, view, position));
    }

    /**
     * 处理报告类型项点击事件
     */
    private void onReportTypeItemClick(Map<String, Boolean> models, BaseQuickAdapter adapter,
                                       View view, int position) {
        // Clicks from any other adapter type are ignored.
        if (adapter instanceof TextRcyAdapter) {
            updateReportSelection(models, position, (TextRcyAdapter) adapter);
        }
    }

    /**
     * 更新报告选择状态
     */
    private void updateReportSelection(Map<String, Boolean> models, int position, TextRcyAdapter adapter) {
        // 清除所有选中状态
        for (String key : models.keySet()) {
            // All rows are cleared before the tapped one is set, which keeps the selection single.
            // ConcurrentHashMap allows these puts on existing keys while the key set is being
            // iterated.
            models.put(key, false);
        }

        // 设置当前点击项为选中状态
        if (models.containsKey(String.valueOf(position))) {
            // Only a position that exists as a key is selected and recorded.
            models.put(String.valueOf(position), true);
            selectedReportIndex = position;
        }

        // A full redraw is needed because the previously selected row must also lose its check.
        adapter.notifyDataSetChanged();
    }

    /**
     * 处理报告对话框按钮点击事件
     */
    private void onReportDialogButtonClick(List<ReportTypeEntity> types, int dynamicId,
                                           BindViewHolder viewHolder, View view, BasePopupView dialog) {
        int id = view.getId();
        // With an empty type list, commit does nothing and the dialog stays open. An index beyond
        // the list shows a warning. A valid pick sends the report with the type's code under the
        // DYNAMIC module and closes the dialog. Cancel only dismisses.
        if (id == R.id.tv_commit) {
            if (!ListUtils.isEmpty(types)) {
                if (selectedReportIndex < 0) {
                    showIconToastWarning(getString(R.string.toast_please_select_report_item));
                } else if (types.size() > selectedReportIndex) {
                    getPresenter().reportDynamic(Type.REPORT_MODULE.DYNAMIC,
                            types.get(selectedReportIndex).getCode(), dynamicId);
                    dialog.dismiss();
                } else {
                    showIconToastWarning(getString(R.string.toast_unknown_report_type));
                }
            }
        } else if (id == R.id.tv_cancel) {
            dialog.dismiss();
        }
    }

    /**
     * 显示动态更多操作菜单
     */
    private void showDynamicMoreMenu(int position, DynamicEntity dynamicEntity) {
        List<String> menuOptions = new ArrayList<>();

        // The two conditions are complementary, so the menu always holds exactly one option:
        // report for someone else's dynamic, and delete for one's own. The check uses the cached
        // user uid.
        if (PmCacheHelper.getInstance().getUserUid() != dynamicEntity.getUid()) {
            menuOptions.add(getString(R.string.report));
        }
        if (PmCacheHelper.getInstance().getUserUid() == dynamicEntity.getUid()) {
            menuOptions.add(getString(R.string.delete));
        }

        new PmDialog.Builder(getContext())
                .showBottomOperationDialog(menuOptions, (contentData, contentPosition) ->
                        onDynamicMenuItemClick(dynamicEntity, position, contentData, contentPosition));
    }

    /**
     * 处理动态菜单项点击事件
     */
    private void onDynamicMenuItemClick(DynamicEntity dynamicEntity, int position,
                                        String contentData, int contentPosition) {
        // The option is matched by its displayed text because its position in the menu is always
        // 0.
        if (getString(R.string.report).equals(contentData)) {
            if (PmAppUtils.checkLogin(getContext())) {
                // 检查是否可以举报（不能举报自己的内容）
                if (PmCacheHelper.getInstance().getUserInfo() != null &&
                        PmCacheHelper.getInstance().getUserInfo().getUid() == dynamicEntity.getUid()) {
                    showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
                } else {
                    if (ListUtils.isEmpty(reportTypes)) {
                        // With no cached types, the presenter loads them with needShow true, and
                        // showReportTypes then opens the dialog.
                        getPresenter().loadReportTypes(true, dynamicEntity.getId());
                    } else {
                        showReportDialog(dynamicEntity.getId(), reportTypes);
                    }
                }
            }
        } else if (getString(R.string.delete).equals(contentData)) {
            if (PmAppUtils.checkLogin(getContext())) {
                // 确认删除
                new PmDialog.Builder(getContext())
                        .showTipsConfirmDialog(getString(R.string.dialog_can_not_recover_sure_delete), null,
                                getString(R.string.dialog_cancel), getString(R.string.dialog_confirm),
                                (needDelete) -> onDeleteConfirmed(position, dynamicEntity, needDelete));
            }
        }
    }

    /**
     * 处理删除确认结果
     */
    private void onDeleteConfirmed(int position, DynamicEntity dynamicEntity, boolean needDelete) {
        if (needDelete) {
            // The row's position and id go to the presenter, which answers through removeDynamic.
            getPresenter().deleteDynamicItem(position, dynamicEntity.getId());
        }
    }

    /**
     * 追踪分享事件
     */
    private void trackShareEvent(String platform, int dynamicId) {
        int shareChannel = ShareHelper.getShareChannel(platform);
        // Platforms that give a channel of 0 or below are not tracked. Tracked shares carry the
        // channel, a share_style of 0 and the dynamic id.
        if (shareChannel > 0) {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("share_channel", shareChannel);
            eventData.put("share_style", 0);
            eventData.put("dynamic_id", dynamicId);
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(this, "share", "dynamic", "user::profile@dynamic_items_share",
                            eventData);
        }
    }

}
