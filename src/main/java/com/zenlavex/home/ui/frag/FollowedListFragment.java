/*
 * Shows a paged feed of articles from followed authors in a refreshable list, with a header that
 * holds a tips line and a horizontal strip of recently active authors. getData picks the page,
 * resetting to 1 on refresh and adding one on load-more, then asks the presenter for data. The
 * presenter answers through showFollowedArticles, which flattens the grouped article lists into
 * FeedItems and, on a refresh, also rebuilds the header and stores the counts and today size.
 * showRecommendAuthors later places a recommendation item using the group counts saved by the last
 * refresh. Event-bus subscriptions for tab reselection, subscription-center refresh, login changes
 * and follow changes force a page-1 reload, and the follow buttons on recommended authors go
 * through the presenter and may prompt the user to enable notifications.
 */
package com.zenlavex.home.ui.frag;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.CacheUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.entity.article.UserFollowArticleListEntity;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.event.read.RefreshMySubCenterEvent;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.NotificationHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.home.R;
import com.zenlavex.home.ui.adapter.FollowedArticlesAdapter;
import com.zenlavex.home.ui.adapter.RecentUpdatesAuthorRcyAdapter;
import com.zenlavex.home.ui.contract.FollowedListFragContract;

import com.zenlavex.home.enity.FeedItem;

import java.util.ArrayList;
import java.util.List;

public class FollowedListFragment extends BaseBindingListFragment<FollowedListFragContract.Presenter,
        CommonRefreshListBinding,
        FeedItem,
        FollowedArticlesAdapter> implements FollowedListFragContract.FollowedListView {

    /**
     * Current page; getData sets it to 1 on a refresh and adds one on each load-more, so it tracks
     * how many pages are shown.
     */
    private int page = 1;
    private TextView tipsText;
    private View headerView;
    private RecyclerView authorsRcy;
    /**
     * Number of articles in the first two groups of the last refreshed response;
     * showRecommendAuthors uses it as the insertion index.
     */
    private int headerArticleCount;
    /**
     * Group count from the last refresh with data; zero or any value up to 2 changes where the
     * recommendation goes, and zero skips it.
     */
    private int groupCount;
    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * Taken from the refresh response and passed on every later request, load-more included, so a
     * load-more reuses the value from the last refresh.
     */
    private int todayArticleSize;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //动画
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.text_show);
        // Both animations are loaded before the base view is built because showUpdateTips and
        // hideUpdateTipsAnimated reuse them on every refresh.
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.text_hide);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected FollowedListFragContract.Presenter createPresenter() {
        return new FollowedListFragContract.Presenter(this);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected FollowedArticlesAdapter createAdapter() {
        return new FollowedArticlesAdapter(mRvList, this);
    }

    @Override
    protected void afterInitRecyclerView() {
        // Runs once mRvList exists, because initView changes its layout params; the events are
        // subscribed after the header is ready.
        initView();
        subscribeEvents();
    }

    private void initView() {
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).leftMargin = DensityUtils.dip2px(getContext(), 8f);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).rightMargin = DensityUtils.dip2px(getContext(), 8f);

        // The header is inflated once with no parent; it is attached to the adapter only when the
        // first refresh with articles arrives.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_follow_article_header, null, false);
        tipsText = headerView.findViewById(R.id.tv_today_refresh_tips);
        authorsRcy = headerView.findViewById(R.id.rcy_update_authors);
        // A minimum width equal to the window width keeps the header spanning the screen.
        headerView.setMinimumWidth(DensityUtils.getWindowWidth(getActivity()));

        authorsRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    protected void getData() {
        // When the user is not logged in, no request is made and the base content view is shown as
        // it is.
        if (PmAppUtils.isLogin(getContext(), false)) {
            if (!mIsLoadMore) {
                page = 1;
            } else {
                // Example: after a refresh the page is 1, so the first load-more requests page 2
                // and the next one requests page 3.
                page += 1;
            }
            getPresenter().loadFollowedArticles(page, todayArticleSize);
        } else {
            showContent();
        }
    }

    @Override
    public void showFollowedArticles(boolean isMine, int articleCount, UserFollowArticleListEntity followArticles) {
        if (null != followArticles && !ListUtils.isEmpty(followArticles.getArticalList())) {
            List<FeedItem> items = new ArrayList<>();
            List<List<UserFollowArticleListEntity.ArticalListBean>> articalLists = followArticles.getArticalList();
            if (!mIsLoadMore) {
                // 显示更新文章个数的刷新提示
                showUpdateTips(followArticles.getUpdateSize());
                // The header is attached only if the adapter has none, so repeated refreshes don't
                // stack copies of it.
                if (getAdapter().getHeaderLayoutCount() <= 0) {
                    getAdapter().setHeaderView(headerView);
                }
                // tipsText is set in initView, so this check guards only against a refresh
                // arriving before the header exists.
                if (tipsText != null) {
                    bindSubText(followArticles);
                }
                headerArticleCount = 0;
                groupCount = articalLists.size();
                // 用于上拉加载更多
                todayArticleSize = followArticles.getTodayArticleSize();
                // Example: groups of sizes [3, 2, 4] give nine items, headerArticleCount 5 (3 + 2)
                // and groupCount 3.
                for (int i = 0; i < articalLists.size(); i++) {
                    for (int j = 0; j < articalLists.get(i).size(); j++) {
                        if (i < 2) {
                            headerArticleCount++;
                        }
                        // 65281: 普通文章条目
                        FeedItem item = new FeedItem(65281, articalLists.get(i).get(j), null);
                        items.add(item);
                    }
                }
                // A refresh with articles tells the parent FollowCenterFragment to pass false to
                // updateLoginState, but only while this fragment is attached.
                if (isAdded() && getParentFragment() instanceof FollowCenterFragment) {
                    ((FollowCenterFragment) getParentFragment()).updateLoginState(false);
                }
                // 绑定最近更新订阅的作者
                bindNearlyAuthors(followArticles.getNearlyActivitySubscribeAuthors());
            } else {
                // Load-more pages only add items; the header, counts and todayArticleSize keep
                // their values from the last refresh.
                for (int i = 0; i < articalLists.size(); i++) {
                    for (int j = 0; j < articalLists.get(i).size(); j++) {
                        FeedItem item = new FeedItem(65281, articalLists.get(i).get(j), null);
                        items.add(item);
                    }
                }
            }
            updateData(items, isMine);
        } else {
            // An empty or null response still resets headerArticleCount on a refresh. The parent
            // passes true to updateLoginState when isMine is set, and otherwise only when
            // articleCount equals one of the two listed values.
            if (!mIsLoadMore) {
                headerArticleCount = 0;
                if (isMine) {
                    if (isAdded() && getParentFragment() instanceof FollowCenterFragment) {
                        ((FollowCenterFragment) getParentFragment()).updateLoginState(true);
                    }
                } else {
                    if ((5102 == articleCount || 5402 == articleCount) && isAdded() && getParentFragment() instanceof FollowCenterFragment) {
                        ((FollowCenterFragment) getParentFragment()).updateLoginState(true);
                    }
                }
            }
            // A null list lets the base class handle the empty or end-of-list state for both
            // refresh and load-more.
            updateData(null, isMine);
        }
    }

    @Override
    public void showRecommendAuthors(List<RecommendAuthorEntity> recommendAuthors) {
        // The recommendation is added straight into the adapter's own data list, so nothing
        // happens until articles are shown.
        if (getAdapter() != null && !ListUtils.isEmpty(getAdapter().getData())) {
            List<FeedItem> items = getAdapter().getData();
            if (groupCount > 0) {
                // 65282: 推荐作者条目
                FeedItem recommendItem = new FeedItem(65282, null, recommendAuthors);
                // With more than two groups, the recommend item is inserted at index headerArticleCount,
                // e.g. 5 in [3, 2, 4], ahead of the article held there. With one or two groups it
                // goes at the end.
                if (groupCount > 2) {
                    items.add(headerArticleCount, recommendItem);
                } else {
                    items.add(recommendItem);
                }
                // A full notify is used because the insertion index can fall anywhere in the list.
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * 绑定作者更新文章标签间最近更新的信息
     *
     * @param followArticles 关注文章信息
     */
    private void bindSubText(UserFollowArticleListEntity followArticles) {
        // With a new subscription, the tip gets the suffix " 去看看>". Example: for a 10-character
        // subText the text is 15 long; the color covers indices 11–15 ("去看看>") and the click span
        // covers 10–15, which includes the space.
        if (!TextUtils.isEmpty(followArticles.getSubText())) {
            if (followArticles.isIsNewSub()) {
                SpannableStringBuilder sp = new SpannableStringBuilder();
                sp.append(followArticles.getSubText() + " 去看看>");
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.skyblue_strong)), sp.length() - 4, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        RouterHelper.getInstance().navigate("/Article/AuthorsRecommend");
                    }
                }, followArticles.getSubText().length(), sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what sends taps to the ClickableSpan; without it the link
                // text is colored but does nothing.
                tipsText.setMovementMethod(LinkMovementMethod.getInstance());
                tipsText.setText(sp);
            } else {
                tipsText.setText(followArticles.getSubText());
            }
            tipsText.setVisibility(View.VISIBLE);
        } else {
            tipsText.setVisibility(View.GONE);
        }
    }

    /**
     * 点击作者进入其主页，末尾的空项进入关注列表
     */
    private void onAuthorItemClick(List list, @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only an in-range entry with a positive uid opens a profile. Any other entry, such as the
        // empty bean appended last in bindNearlyAuthors if its uid isn't positive, opens the
        // followed-users list.
        if (list.size() > position && ((UserFollowArticleListEntity.NearlyActivitySubscribeAuthorsBean) list.get(position)).getUid() > 0) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "home::followed_list@authors_items");
            RouterHelper.getInstance().navigate("/User/UserProfile", "uid", ((UserFollowArticleListEntity.NearlyActivitySubscribeAuthorsBean) list.get(position)).getUid());
        } else {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "home::followed_list@authors_user_followed");
            RouterHelper.getInstance().navigate("/User/UserRelationShipsByType", "type", "follow");
        }
    }

    /**
     * 最近有更新的作者列表
     *
     * @param data 被订阅人的集合
     */
    public void bindNearlyAuthors(List<UserFollowArticleListEntity.NearlyActivitySubscribeAuthorsBean> data) {
        if (ListUtils.isEmpty(data)) {
            authorsRcy.setVisibility(View.GONE);
        } else {
            // At most nine authors are kept, and then one empty bean is appended as the last tile.
            // Example: 12 authors become 9 plus the empty one, 10 tiles in all.
            if (data.size() > 9) {
                data = data.subList(0, 9);
            }
            data.add(new UserFollowArticleListEntity.NearlyActivitySubscribeAuthorsBean());
            RecentUpdatesAuthorRcyAdapter authorAdapter = new RecentUpdatesAuthorRcyAdapter(authorsRcy, data);
            // data is reassigned above, so the lambda can't capture it; this separate reference
            // holds the final list for the click handler.
            List firstList = data;
            authorAdapter.setOnItemClickListener((adapter, view, position) -> onAuthorItemClick(firstList, adapter, view, position));
            authorsRcy.setVisibility(View.VISIBLE);
        }
    }

    public void onFollowClick(RecommendAuthorEntity entity, View itemView) {
        TextView followText = itemView.findViewById(R.id.tv_follow_author);
        // The entity's current follow flag picks the call. Each callback changes the flag and the
        // button only on success, so a failed request leaves both unchanged.
        if (entity.isFollow()) {
            getPresenter().unfollowUser(entity.getUid(), (isFollow, isSuccess) -> updateFollowButtonUnfollowed(entity, followText, isFollow, isSuccess));
        } else {
            getPresenter().followUser(entity.getUid(), (isFollow, isSuccess) -> updateFollowButtonFollowed(entity, followText, isFollow, isSuccess));
        }
    }

    private void updateFollowButtonUnfollowed(RecommendAuthorEntity entity, TextView followText, boolean isFollow, boolean isSuccess) {
        if (isSuccess) {
            entity.setFollow(false);
            followText.setText("+关注");
            followText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default));
            followText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_skyblue_strong_radius14));
            UMengHelper.onEvent(getContext(), "mainReadSub_success_subCenter_recomend_cancelSub");
        }
    }

    private void updateFollowButtonFollowed(RecommendAuthorEntity entity, TextView followText, boolean isFollow, boolean isSuccess) {
        if (isSuccess) {
            entity.setFollow(true);
            followText.setText("已关注");
            followText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_weak));
            followText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_lv_weak_fill2_radius12));
            // The notification prompt is considered only while notifications are off for the app.
            if (!NotificationHelper.isNotificationEnabled(getContext())) {
                //从未弹窗，或前一次的弹窗与当前时间差不少于7天，才弹窗
                long lastTime = PmCacheHelper.getInstance().getOpenPushSceneDialogLastTime();
                // A stored time of 0 means the prompt was never shown. Otherwise
                // DateUtils.getTimeDifference, called with unit argument 3, must return at least
                // 7; a negative stored value never shows the prompt.
                if (lastTime == 0) {
                    showPushDialog();
                } else if (lastTime > 0 && DateUtils.getTimeDifference(lastTime, 3) >= 7) {
                    showPushDialog();
                }
            }
        }
    }

    private void showPushDialog() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(getString(R.string.dialog_open_push_tips_sub), null,
                        getString(R.string.dialog_cancel), getString(R.string.dialog_open), isConfirm -> onPushDialogConfirm(isConfirm));
        // 更新弹窗触发时间
        PmCacheHelper.getInstance().updateOpenPushSceneDialogLastTime(System.currentTimeMillis());
    }

    private void onPushDialogConfirm(boolean isConfirm) {
        // getActivity is checked because the fragment may be detached by the time the user
        // answers.
        if (isConfirm && null != getActivity()) {
            NotificationHelper.gotoNotificationSetting(getActivity());
        }
    }

    public List<List<UserFollowArticleListEntity.ArticalListBean>> loadCachedArticles(String cacheKey) {
        // Returns null when the cached string is missing or empty; otherwise the JSON is parsed as
        // a list of article lists.
        String cacheData = (String) CacheUtils.getInstance().get(cacheKey);
        if (!TextUtils.isEmpty(cacheData)) {
            return JsonUtils.parseToPureDoubleList(cacheData, UserFollowArticleListEntity.ArticalListBean.class);
        }
        return null;
    }

    /**
     * 显示文章更新的提示文本
     *
     * @param updateSize 更新的文章个数
     */
    @SuppressLint("DefaultLocale")
    private void showUpdateTips(int updateSize) {
        if (getBinding() != null) {
            // Example: updateSize 3 shows "已更新3篇文章"; zero or less shows "暂无新的文章". The text appears
            // animated, starts hiding after 2000 ms and is gone 1000 ms later, about 3 s in all.
            getBinding().refreshTips.setText(updateSize > 0 ? String.format("已更新%d篇文章", updateSize) : "暂无新的文章");
            getBinding().refreshTips.setVisibility(View.VISIBLE);
            getBinding().refreshTips.startAnimation(showAnimation);
            getBinding().refreshTips.postDelayed(() -> hideUpdateTipsAnimated(), 2000);
        }
    }

    /**
     * 隐藏文章更新的提示文本
     */
    private void hideUpdateTips() {
        // The binding is checked because this runs from a delayed post that may fire after the
        // view is destroyed.
        if (getBinding() != null) {
            getBinding().refreshTips.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏文章更新的提示文本，带出场动画
     */
    private void hideUpdateTipsAnimated() {
        if (getBinding() != null) {
            getBinding().refreshTips.startAnimation(hideAnimation);
            // GONE is applied only after 1000 ms so the exit animation can play before the view
            // disappears.
            getBinding().refreshTips.postDelayed(() -> hideUpdateTips(), 1000);
        }
    }

    /**
     * 订阅事件
     */
    private void subscribeEvents() {
        //主页面tab重复点击
        EventBusHelper.getInstance()
                .toObservable(this, MainTabReselectedEvent.class)
                .subscribe(event -> onMainTabReselected(event))
                .isDisposed();
        //关注中心页数据刷新
        EventBusHelper.getInstance()
                .toObservable(this, RefreshMySubCenterEvent.class)
                .subscribe(event -> onRefreshMySubCenter(event))
                .isDisposed();
        //用户登录状态改变
        EventBusHelper.getInstance()
                .toObservable(this, UserStatusChangedEvent.class)
                .subscribe(event -> onUserStatusChanged(event))
                .isDisposed();
        //用户关注状态改变
        EventBusHelper.getInstance()
                .toObservable(this, ChangeFollowUserEvent.class)
                .subscribe(event -> onChangeFollowUser(event))
                .isDisposed();
    }

    /**
     * 首页tab重复点击时回到顶部并刷新
     */
    private void onMainTabReselected(MainTabReselectedEvent event) throws Exception {
        // Only a reselection of tab 0 while this fragment is visible scrolls to the top and starts
        // the refresh layout's own auto refresh.
        if (event.getTabIndex() == 0 && mIsVisible) {
            mRvList.scrollToPosition(0);
            getBinding().refreshLayout.autoRefresh();
        }
    }

    private void onRefreshMySubCenter(RefreshMySubCenterEvent event) throws Exception {
        // mIsLoadMore is cleared first so getData resets to page 1 and the response takes the
        // refresh branch, which rebuilds the header.
        mIsLoadMore = false;
        getData();
    }

    /**
     * 监听用户登录状态变化
     */
    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // Only a change to a logged-in state reloads; a logout leaves the current list as it is.
        if (PmAppUtils.isLogin(getContext(), false)) {
            mIsLoadMore = false;
            getData();
        }
    }

    /**
     * 监听用户关注状态变化，需要刷新列表
     */
    private void onChangeFollowUser(ChangeFollowUserEvent event) throws Exception {
        mIsLoadMore = false;
        getData();
    }
}
