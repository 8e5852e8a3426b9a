/*
 * Shows one tab of a feed of posts, loaded page by page through the presenter, with tabType
 * choosing the feed and lastUpdateTime acting as the paging cursor. Bus events keep the loaded
 * items in step with changes made elsewhere: praise, comment and share counts, follow states,
 * deletions, logins and new posts. Presenter callbacks such as onPraiseChanged, onViewCounted and
 * onTopicFollowed edit the item at a click position and then post the matching event so every list
 * updates, this one included. On tab 2 with a logged-in user, the ids of visible items collect in
 * browsedIds and are sent to markDynamicRead in batches. Image clicks record either one ImageView
 * or the image list, so the preview's exit transition and alpha restore can find the right view.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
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
import com.zenlavex.common.event.dynamic.TopicFollowChangeEvent;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.event.question.AddOrUpdateNewQuesEvent;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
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
import com.zenlavex.dynamic.R;
import com.zenlavex.dynamic.ui.adapter.TabDynamicListRcyAdapter;
import com.zenlavex.dynamic.ui.contract.DynamicListFragContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 首页-动态-列表
 */
public class DynamicListFragment extends BaseBindingListFragment<DynamicListFragContract.Presenter, CommonRefreshListBinding, DynamicEntity, TabDynamicListRcyAdapter> implements DynamicListFragContract.DynamicListView {

    //0:最新 2:热门 3:关注的人
    private int tabType;
    //最后更新时间（上一页最后一条数据的更新时间）
    private long lastUpdateTime = 0;
    //最近查看的动态ID列表
    private List<Integer> browsedIds;
    //动态图片点击预览大图时传入的图片url数据
    private List<String> imageUrls;
    //当前预览的图片索引
    private int previewPosition;
    //单张预览的动态图片
    private ImageView dragImageView;
    //多张预览时动态图片所在的列表
    private RecyclerView listRecycler;
    //举报类型
    private List<ReportTypeEntity> reportTypes;
    //记录当前选中的举报类型索引
    private int reportSelectedIndex;

    //是否首次可见
    private boolean hasUserOperation = true;
    //最近上报的动态ID拼接字符串，避免重复上报
    private String browsedIdsText = "";

    /**
     * A fragment built with this constructor and no arguments has tabType 0.
     */
    public DynamicListFragment() {
    }

    /**
     * tab selects the feed sent to loadDynamicList and the tracking location strings. Value 2 also
     * turns on browse reporting, and value 3 requires login before any load.
     */
    public DynamicListFragment(int tab) {
        tabType = tab;
        // The system hands the arguments, not the fields, back to a fragment it recreates.
        Bundle args = new Bundle();
        args.putInt("tabType", tab);
        setArguments(args);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Read before super.onViewCreated, which creates the adapter with it.
        if (getArguments() != null) {
            tabType = getArguments().getInt("tabType");
        }
        super.onViewCreated(view, savedInstanceState);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 5.0F);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).leftMargin = DensityUtils.dip2px(getContext(), 8.0F);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).rightMargin = DensityUtils.dip2px(getContext(), 8.0F);
        // With no item animator, the many notifyItemChanged calls below rebind rows in place
        // without a change animation.
        mRvList.setItemAnimator(null);
        // Listeners and bus subscriptions are set up once for each view creation, after the
        // adapter exists.
        setupClickListeners();
        registerEvents();
        //预先获取举报类型
        getPresenter().loadReportTypes(false, -1);
    }

    /**
     * 注册订阅事件
     */
    private void registerEvents() {
        //预览大图结束，恢复动态图片的透明度
        EventBusHelper.getInstance().toObservable(this, DragViewChangeEvent.class).subscribe(this::onDragViewChange).isDisposed();
        //大图预览切换图片
        EventBusHelper.getInstance().toObservable(this, PreviewImageIndexChangeEvent.class).subscribe(this::onPreviewImageIndexChanged).isDisposed();
        //再次点击「动态」tab，滚动到顶部并刷新列表
        EventBusHelper.getInstance().toObservable(this, MainTabReselectedEvent.class).subscribe(this::onMainTabReselected).isDisposed();
        //登录/退出
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(this::onUserStatusChanged).isDisposed();
        //新增/修改问题
        EventBusHelper.getInstance().toObservable(this, AddOrUpdateNewQuesEvent.class).subscribe(this::onQuestionAddedOrUpdated).isDisposed();
        //发布动态成功
        EventBusHelper.getInstance().toObservable(this, PublishDynamicSuccessEvent.class).subscribe(this::onPublishDynamicSuccess).isDisposed();
        //删除动态
        EventBusHelper.getInstance().toObservable(this, DeleteDynamicSuccessEvent.class).subscribe(this::onDeleteDynamicSuccess).isDisposed();
        //话题关注状态变化
        EventBusHelper.getInstance().toObservable(this, TopicFollowChangeEvent.class).subscribe(this::onTopicFollowChanged).isDisposed();
        //关注用户状态变化
        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class).subscribe(this::onChangeFollowUser).isDisposed();
        //动态点赞事件
        EventBusHelper.getInstance().toObservable(this, DynamicPraiseChangeEvent.class).subscribe(this::onDynamicPraiseChanged).isDisposed();
        //动态评论数量变化
        EventBusHelper.getInstance().toObservable(this, DynamicCommentCountChangeEvent.class).subscribe(this::onDynamicCommentCountChanged).isDisposed();
        //动态分享数量变化
        EventBusHelper.getInstance().toObservable(this, DynamicShareCountChangeEvent.class).subscribe(this::onDynamicShareCountChanged).isDisposed();
    }

    /**
     * 设置点击监听
     */
    private void setupClickListeners() {
        //动态列表item点击事件
        setOnItemClickListener(new ItemClickListener<TabDynamicListRcyAdapter, DynamicEntity>() {
            @Override
            protected void onItemClick(TabDynamicListRcyAdapter adapter, View view, int position, DynamicEntity item) {
                // Starts from the hot-list string, and the switch overrides it only for 0, 2 and
                // 3, so any other tabType is tracked as the hot list.
                String location = "dynamic::hot_dynamic_list@items";
                switch (tabType) {
                    case 0:
                        location = "dynamic::newest_dynamic_list@items";
                        break;
                    case 2:
                        location = "dynamic::hot_dynamic_list@items";
                        break;
                    case 3:
                        location = "dynamic::user_followed_dynamic_list@items";
                        break;
                }
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), location);
                // The detail screen receives only the post id.
                RouterHelper.getInstance().navigate("/Dynamic/DynamicDetail", "id", item.getId());
            }
        });

        //动态列表子项点击事件
        setOnItemChildClickListener(new ChildClickListener<TabDynamicListRcyAdapter, DynamicEntity>() {
            @Override
            protected void handleItemChildClick(TabDynamicListRcyAdapter adapter, View view, int index, int position, DynamicEntity item) {
                // Stops before any getter is called on a missing item, so every branch below can
                // read item freely.
                if (item == null) {
                    showToast("未获取到数据");
                    return;
                }
                //点击用户item，进入用户个人主页
                if (view.getId() == R.id.lly_user) {
                    // Any tabType other than 0, 2 or 3 keeps this newest-list string.
                    String location = "dynamic::newest_dynamic_list@items_user_info";
                    switch (tabType) {
                        case 0:
                            location = "dynamic::newest_dynamic_list@items_user_info";
                            break;
                        case 2:
                            location = "dynamic::hot_dynamic_list@items_user_info";
                            break;
                        case 3:
                            location = "dynamic::user_followed_dynamic_list@items_user_info";
                            break;
                    }
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), location);
                    // The profile is opened by the post author's uid, not by the post id.
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", item.getUid());
                    //点击关注按钮
                } else if (view.getId() == R.id.tv_follow_state) {
                    // Following requires PmAppUtils.checkLogin to return true; otherwise the click
                    // does nothing further here.
                    if (PmAppUtils.checkLogin(getContext())) {
                        String location = "dynamic::newest_dynamic_list@items_follow";
                        switch (tabType) {
                            case 0:
                                location = "dynamic::newest_dynamic_list@items_follow";
                                break;
                            case 2:
                                location = "dynamic::hot_dynamic_list@items_follow";
                                break;
                            case 3:
                                location = "dynamic::user_followed_dynamic_list@items_follow";
                                break;
                        }
                        // The current isFollow flag picks between unfollow and follow. The
                        // position is passed along so the result can come back to
                        // onUserFollowChanged for this same row.
                        if (item.isIsFollow()) {
                            getPresenter().unfollowUser(item.getUid(), position, location);
                        } else {
                            getPresenter().followUser(item.getUid(), position, location);
                        }
                    }
                    //点击话题区域，进入话题详情
                } else if (view.getId() == R.id.lly_dynamic_topic) {
                    // Only the first tag of a post is used, and only when the tag list is
                    // non-empty; a post without tags ignores the click.
                    if (!ListUtils.isEmpty(item.getTagList())) {
                        // This starting value never survives, because the switch has a default
                        // branch that maps unknown tabs to the newest-list string.
                        String location = "dynamic::user_followed_dynamic_list@items_topic";
                        switch (tabType) {
                            case 0:
                                location = "dynamic::newest_dynamic_list@items_topic";
                                break;
                            case 2:
                                location = "dynamic::hot_dynamic_list@items_topic";
                                break;
                            case 3:
                                location = "dynamic::user_followed_dynamic_list@items_topic";
                                break;
                            default:
                                location = "dynamic::newest_dynamic_list@items_topic";
                                break;
                        }
                        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), location);
                        // Navigates by the first tag's id, matching what the list shows for the
                        // topic.
                        RouterHelper.getInstance().navigate("/Dynamic/TopicDetail", "id", item.getTagList().get(0).getTagId());
                    }
                    //未关注的话题，点击加入话题
                } else if (view.getId() == R.id.tv_join_topic) {
                    // Joining needs all three: a login, at least one tag, and a first tag with
                    // isFollow 0. A tap on an already-followed topic does nothing.
                    if (PmAppUtils.checkLogin(getContext()) && !ListUtils.isEmpty(item.getTagList())
                            && item.getTagList().get(0).getIsFollow() == 0) {
                        // Uses the same items_topic location as opening a topic, so joining and
                        // navigating are tracked under one location per tab.
                        String location = "dynamic::newest_dynamic_list@items_topic";
                        switch (tabType) {
                            case 0:
                                location = "dynamic::newest_dynamic_list@items_topic";
                                break;
                            case 2:
                                location = "dynamic::hot_dynamic_list@items_topic";
                                break;
                            case 3:
                                location = "dynamic::user_followed_dynamic_list@items_topic";
                                break;
                        }
                        //关注话题
                        getPresenter().followTopic(item.getTagList().get(0).getTagId(), position, location);
                    }
                    //分享动态
                } else if (view.getId() == R.id.lly_share) {
                    // A null shareInfo is handled inside shareDynamic with a toast.
                    shareDynamic(position, item.getId(), item.getShareInfo());
                } else if (view.getId() == R.id.lly_praise) {
                    // Praising requires a login, just as following does.
                    if (PmAppUtils.checkLogin(getContext())) {
                        String location = "dynamic::newest_dynamic_list@items_praise";
                        switch (tabType) {
                            case 0:
                                location = "dynamic::newest_dynamic_list@items_praise";
                                break;
                            case 2:
                                location = "dynamic::hot_dynamic_list@items_praise";
                                break;
                            case 3:
                                location = "dynamic::user_followed_dynamic_list@items_praise";
                                break;
                        }
                        // Toggles on the current flag. The result comes back through
                        // onPraiseChanged with the same position.
                        if (item.isIsPraise()) {
                            getPresenter().unpraiseDynamic(position, item.getId(), location);
                        } else {
                            getPresenter().praiseDynamic(position, item.getId(), location);
                        }
                    }
                    //点击更多
                } else if (view.getId() == R.id.itv_more) {
                    // The menu offers report or delete depending on whether the post belongs to
                    // the current user.
                    showMoreDialog(position, item);
                }
            }
        });
        // Only the hot tab reports browsed posts on scroll; other tabs add no listener.
        if (2 == tabType) {
            addListScrollView(new OnListScrollListener() {
                // scrolled is set by onScrolled and consumed when scrolling goes idle, so an idle
                // state reached without movement does not trigger a report.
                boolean scrolled = false;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    LogUtils.logD("ScrollListener onScrollStateChanged----------:newState>>" + newState + "   mScrolled>>" + scrolled);
                    // Reports once per scroll that ends. The flag is reset before reporting, so
                    // the next report waits for new movement.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (scrolled) {
                            scrolled = false;
                            // Browse reports are sent only for a logged-in user, as judged by
                            // PmAppUtils.isLogin.
                            if (PmAppUtils.isLogin(getContext(), false)) {
                                reportBrowsedDynamics();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy, int offsetY) {
                    LogUtils.logD("ScrollListener onScrolled----------:dy>>" + dy);
                    // Any nonzero delta on either axis counts as movement.
                    if (dx != 0 || dy != 0) {
                        scrolled = true;
                    }
                }
            });
        }
    }

    /**
     * 首次可见时上报当前可见动态的浏览记录
     */
    @Override
    public void onVisible() {
        // hasUserOperation starts true, so only the first call after creation can report the
        // visible items.
        super.onVisible();
        if (hasUserOperation) {
            if (2 == tabType && PmAppUtils.isLogin(getContext(), false)) {
                reportBrowsedDynamics();
            }
            // Cleared whatever the tab or login state, so later visibility changes never report
            // from here; scrolling and refreshes take over.
            hasUserOperation = false;
        }
    }

    /**
     * 关注用户状态变化
     */
    private void onChangeFollowUser(ChangeFollowUserEvent event) throws Exception {
        // An empty list is reloaded from the first page instead of being patched. Setting
        // mIsLoadMore to false before getData makes getData reset lastUpdateTime to 0 and request
        // a refresh, the same pattern used by the other reload handlers.
        if (ListUtils.isEmpty(getAdapter().getData())) {
            mIsLoadMore = false;
            getData();
            return;
        }
        //关注的人列表中关注了新用户，直接刷新列表
        if (event.isFollow() && 3 == tabType) {
            // On the followed-users tab, a new follow can add posts, so patching flags is not
            // enough and the whole list is reloaded.
            mIsLoadMore = false;
            getData();
            return;
        }
        // Every row by that user is updated, with no break, because one author can have several
        // posts in the list. For example, rows 1 and 4 by uid 7 both change on an event for user
        // 7.
        if (isAdded() && event.getUserId() > 0 && getAdapter() != null) {
            List<DynamicEntity> data = getAdapter().getData();
            for (int i = 0; i < data.size(); i++) {
                if (event.getUserId() == data.get(i).getUid()) {
                    data.get(i).setIsFollow(event.isFollow());
                    // Data is updated even if no view is attached; only the redraw depends on the
                    // RecyclerView.
                    if (getRecyclerView() != null && getAdapter() != null) {
                        getAdapter().notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * 删除动态回调更新列表
     */
    private void onDeleteDynamicSuccess(DeleteDynamicSuccessEvent data) throws Exception {
        // Removes only the first post with the matching id and stops at once, so the index used
        // for remove and notifyItemRemoved still matches the list.
        for (int i = 0; i < getAdapter().getData().size(); i++) {
            if (getAdapter().getData().get(i).getId() == data.getDynamicId()) {
                getAdapter().getData().remove(i);
                getAdapter().notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * 发布动态后，更新最新动态列表
     */
    private void onPublishDynamicSuccess(PublishDynamicSuccessEvent event) throws Exception {
        // Only the newest-posts tab reloads after a publish; other tabs keep their data.
        if (0 == tabType) {
            mIsLoadMore = false;
            getData();
        }
    }

    /**
     * 新增/修改问题后刷新动态列表
     */
    private void onQuestionAddedOrUpdated(AddOrUpdateNewQuesEvent event) throws Exception {
        // Every tab reloads from the first page when a question is added or changed.
        mIsLoadMore = false;
        getData();
    }

    /**
     * 用户登录/退出后刷新动态列表
     */
    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // After login or logout every tab reloads. For tab 3, getData then shows either the login
        // prompt or the feed.
        mIsLoadMore = false;
        getData();
    }

    /**
     * 再次点击「动态」tab，滚动到顶部并刷新
     */
    private void onMainTabReselected(MainTabReselectedEvent event) throws Exception {
        // Only a reselection of main tab index 1 is handled here.
        if (1 != event.getTabIndex()) {
            return;
        }
        // Hidden tabs ignore the event, so only the list the user is looking at scrolls and
        // refreshes.
        if (!mIsVisible) {
            return;
        }
        // Jumps to the top first so the refresh header triggered by autoRefresh is in view.
        mRvList.scrollToPosition(0);
        getBinding().refreshLayout.autoRefresh();
    }

    /**
     * 大图预览切换图片，记录当前索引
     */
    private void onPreviewImageIndexChanged(PreviewImageIndexChangeEvent event) throws Exception {
        if (event == null) {
            return;
        }
        // Only events whose page tag equals this tab's number as text update the index; for
        // example, tab 2 accepts tag "2". The index is read later by the exit shared-element
        // callback.
        if (String.valueOf(tabType).equals(event.getPageTag())) {
            previewPosition = event.getCurrentPosition();
        }
    }

    /**
     * 关注话题
     */
    private void onTopicFollowChanged(TopicFollowChangeEvent data) throws Exception {
        // Every post whose first tag has the topic id is updated, with no break, since several
        // posts can share a topic. Follow is stored as 1 or 0.
        for (int i = 0; i < getAdapter().getData().size(); i++) {
            if (!ListUtils.isEmpty(getAdapter().getData().get(i).getTagList())) {
                if (data != null && getAdapter().getData().get(i).getTagList().get(0).getTagId() == data.getTopicId()) {
                    getAdapter().getData().get(i).getTagList().get(0).setIsFollow(data.isFollow() ? 1 : 0);
                    getAdapter().notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 关注用户
     */
    @Override
    public void onUserFollowChanged(boolean freshUI, boolean isFollow, int position) {
        // Applies the follow result to the row at the clicked position if the list still has that
        // many rows. Other rows by the same user are left to the ChangeFollowUserEvent handler.
        if (freshUI && getAdapter().getData().size() > position) {
            getAdapter().getData().get(position).setIsFollow(isFollow);
            getAdapter().notifyItemChanged(position);
        }
    }

    /**
     * 动态点赞事件
     */
    private void onDynamicPraiseChanged(DynamicPraiseChangeEvent data) throws Exception {
        // Takes both the praise flag and the count from the event, and stops at the first matching
        // post. onPraiseChanged edits data and posts this event without redrawing, so the row
        // redraw for its own praises happens here when that event arrives.
        if (isAdded() && data != null && data.getDynamicId() > 0) {
            List<DynamicEntity> mData = getAdapter().getData();
            for (int i = 0; i < mData.size(); i++) {
                if (data.getDynamicId() == mData.get(i).getId()) {
                    mData.get(i).setIsPraise(data.isPraise());
                    mData.get(i).setPraiseCount(data.getCount());
                    if (null != getRecyclerView() && null != getRecyclerView().getAdapter()) {
                        getAdapter().notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
    }

    /**
     * 动态点赞回调
     */
    @Override
    public void onPraiseChanged(boolean isPraise, int position, int dynamicId) {
        // Adjusts the count locally instead of reloading. For example, praising a post with 7
        // praises makes 8, and unpraising makes 6. The new count is then posted so other lists
        // copy it.
        if (getAdapter().getData().size() > position) {
            DynamicEntity dynamicEntity = getAdapter().getData().get(position);
            dynamicEntity.setIsPraise(isPraise);
            if (isPraise) {
                dynamicEntity.setPraiseCount(dynamicEntity.getPraiseCount() + 1);
            } else {
                dynamicEntity.setPraiseCount(dynamicEntity.getPraiseCount() - 1);
            }
            EventBusHelper.getInstance().post(new DynamicPraiseChangeEvent(dynamicEntity.getId(), isPraise, dynamicEntity.getPraiseCount()));
        }
    }

    /**
     * 动态评论数量变化
     */
    private void onDynamicCommentCountChanged(DynamicCommentCountChangeEvent data) throws Exception {
        // Uses the count carried by the event, not an increment, so repeated events leave the same
        // value.
        if (isAdded() && data != null && data.getDynamicId() > 0) {
            List<DynamicEntity> mData = getAdapter().getData();
            for (int i = 0; i < mData.size(); i++) {
                if (data.getDynamicId() == mData.get(i).getId()) {
                    mData.get(i).setCommentCount(data.getCount());
                    if (null != getRecyclerView() && null != getRecyclerView().getAdapter()) {
                        getAdapter().notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
    }

    /**
     * 动态分享数量变化
     */
    private void onDynamicShareCountChanged(DynamicShareCountChangeEvent data) throws Exception {
        // Like the comment handler: the first matching post takes the event's share count.
        if (isAdded() && data != null && data.getDynamicId() > 0) {
            List<DynamicEntity> mData = getAdapter().getData();
            for (int i = 0; i < mData.size(); i++) {
                if (data.getDynamicId() == mData.get(i).getId()) {
                    mData.get(i).setShareTimes(data.getCount());
                    if (null != getRecyclerView() && null != getRecyclerView().getAdapter()) {
                        getAdapter().notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
    }

    /**
     * 浏览记录上报成功后清空临时记录
     */
    @Override
    public void onStatisticsRead(boolean freshUI) {
        // Runs after markDynamicRead succeeds. browsedIdsText still holds the last sent ids, which
        // keeps them out of the next batch.
        if (freshUI && !ListUtils.isEmpty(browsedIds)) {
            browsedIds.clear();
        }
    }

    /**
     * 预览结束，恢复动态图片的透明度
     */
    private void onDragViewChange(DragViewChangeEvent event) throws Exception {
        // The single image is restored directly. Otherwise the target position is used as a child
        // index of the image list; an index with no image there (a preview of more images, such as
        // another tab's) restores nothing.
        if (dragImageView != null) {
            dragImageView.setAlpha(1f);
        } else {
            // getChildAt returns null for an index outside the laid-out children, and that null is
            // checked before findViewById is called.
            if (listRecycler != null && listRecycler.getChildAt(event.getTargetPosition()) != null) {
                ImageView dynamicImageView = listRecycler.getChildAt(event.getTargetPosition()).findViewById(R.id.riv_dynamic_img);
                if (dynamicImageView != null) {
                    dynamicImageView.setAlpha(1f);
                }
            }
        }
    }

    @Override
    protected DynamicListFragContract.Presenter createPresenter() {
        return new DynamicListFragContract.Presenter(this);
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
    protected TabDynamicListRcyAdapter createAdapter() {
        // The two callbacks keep exactly one of dragImageView and listRecycler non-null, which
        // onDragViewChange uses to choose which image to restore.
        return new TabDynamicListRcyAdapter(mRvList, true, tabType).setItemClickListener(new TabDynamicListRcyAdapter.ItemClickListener() {
            @Override
            public void onImagesClick(RecyclerView recyclerView, List<String> imgs) {
                // Clears the single-image reference so onDragViewChange restores from the list
                // instead.
                dragImageView = null;
                listRecycler = recyclerView;
                imageUrls = imgs;
                if (getActivity() != null) {
                    //返回列表时，把共享元素映射到当前预览图片对应的imageview
                    ActivityCompat.setExitSharedElementCallback(getActivity(), new SharedElementCallback() {
                        @Override
                        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                            // previewPosition -1 marks a mapping already done, so the block runs
                            // only once per preview. The fields are read when the exit transition
                            // maps elements, not when the click happens.
                            if (previewPosition >= 0 && listRecycler != null && !ListUtils.isEmpty(imageUrls)) {
                                // previewPosition serves as a child index of the image list, so
                                // the preview index must match the order of the laid-out image
                                // views.
                                ImageView dynamicImageView = (ImageView) listRecycler.getChildAt(previewPosition).findViewById(R.id.riv_dynamic_img);
                                // Drops the default mapping and maps the image URL to its view, so
                                // the shared-element name used by the preview must be that URL.
                                sharedElements.clear();
                                if (previewPosition >= 0 && previewPosition < imageUrls.size()) {
                                    sharedElements.put(imageUrls.get(previewPosition), dynamicImageView);
                                }
                                //gif图在转场动画结束后重新加载
                                if (ImageLoaderUtils.isGifByPath(imageUrls.get(previewPosition))) {
                                    listRecycler.postDelayed(() -> {
                                        ImageLoaderUtils.loadImageGif(imageUrls.get(previewPosition), dynamicImageView);
                                        previewPosition = -1;
                                    }, 500);
                                } else {
                                    // Resets right away for non-GIF images, since nothing reads
                                    // the index later.
                                    previewPosition = -1;
                                }
                            } else {
                                // Also resets when the guard fails, so a stale index cannot reach
                                // the next mapping.
                                previewPosition = -1;
                            }
                        }
                    });
                }
            }

            @Override
            public void onSingleImageClick(ImageView imageView) {
                // Clears the list reference so onDragViewChange restores this single image.
                dragImageView = imageView;
                listRecycler = null;
            }
        });
    }

    /**
     * 更多菜单选项点击
     */
    private void onMoreItemSelected(DynamicEntity item, int position, String value, int index) {
        // The menu passes back its display text, so the choice is matched against the same string
        // resources used to build the menu.
        if (getString(R.string.report).equals(value)) {
            if (PmAppUtils.checkLogin(getContext())) {
                // Reporting one's own post is refused by comparing uids. Missing user info is
                // treated as not owning the post.
                if (PmCacheHelper.getInstance().getUserInfo() != null && PmCacheHelper.getInstance().getUserInfo().getUid() == item.getUid()) {
                    showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
                } else {
                    // If the prefetch in onViewCreated produced nothing, types are requested again
                    // with showDialog true; showReportTypes then opens the dialog for this post.
                    if (ListUtils.isEmpty(reportTypes)) {
                        getPresenter().loadReportTypes(true, item.getId());
                    } else {
                        showReportDialog(item.getId(), reportTypes);
                    }
                }
            }
        } else if (getString(R.string.delete).equals(value)) {
            if (PmAppUtils.checkLogin(getContext())) {
                // The delete request runs only when the confirm dialog returns true; see
                // onDeleteConfirmed.
                new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(R.string.dialog_can_not_recover_sure_delete), null, getString(R.string.dialog_cancel), getString(R.string.dialog_confirm), result -> {
                    onDeleteConfirmed(position, item, result);
                });

            }
        }
    }

    /**
     * 动态列表子项点击分享事件
     */
    public void shareDynamic(final int position, final int dynamicId, ShareDataEntity entity) {
        // Without share data no dialog is shown.
        if (entity == null) {
            showToast("未获取到分享信息，请稍后重试");
            return;
        }
        // The host activity must be a BaseBindingActivity, or this cast throws ClassCastException.
        ShareHelper.shareLinkDialog((BaseBindingActivity) getActivity(), entity.getShareUrl(), entity.getShareImg(), entity.getShareTitle(), entity.getShareDes(), new ShareHelper.OnPlatSelectedListener() {
            @Override
            public void onPlatSelected(String plat) {
                //用于埋点保存分享渠道
                shareToChannel(plat, dynamicId);
            }
        }, new ShareHelper.OnShareResultListener() {
            @Override
            public void onStart(String plat) {
                ShareResultHelper.notifyShareSuccess(this, plat);
            }

            @Override
            public void onResult(String plat) {
                // A finished share shows a toast, closes any loading dialog and reports the share.
                // The report comes back through onViewCounted with the same position.
                showToast(getString(R.string.toast_share_success));
                closeLoadingDialog();

                //上报分享次数
                getPresenter().addViewCount(position, dynamicId);
            }

            @Override
            public void onError(String plat, Throwable error) {
                showIconToastError(getString(R.string.toast_share_fail));
                closeLoadingDialog();
            }

            @Override
            public void onCancel(String plat) {
                showToast(getString(R.string.toast_share_cancel));
                closeLoadingDialog();
            }
        });
    }

    @Override
    public void onViewCounted(boolean freshUI, int position, int dynamicId) {
        // Adds one share and clamps the result to at least 1. For example, 4 becomes 5, and -3
        // becomes max(1, -2) = 1. The redraw comes from the posted event, handled by
        // onDynamicShareCountChanged.
        if (freshUI && getAdapter().getData().size() > position) {
            DynamicEntity dynamicEntity = getAdapter().getData().get(position);
            dynamicEntity.setShareTimes(Math.max(1, dynamicEntity.getShareTimes() + 1));

            EventBusHelper.getInstance().post(new DynamicShareCountChangeEvent(dynamicEntity.getId(), dynamicEntity.getShareTimes()));
        }
    }

    /**
     * 举报弹框选中状态修改
     */
    private void updateSelectedReportType(Map<String, Boolean> selectedStates, int position, TextRcyAdapter adapter) {
        // Single choice: every key is set to false and then the clicked one to true, and
        // reportSelectedIndex follows it. A position with no key leaves the old index.
        for (String key : selectedStates.keySet()) {
            selectedStates.put(key, false);
        }
        if (selectedStates.containsKey(String.valueOf(position))) {
            selectedStates.put(String.valueOf(position), true);
            reportSelectedIndex = position;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除动态回调
     *
     * @param freshUI
     * @param position
     * @param dynamicId
     */
    @Override
    public void onDynamicDeleted(boolean freshUI, int position, int dynamicId) {
        // Removes by the position captured when the menu opened, and only if the list still has a
        // row there.
        if (freshUI && !ListUtils.isEmpty(getAdapter().getData()) && getAdapter().getData().size() > position) {
            getAdapter().getData().remove(position);
            getAdapter().notifyItemRemoved(position);
        }
    }

    /**
     * 设置举报类型列表
     */
    public void setupReportTypeList(RecyclerView rcy_report_type, List<String> dataList) {
        //记录各项的选中状态
        Map<String, Boolean> selectedStates = new ConcurrentHashMap<>();
        // Keys are row indexes as text, such as "0", "1" and "2". The row equal to
        // reportSelectedIndex starts selected, and showReportDialog sets that index to -1 first,
        // so a new dialog opens with nothing selected.
        for (int i = 0; i < dataList.size(); i++) {
            selectedStates.put(String.valueOf(i), false);
            if (i == reportSelectedIndex) {
                selectedStates.put(String.valueOf(i), true);
            }
        }
        //设置布局管理器
        rcy_report_type.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        //添加分割线
        rcy_report_type.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_line_border_weak_left15_right15), LinearLayoutManager.VERTICAL));
        //创建适配器
        BaseQuickAdapter mAdapter1 = new TextRcyAdapter<>(rcy_report_type, dataList, selectedStates, true);
        //设置适配器
        rcy_report_type.setAdapter(mAdapter1);
        //添加点击事件
        mAdapter1.setOnItemClickListener((adapter, view, position) -> {
                    // The selection map is captured by this listener, so clicks update the same
                    // map the adapter draws from.
                    onReportTypeItemClick(selectedStates, adapter, view, position);
                }
        );
    }

    /**
     * 举报类型item点击事件
     */
    private void onReportTypeItemClick(Map<String, Boolean> selectedStates, BaseQuickAdapter adapter, View view, int position) {
        // Only a TextRcyAdapter can be redrawn by updateSelectedReportType.
        if (adapter instanceof TextRcyAdapter) {
            updateSelectedReportType(selectedStates, position, (TextRcyAdapter) adapter);
        }
    }

    /**
     * 显示举报的类型弹窗
     */
    public void showReportDialog(int data, List<ReportTypeEntity> types) {
        // An empty type list shows a warning instead of an empty dialog.
        if (ListUtils.isEmpty(types)) {
            showIconToastWarning(getString(R.string.toast_get_report_config_empty_please_try_or_feedback));
            return;
        }
        // Resets the choice so a selection from an earlier dialog does not carry over.
        reportSelectedIndex = -1;
        // The list is built in the bind listener each time the popup binds. Only the commit and
        // cancel views get click handling.
        new PmDialog.Builder(getContext()).isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    bindReportTypeList(types, holder, popupView);
                }).addOnClickListener(R.id.tv_commit, R.id.tv_cancel)
                .setOnViewClickListener((holder, view, popupView) -> {
                    onReportDialogClick(types, data, holder, view, popupView);
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_report_type_select))
                .show();
    }

    /**
     * 绑定举报的类型数据
     */
    private void bindReportTypeList(List<ReportTypeEntity> types, BindViewHolder holder, BasePopupView popupView) {
        // A null type becomes an empty name instead of being skipped, so row indexes stay aligned
        // with types and reportSelectedIndex can index types directly.
        RecyclerView rcy_report_type = holder.getView(R.id.rcy_report_type);
        List<String> typeList = new ArrayList<>();
        if (!ListUtils.isEmpty(types)) {
            for (int i = 0; i < types.size(); i++) {
                typeList.add(types.get(i) != null ? types.get(i).getName() : "");
            }
        }
        setupReportTypeList(rcy_report_type, typeList);
    }

    /**
     * 举报弹窗点击事件
     */
    private void onReportDialogClick(List<ReportTypeEntity> types, int data1, BindViewHolder holder, View view, BasePopupView popupView) {
        // Commit needs a choice in 0..size-1 and then sends that type's code with the post id,
        // closing the popup only when the report is sent. With an empty type list, commit does
        // nothing and the popup stays open.
        if (view.getId() == R.id.tv_commit) {
            if (!ListUtils.isEmpty(types)) {
                if (reportSelectedIndex < 0) {
                    showIconToastWarning(getString(R.string.toast_please_select_report_item));
                    return;
                }
                if (types.size() <= reportSelectedIndex) {
                    showIconToastWarning(getString(R.string.toast_unknown_report_type));
                    return;
                }
                getPresenter().reportDynamic(Type.REPORT_MODULE.DYNAMIC, types.get(reportSelectedIndex).getCode(), data1);
                popupView.dismiss();
            }
        } else if (view.getId() == R.id.tv_cancel) {
            popupView.dismiss();
        }
    }

    /**
     * 确认删除动态
     */
    private void onDeleteConfirmed(int position, DynamicEntity item, boolean result) {
        // A cancelled confirmation sends nothing.
        if (result) {
            String location = "dynamic::newest_dynamic_list@items_more_delete";
            switch (tabType) {
                case 0:
                    location = "dynamic::newest_dynamic_list@items_more_delete";
                    break;
                case 2:
                    location = "dynamic::hot_dynamic_list@items_more_delete";
                    break;
                case 3:
                    location = "dynamic::user_followed_dynamic_list@items_more_delete";
                    break;
            }
            // The presenter's answer comes back through onDynamicDeleted with this position.
            getPresenter().deleteDynamic(position, item.getId(), location);
        }
    }

    /**
     * 展示举报和删除菜单
     */
    private void showMoreDialog(int position, DynamicEntity item) {
        // The two uid checks are complements, so the menu always holds exactly one entry: report
        // for other users' posts and delete for one's own.
        List<String> dataList = new ArrayList<>();
        if (PmCacheHelper.getInstance().getUserUid() != item.getUid()) {
            dataList.add(getString(R.string.report));
        }
        if (PmCacheHelper.getInstance().getUserUid() == item.getUid()) {
            dataList.add(getString(R.string.delete));
        }
        // The chosen text and index are passed on; onMoreItemSelected matches on the text.
        new PmDialog.Builder(getContext()).showBottomOperationDialog(dataList, (value, index) -> {
            onMoreItemSelected(item, position, value, index);
        });
    }

    @Override
    public void showReportTypes(List<ReportTypeEntity> types, int dynamicId, boolean showDialog) {
        // The result is cached even when empty, so a later report click retries the load. The
        // prefetch passes false and -1, so no dialog opens then.
        reportTypes = types;
        if (showDialog) {
            if (ListUtils.isEmpty(reportTypes)) {
                showIconToastWarning(getString(R.string.toast_get_report_config_empty_please_try_or_feedback));
            } else {
                showReportDialog(dynamicId, reportTypes);
            }
        }
    }

    /**
     * 分享渠道埋点
     */
    private void shareToChannel(String plat, int dynamicId) {
        // Only a positive channel code from ShareHelper is tracked; any other platform is skipped.
        final int channel = ShareHelper.getShareChannel(plat);
        if (channel > 0) {
            String location = "dynamic::newest_dynamic_list@items_share";
            switch (tabType) {
                case 0:
                    location = "dynamic::newest_dynamic_list@items_share";
                    break;
                case 2:
                    location = "dynamic::hot_dynamic_list@items_share";
                    break;
                case 3:
                    location = "dynamic::user_followed_dynamic_list@items_share";
                    break;
            }
            // share_style is always 0 for this list.
            Map<String, Object> trackingArgs = new HashMap<>();
            trackingArgs.put("share_channel", channel);
            trackingArgs.put("share_style", 0);
            trackingArgs.put("dynamic_id", dynamicId);
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "share", "dynamic", location, trackingArgs);
        }
    }

    @Override
    public void onTopicFollowed(boolean freshUI, int position) {
        // Marks the first tag as followed and posts the change so other posts on the same topic
        // update. The row is redrawn even when it has no tags.
        if (freshUI && getAdapter().getData().size() > position) {
            DynamicEntity dynamicEntity = getAdapter().getData().get(position);
            if (!ListUtils.isEmpty(dynamicEntity.getTagList())) {
                dynamicEntity.getTagList().get(0).setIsFollow(1);
                //发送话题关注通知
                EventBusHelper.getInstance().post(new TopicFollowChangeEvent(dynamicEntity.getTagList().get(0).getTagId(), true));
            }
            getAdapter().notifyItemChanged(position);
        }
    }

    /**
     * 显示动态列表
     *
     * @param freshUI      是否刷新了界面
     * @param dynamicEntities 列表数据
     */
    @Override
    public void showDynamicList(boolean freshUI, List<DynamicEntity> dynamicEntities) {
        // On tab 2, only a first-page load reports the visible posts; later pages are covered by
        // the scroll listener.
        updateData(dynamicEntities, freshUI);
        if (!mIsLoadMore && 2 == tabType && PmAppUtils.isLogin(getContext(), false)) {
            reportBrowsedDynamics();
        }
        if (!ListUtils.isEmpty(dynamicEntities)) {
            // The last item's update time becomes the cursor for the next page. An empty page
            // leaves the cursor unchanged.
            lastUpdateTime = dynamicEntities.get(dynamicEntities.size() - 1).getUpdateTime();
        }
    }

    /**
     * 上报最近查看过的动态ID
     */
    private void reportBrowsedDynamics() {
        // Created lazily, since only tab 2 with a logged-in user ever reports.
        if (browsedIds == null) {
            browsedIds = new ArrayList<>();
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRvList.getLayoutManager();
        if (layoutManager != null) {
            // With nothing laid out, both positions can be -1; start is clamped to 0 and the loop
            // then has no range to run.
            int start = layoutManager.findFirstVisibleItemPosition();
            int end = layoutManager.findLastVisibleItemPosition();
            // Skips the scan unless the data extends past the last visible position, so every
            // index in the loop exists.
            if (!ListUtils.isEmpty(getAdapter().getData()) && getAdapter().getData().size() > end) {
                start = Math.max(0, start);
                for (int position = start; position <= end; position++) {
                    if (getAdapter().getData().get(position) == null) {
                        continue;
                    }
                    // An id is added once, and not when it appears in the text of the last sent
                    // batch.
                    if (!browsedIds.contains(getAdapter().getData().get(position).getId()) && !browsedIdsText.contains(String.valueOf(getAdapter().getData().get(position).getId()))) {
                        browsedIds.add(getAdapter().getData().get(position).getId());
                    }
                }
            }
        }
        LogUtils.logD("浏览记录:------------临时记录》》" + ListUtils.listToString(browsedIds));
        //累计超过4条才上报
        if (browsedIds.size() > 4) {
            browsedIdsText = ListUtils.listToString(browsedIds);
            getPresenter().markDynamicRead(browsedIdsText);
            LogUtils.logD("浏览记录:------------上报》》" + browsedIdsText);
        }
    }

    @Override
    protected void getData() {
        // The followed-users tab shows a login prompt with a button to the login screen and sends
        // no request when no user is logged in.
        if (3 == tabType) {
            if (!PmCacheHelper.getInstance().isUserLogin()) {
                showEmptyView(null, "请登录后查看", "登录", v -> {
                    RouterHelper.getInstance().navigate("/Account/WeChatLogin");
                });
                return;
            }
        }
        // A refresh restarts from cursor 0, while load-more keeps the last page's update time.
        if (!mIsLoadMore) {
            lastUpdateTime = 0;
        }
        // The first argument is true for a refresh and false for a next page.
        getPresenter().loadDynamicList(!mIsLoadMore, tabType, lastUpdateTime);
    }

}
