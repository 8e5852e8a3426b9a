/*
 * Shows the combined search results for one keyword as a single list with no paging, pull refresh
 * or load-more. setKeyword starts a load only when the keyword changes, the presenter answers
 * through showSearchResults, and the list is then marked as ended. Two bus events feed back in: a
 * user status change reloads the same keyword, and a follow change updates the matching row in
 * place. Follow toggles in rows go to the presenter, and a row's more button passes the row's type
 * to the hosting search activity's tab selection.
 */
package com.zenlavex.search.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.search.SearchTypeEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.search.R;
import com.zenlavex.search.ui.act.SearchActivity;
import com.zenlavex.search.ui.adapter.SearchAllRcyAdapter;
import com.zenlavex.search.ui.contract.SearchResultAllContract;

import java.util.List;

/**
 * 搜索综合结果 Fragment
 */
public class SearchResultAllFragment extends BaseBindingListFragment<SearchResultAllContract.Presenter,
        CommonRefreshListBinding,
        SearchTypeEntity.DataBean,
        SearchAllRcyAdapter> implements SearchResultAllContract.SearchResultAllView {

    /**
     * Starts empty, so getData makes no request until setKeyword supplies a non-empty word.
     */
    private String keyword = "";

    @Override
    protected void getData() {
        // With no keyword or no presenter, neither the loading view nor the request happens, so
        // the screen stays as it was.
        if (!TextUtils.isEmpty(keyword) && getPresenter() != null) {
            showLoadingView();
            getPresenter().searchAll(keyword);
        }
    }

    public void setKeyword(String keyword) {
        // An equal keyword is ignored so repeating a search does not refetch; a new one clears the
        // base class's load-more flag before loading.
        if (!this.keyword.equals(keyword)) {
            this.keyword = keyword;
            mIsLoadMore = false;
            getData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the base view setup, so the listeners attach to the list and adapter that
        // setup provides.
        registerEvents();
        setupListeners();
    }

    private void registerEvents() {
        // Each subscription is bound to this fragment through toObservable(this, ...); the
        // returned disposable is not kept here.
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(this::onUserStatusChanged).isDisposed();
        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class).subscribe(this::onChangeFollowUser).isDisposed();
    }

    private void setupListeners() {
        setOnItemChildClickListener(new ChildClickListener<SearchAllRcyAdapter, SearchTypeEntity.DataBean>() {
            @Override
            protected void handleItemChildClick(SearchAllRcyAdapter adapter, View view, int childViewId, int position, SearchTypeEntity.DataBean data) {
                // Only the more button reacts; any other child click is ignored.
                if (childViewId == R.id.tv_more) {
                    // The instanceof check also covers a null activity once the fragment is
                    // detached.
                    if (getActivity() instanceof SearchActivity) {
                        ((SearchActivity) getActivity()).selectFirstAvailableTab(data.getType());
                    }
                }
            }
        });

        getBinding().list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getActivity() != null) {
                    // The keyboard hides when the user drags or the list flings, not when
                    // scrolling comes to rest.
                    if (RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) {
                        KeyboardUtils.hideSoftInput(requireActivity());
                    }
                }
            }
        });

        // 关注用户监听
        getAdapter().setFollowListener((followed, userId, position) -> {
            // followed is the state the row asks for: true calls followUser and false calls
            // unFollowUser, each with that row's userId.
            if (followed) {
                getPresenter().followUser(userId);
            } else {
                getPresenter().unFollowUser(userId);
            }
        });
    }

    @Override
    public void showSearchResults(List<SearchTypeEntity.DataBean> data, boolean isSuccess) {
        // Three cases: success with no rows shows the search-empty view; any rows are shown and
        // the list marked ended; a failure with no rows leaves the screen unchanged.
        if (isSuccess && ListUtils.isEmpty(data)) {
            showEmptyView(null, getString(R.string.status_empty_data_search_tips));
        } else if (!ListUtils.isEmpty(data)) {
            updateData(data, isSuccess);
            markListDataEnd();
        }
    }

    /**
     * 用户状态改变
     */
    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // Reloads the current keyword through getData, which makes no request while the keyword is
        // empty.
        getData();
    }

    /**
     * 更新关注状态
     */
    private void onChangeFollowUser(ChangeFollowUserEvent event) throws Exception {
        // The event is dropped while the fragment is not added, and when its user id is zero or
        // below.
        if (isAdded()) {
            if (event != null && event.getUserId() > 0) {
                getAdapter().updateFollowState(event.getUserId(), event.isFollow());
            }
        }
    }

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SearchAllRcyAdapter createAdapter() {
        return new SearchAllRcyAdapter(this, mRvList);
    }

    @Override
    protected SearchResultAllContract.Presenter createPresenter() {
        return new SearchResultAllContract.Presenter(this);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected boolean isEnablePageRefresh() {
        // Refresh and load-more are both off, so every load is one full result.
        return false;
    }

    @Override
    protected boolean isEnableLoadMore() {
        return false;
    }

    @Override
    public void retryLoad() {
        // Retry reuses getData, so it reloads the current keyword and does nothing while it is
        // empty.
        getData();
    }

}
