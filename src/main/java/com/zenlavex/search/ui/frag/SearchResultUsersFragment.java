/*
 * Shows the users found for a search keyword as a list of rows loaded page by page through the
 * presenter. When the presenter sends recommended authors instead, they are shown as a separate
 * list in the fixedTop header, and the main list is emptied. setKeyword, setSortType and
 * user-status events reset paging and call getData, which asks for page pageIndex. The answer
 * comes back through showUsers or showRecommendAuthors. pageIndex and the base flag mIsLoadMore
 * are shared between getData and showUsers: getData moves the page forward for load-more, and a
 * failed load-more moves it back. Follow taps in either list go to the presenter, and the follow
 * flags are changed only when a ChangeFollowUserEvent arrives.
 */
package com.zenlavex.search.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.entity.search.SearchUsersEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.NotificationHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.search.R;
import com.zenlavex.search.ui.act.SearchActivity;
import com.zenlavex.search.ui.adapter.SearchRecommendUsersAdapter;
import com.zenlavex.search.ui.adapter.SearchResultUsersAdapter;
import com.zenlavex.search.ui.contract.SearchResultUsersContract;

import java.util.List;

public class SearchResultUsersFragment extends BaseBindingListFragment<SearchResultUsersContract.Presenter, CommonRefreshListBinding, SearchUsersEntity.Data.Records, SearchResultUsersAdapter> implements SearchResultUsersContract.UserView {

    /**
     * 筛选条件
     */
    private String keyword = "";
    /**
     * Default 0; it is passed as is to the presenter with every request.
     */
    private int sortType;
    /**
     * One-based page number sent with each request. Example: pages 1 and 2 are shown, load-more
     * sets it to 3, that request fails, showUsers sets it back to 2, and the next load-more asks
     * for page 3 again.
     */
    private int pageIndex = 1;
    /**
     * Non-null only while the recommended-authors header is shown; a successful first page of
     * results sets it back to null, so the follow handlers skip or read it only in that state.
     */
    private SearchRecommendUsersAdapter recommendAdapter;


    @Override
    protected boolean isEnablePageRefresh() {
        // Reloads come from keyword, sort and user-status changes rather than from a page-level
        // refresh.
        return false;
    }

    @Override
    protected SearchResultUsersAdapter createAdapter() {
        return new SearchResultUsersAdapter(mRvList);
    }

    @Override
    protected SearchResultUsersContract.Presenter createPresenter() {
        return new SearchResultUsersContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    /**
     * Called once from onViewCreated; both subscriptions are tied to this fragment through
     * toObservable(this, ...).
     */
    private void registerEventListeners() {
        // 刷新状态
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(this::reloadOnUserStatusChanged).isDisposed();
        // 刷新关注用户
        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class).subscribe(this::updateFollowState).isDisposed();
    }

    /**
     * 用户状态变化后刷新内容
     */
    private void reloadOnUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // Clearing mIsLoadMore makes getData show the loading view and fetch page 1, so the reload
        // replaces the rows instead of appending to them.
        pageIndex = 1;
        mIsLoadMore = false;
        getData();
    }

    /**
     * 关注状态变更
     */
    private void updateFollowState(ChangeFollowUserEvent changeFollowUserEvent) throws Exception {
        // Detached fragments, null events and user ids of zero or less are ignored.
        if (!isAdded() || changeFollowUserEvent == null || changeFollowUserEvent.getUserId() <= 0) {
            return;
        }
        if (getRecyclerView() != null && getAdapter() != null) {
            List<SearchUsersEntity.Data.Records> userEntities = getAdapter().getData();
            //查询列表——更新关注的按钮状态
            for (int i = 0; i < userEntities.size(); i++) {
                // The same user can appear in both lists, so this loop only breaks and the
                // recommended list is still checked afterwards.
                if (changeFollowUserEvent.getUserId() == userEntities.get(i).getId()) {
                    userEntities.get(i).setFollow(changeFollowUserEvent.isFollow());
                    getAdapter().notifyItemChanged(i);
                    break;
                }
            }
        }
        //推荐列表——更新关注状态
        if (recommendAdapter != null && !ListUtils.isEmpty(recommendAdapter.getData())) {
            List<RecommendAuthorEntity> entities = recommendAdapter.getData();
            for (int i = 0; i < entities.size(); i++) {
                if (changeFollowUserEvent.getUserId() == entities.get(i).getUid()) {
                    entities.get(i).setFollow(changeFollowUserEvent.isFollow());
                    recommendAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The 8dp side margins are set through the existing layout params, so they take effect at
        // the next layout pass.
        mRvList.setBackgroundResource(R.drawable.shape_lv_default_fill_radius8);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).leftMargin = DensityUtils.dip2px(getContext(), 8);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).rightMargin = DensityUtils.dip2px(getContext(), 8);
        // Without an item animator, the notifyItemChanged calls for follow changes redraw the row
        // in place with no change animation.
        mRvList.setItemAnimator(null);
        registerEventListeners();
        initListeners();
    }

    /**
     * SearchResultUsersContract.UserView
     */
    @Override
    public void showUsers(List<SearchUsersEntity.Data.Records> data, boolean isSuccess) {
        if (isSuccess) {
            //找到最后一位
            int indexPos = getAdapter().getData().size() - 1;

            // Only an empty first page shows the empty view; an empty load-more page still goes
            // through updateData.
            if (!mIsLoadMore && ListUtils.isEmpty(data)) {
                showEmptyView(null, getString(R.string.status_empty_data_search_tips));
            } else {
                updateData(data, true);
                if (mIsLoadMore) {
                    // The refresh is posted so that it runs on a later pass of the main loop,
                    // after updateData has returned.
                    mRvList.postDelayed(() -> notifyItemChangedWithHeader(indexPos), 0);
                } else {
                    // A first page of real results replaces any recommendation header and shows
                    // the SearchActivity filter with index 2 again.
                    getBinding().fixedTop.removeAllViews();
                    recommendAdapter = null;
                    if (getActivity() instanceof SearchActivity) {
                        ((SearchActivity) getActivity()).setFilterVisible(2, true);
                    }
                }
            }
        } else {
            // A failed load-more keeps the rows already shown, steps the page counter back so the
            // next load-more asks for the same page, and shows the toast.
            if (!mIsLoadMore) {
                showErrorView();
            } else {
                pageIndex -= 1;
            }
            showToast(getString(com.zenlavex.basic.R.string.status_error_load_fail));
        }
    }

    @Override
    public void showRecommendAuthors(List<RecommendAuthorEntity> entities) {
        // A null or empty list leaves the current screen as it is.
        if (!ListUtils.isEmpty(entities)) {
            if (getActivity() instanceof SearchActivity) {
                ((SearchActivity) getActivity()).setFilterVisible(2, false);
            }
            // Inflated with no parent, so the root's layout params from the XML are dropped; the
            // minimum width set below keeps the header as wide as the window.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_heaer_empty_recommend, null);
            ((TextView) view.findViewById(R.id.tv_recommend_tips)).setText("大家都在关注");
            RecyclerView recyclerView = view.findViewById(R.id.rcy_recommend);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getItemDecoration(), 1));
            recommendAdapter = new SearchRecommendUsersAdapter(recyclerView, entities);
            // Item clicks read the list captured here, while follow clicks read recommendAdapter,
            // which updateFollowState keeps up to date.
            recommendAdapter.setOnItemClickListener((adapter, view1, position) -> onRecommendItemClick(entities, adapter, view1, position));
            recommendAdapter.setOnItemChildClickListener((adapter, view1, position) -> onRecommendFollowClick(adapter, view1, position));
            // The header and its rows replace the previous word's header and rows
            getBinding().fixedTop.removeAllViews();
            getAdapter().setNewData(null);
            getBinding().fixedTop.addView(view);

            view.setMinimumWidth(DensityUtils.getWindowWidth(getContext()));
            showContent();
            // Recommendations take the place of results, so paging of the main list is ended here.
            markListDataEnd();
        }
    }

    private void notifyItemChangedWithHeader(int position) {
        // Adapter positions count header views. Example: with one header, data index 19 is adapter
        // position 20.
        getAdapter().notifyItemChanged(position + getAdapter().getHeaderLayoutCount());
    }

    @Override
    protected void getData() {
        // A fresh load shows the loading view and starts again at page 1; a load-more moves on one
        // page, for example from 2 to 3.
        if (!mIsLoadMore) {
            showLoadingView();
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }
        // With an empty keyword or no presenter, no request is made, although pageIndex has
        // already been set above.
        if (!TextUtils.isEmpty(keyword) && getPresenter() != null) {
            getPresenter().loadUsers(pageIndex, keyword, sortType);
        }
    }

    public void setKeyword(String keyword) {
        // Setting the same keyword again does not reload; it only matches the filter's visibility
        // to whether a recommendation header is shown.
        if (!this.keyword.equals(keyword)) {
            this.keyword = keyword;
            mIsLoadMore = false;
            pageIndex = 1;
            // The first load starts here, so the page's first onResume does not load again
            mIsFirstLoad = false;
            getData();
        } else if (getActivity() instanceof SearchActivity) {
            ((SearchActivity) getActivity()).setFilterVisible(2, isListEmpty());
        }
    }

    public boolean isListEmpty() {
        // True means no recommendation header is in fixedTop, not that there are no rows; it is
        // false when the binding is null.
        return getBinding() != null && getBinding().fixedTop.getChildCount() == 0;
    }

    public void setSortType(int sortType) {
        // The same sort type again does not reload.
        if (this.sortType != sortType) {
            this.sortType = sortType;
            mIsLoadMore = false;
            pageIndex = 1;
            getData();
        }
    }

    public int getSortType() {
        return sortType;
    }

    /**
     * base work
     */
    @Override
    protected Drawable getItemDecoration() {
        // The same drawable is used for the recommended list's DividerItemDecoration in
        // showRecommendAuthors.
        return ContextCompat.getDrawable(getContext(), R.drawable.divider_line_border_medium_left72_right15);
    }

    private void initListeners() {
        // Item点击
        setOnItemClickListener(new ItemClickListener<SearchResultUsersAdapter, SearchUsersEntity.Data.Records>() {
            @Override
            protected void onItemClick(SearchResultUsersAdapter adapter, View view, int position, SearchUsersEntity.Data.Records entity) {
                // The bounds check skips clicks on a position past the current data.
                if (getAdapter().getData().size() > position) {
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "search::search_result@users_items");
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", entity.getId());
                    //记录搜索键
                    getPresenter().recordSearchHistory(keyword, String.valueOf(getAdapter().getData().get(position).getId()));
                }
            }
        });
        // 关注
        getAdapter().setOnItemChildClickListener((adapter, view, position) -> onResultFollowClick(adapter, view, position));
        // 监听滑动
        getBinding().list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The keyboard is hidden as soon as the user drags the list or it flings.
                if (getActivity() != null && (RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState)) {
                    KeyboardUtils.hideSoftInput(requireActivity());
                }
            }
        });
    }

    private void onResultFollowClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only taps on the follow button of a logged-in user, with a row at that position, go
        // through; the row's current flag decides between unfollow and follow.
        if (R.id.tv_follow == view.getId() && PmAppUtils.checkLogin(getContext()) && getAdapter().getData().size() > position && getAdapter().getData().get(position) != null) {
            if (getAdapter().getData().get(position).isFollow()) {
                getPresenter().unfollowUser(getAdapter().getData().get(position).getId());
            } else {
                getPresenter().followUser(getAdapter().getData().get(position).getId());
            }
        }
    }

    private void onRecommendFollowClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Same rules as for result rows, but it uses the recommended author's uid;
        // recommendAdapter is set whenever these rows exist.
        if (R.id.tv_follow == view.getId() && PmAppUtils.checkLogin(getContext()) && recommendAdapter.getData().size() > position && recommendAdapter.getData().get(position) != null) {
            if (recommendAdapter.getData().get(position).isFollow()) {
                getPresenter().unfollowUser(recommendAdapter.getData().get(position).getUid());
            } else {
                getPresenter().followUser(recommendAdapter.getData().get(position).getUid());
            }
        }
    }

    private void onRecommendItemClick(List<RecommendAuthorEntity> entities, @NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Bounds and null checks on the list captured when the header was built.
        if (entities.size() > position && entities.get(position) != null) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "search::search_result@recommended_users_items");
            RouterHelper.getInstance().navigate("/User/UserProfile", "uid", entities.get(position).getUid());
        }
    }

    /**
     * 推送对话框
     */
    @Override
    public void showPushSceneDialog() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(
                        getString(R.string.dialog_open_push_tips_sub), null,
                        getString(R.string.dialog_cancel), getString(R.string.dialog_open),
                        this::onPushDialogConfirm
                );
        // The time is stored right after the dialog is shown, as the last time this dialog opened.
        PmCacheHelper.getInstance().updateOpenPushSceneDialogLastTime(System.currentTimeMillis());
    }

    /**
     * 弹窗点击
     *
     * @param isConfirm true：确定打开推送
     */
    private void onPushDialogConfirm(boolean isConfirm) {
        // Only confirm opens the system notification settings; cancel just closes the dialog.
        if (isConfirm) {
            NotificationHelper.gotoNotificationSetting(getActivity());
        }
    }
}
