/*
 * Drives a paged list screen: it binds a RecyclerView and an optional SmartRefreshLayout to an
 * adapter from createAdapter and a fetch in getData. After view creation, initListView sets up the
 * list, then the adapter, then the pull gestures. Pull-to-refresh and load-more each set
 * mIsLoadMore and call getData. The subclass passes results back through updateData, which
 * replaces or appends rows and ends the matching gesture. mIsFirstLoad gates the loading screen on
 * first resume, and markListDataEnd picks the end-of-list footer once paging stops.
 */
package com.zenlavex.common.ui.frag;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ChildLongClickListener;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.listener.ItemLongClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.common.R;

import java.util.List;

import com.zenlavex.basic.util.NetworkUtils;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public abstract class BaseBindingListFragment<P extends BasePresenter, VB extends ViewBinding, ADT, AD extends BaseQuickAdapter<ADT, BaseViewHolder>> extends BaseBindingFragment<P, VB> {

    /**
     * 是否分页
     */
    protected boolean mIsLoadMore = false;
    /**
     * 是否第一次加载
     */
    protected boolean mIsFirstLoad = true;

    public RecyclerView mRvList;

    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Set once by initAdapter and stays null if createAdapter returns null.
     */
    private AD mAdapter;

    /**
     * 子类可以执行一些逻辑来初始化recyclerview的操作
     */
    protected void afterInitRecyclerView() {
    }

    /**
     * 初始化 Adapter
     *
     * @return adapter
     */
    protected abstract AD createAdapter();

    /**
     * 获取分割线
     */
    protected Drawable getItemDecoration() {
        // Returning null from an override turns off the divider, because initRecyclerView only
        // adds the decoration when this is non-null.
        return ContextCompat.getDrawable(getContext(), R.drawable.divider_line_border_weak_left15_right15);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default layout supplies both the refresh layout and the list. Any other binding must
        // assign mRvList before this runs, or call initListView itself later. On those paths
        // mSmartRefreshLayout stays null unless the subclass sets it, so no pull gestures are
        // wired.
        if (getBinding() != null && getBinding() instanceof CommonRefreshListBinding) {
            CommonRefreshListBinding binding = (CommonRefreshListBinding) getBinding();
            mSmartRefreshLayout = binding.refreshLayout;
            initListView(binding.list);
        } else if (mRvList != null) {
            initListView(mRvList);
        }
    }

    /**
     * 初始化列表视图
     * 用于非默认布局，需要单独调用
     *
     * @param rvList 列表视图
     */
    protected void initListView(@NonNull RecyclerView rvList) {
        mRvList = rvList;
        // The layout manager is set before the adapter is attached. afterInitRecyclerView runs
        // after initAdapter so that hooks such as setOnItemClickListener find a non-null adapter,
        // and the refresh listeners are wired last because they call getAdapter.
        initRecyclerView();
        initAdapter();
        afterInitRecyclerView();
        initSmartRefreshLayout();
    }

    /**
     * 获取布局manager
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    private void initAdapter() {
        mAdapter = createAdapter();
        if (mAdapter != null) {
            // Turns off the adapter's own load-more so that paging is triggered only by the
            // SmartRefreshLayout listeners.
            mAdapter.setEnableLoadMore(false);
            mRvList.setAdapter(mAdapter);
        } else {
            showIconToastError("List view uninitialized");
        }
    }

    private void initRecyclerView() {
        mRvList.setLayoutManager(getLayoutManager());
        mRvList.setHasFixedSize(true);
        mRvList.setItemAnimator(new DefaultItemAnimator());
        if (getItemDecoration() != null) {
            // The count check stops dividers from stacking if initListView runs again on a
            // RecyclerView that already has a decoration.
            if (isAddItemDecoration() && mRvList.getItemDecorationCount() == 0) {
                mRvList.addItemDecoration(new DividerItemDecoration(getItemDecoration(), 1));
            }
        }
        // The scroll listener is always attached, but it forwards events only after
        // addListScrollView has supplied a receiver.
        mRvList.addOnScrollListener(mScrollerListener);
    }

    /**
     * 是否默认添加分割线
     *
     * @return true 默认添加分割线
     */
    protected boolean isAddItemDecoration() {
        return true;
    }

    private void initSmartRefreshLayout() {
        if (mSmartRefreshLayout == null) {
            return;
        }
        mSmartRefreshLayout.setEnabled(true);
        // The enable flags come from overridable hooks that both default to true, while auto
        // load-more is always on.
        mSmartRefreshLayout.setEnableRefresh(isEnablePageRefresh());
        mSmartRefreshLayout.setEnableLoadMore(isEnableLoadMore());
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setFooterInsetStart(0.0f);
        mSmartRefreshLayout.setEnableOverScrollBounce(true);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Removes the adapter footer that markListDataEnd may have added before any new data
            // arrives. This happens even when a subclass takes over the refresh through
            // isOverrideOnRefreshListener.
            getAdapter().removeAllFooterView();
            if (isOverrideOnRefreshListener(refreshLayout)) {
                return;
            }
            // Clearing the flag makes the next updateData replace the rows instead of appending
            // them.
            mIsLoadMore = false;
            getData();
        });

        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (refreshLayout.getRefreshFooter().getView() != null) {
                // Shows the footer view again for the new load-more gesture.
                refreshLayout.getRefreshFooter().getView().setVisibility(View.VISIBLE);
            }
            if (isOverrideOnLoadMoreListener(refreshLayout)) {
                return;
            }
            // Makes the next updateData append the rows; an empty successful page then goes to
            // markListDataEnd.
            mIsLoadMore = true;
            getData();
        });
    }

    /**
     * 是否重写刷新监听
     *
     * @return true 重写  false 不重写 默认为false
     */
    protected boolean isOverrideOnRefreshListener(RefreshLayout refreshLayout) {
        return false;
    }

    /**
     * 是否重写加载更多监听
     *
     * @return true 重写  false 不重写 默认为false
     */
    protected boolean isOverrideOnLoadMoreListener(RefreshLayout refreshLayout) {
        return false;
    }

    /**
     * 启用分页刷新
     */
    protected boolean isEnablePageRefresh() {
        return true;
    }

    /**
     * 启用加载更多
     */
    protected boolean isEnableLoadMore() {
        return true;
    }


    /**
     * 获取数据
     */
    protected abstract void getData();

    /**
     * 设置新数据
     *
     * @param datas     数据集合
     * @param isSuccess 服务端返回状态是否成功不成功
     */
    protected void updateData(List<ADT> datas, boolean isSuccess) {
        // Example: a successful load-more with 0 items calls markListDataEnd, while a successful
        // refresh with 0 items empties the list. A failed refresh that still returns rows shows
        // them and only raises a toast. A failed refresh with no rows shows the error view, with
        // text that depends on network capability.
        if (isSuccess) {
            showContent();
            mIsFirstLoad = false;
            if (mIsLoadMore) {
                if (datas != null && datas.size() > 0) {
                    getAdapter().addData(datas);
                    finishLoadMore();
                } else {
                    markListDataEnd();
                }
            } else {
                // A successful refresh always replaces the rows, so an empty result clears the list.
                getAdapter().setNewData(datas);
                finishRefresh();
            }
        } else {
            if (mIsLoadMore) {
                finishLoadMore(false);
            } else {
                finishRefresh(false);
                if (datas != null && datas.size() > 0) {
                    getAdapter().setNewData(datas);
                    showContent();

                    if (!NetworkUtils.hasNetworkCapability(getContext())) {
                        showIconToastError(getString(NetworkUtils.hasNetworkCapability(getContext()) ? R.string.status_error_load_fail : R.string.network_none));
                    }
                } else {
                    showErrorView(getString(NetworkUtils.hasNetworkCapability(getContext()) ? R.string.status_error_load_fail : R.string.network_none));
                }
            }
        }
    }

    /**
     * 完成加载
     */
    protected void finishRefresh() {
        finishRefresh(true);
    }

    /**
     * 完成刷新
     */
    protected void finishRefresh(boolean success) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(success);
        }
    }

    /**
     * 完成加载更多数据
     */
    protected void finishLoadMore() {
        finishLoadMore(true);
        // After a successful page is appended, the list is nudged down by 20 dp half a second
        // later, so the new rows move up into view.
        mRvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRvList.scrollBy(0, DensityUtils.dip2px(getContext(), 20));
            }
        }, 500);
    }

    /**
     * 完成加载更多
     */
    protected void finishLoadMore(boolean success) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore(success);
        }
    }

    /**
     * 标记数据加载完毕
     */
    @SuppressLint("RestrictedApi")
    public void markListDataEnd() {
        if (mSmartRefreshLayout != null) {
            if (mSmartRefreshLayout.getRefreshFooter() != null) {
                // Ends the footer animation right away, before the scroll check that follows.
                mSmartRefreshLayout.getRefreshFooter().onFinish(mSmartRefreshLayout, true);
            }
            // The 100 ms delay lets the list lay out its final rows before canScrollVertically
            // measures them.
            mRvList.postDelayed(() -> {
                // 如果列表可以滚动
                if (mRvList.canScrollVertically(5) || mRvList.canScrollVertically(-5)) {
                    getAdapter().removeAllFooterView();
                    if (isAdded()) {
                        setLoadEndText(getString(R.string.load_footer_nothing));
                    }
                    // Checked again inside the delayed task because onDestroy may null the layout
                    // during the 100 ms wait.
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    if (mSmartRefreshLayout != null) {
                        // The gesture that is still running is ended here, because this branch
                        // never sets no-more-data mode.
                        if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
                            mSmartRefreshLayout.finishRefresh();
                        } else if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                        getAdapter().setFooterView(LayoutInflater.from(getContext()).inflate(R.layout.layout_footer_normal, null));
                    }
                }
            }, 100);
        }
    }

    @Override
    public void retryLoad() {
        // mIsFirstLoad is true here only if no getData has run from onResume and no update has
        // succeeded.
        if (mIsFirstLoad) {
            showLoadingView();
        }
        mIsLoadMore = false;
        getData();
    }

    /**
     * 移除列表项
     */
    public void removeData(int position) {
        // Example: with 3 rows, position 3 returns without change, while position 1 removes the
        // second row from the adapter's backing list and animates only that removal.
        if (getAdapter() == null || ListUtils.isEmpty(getAdapter().getData()) || getAdapter().getData().size() <= position) {
            return;
        }
        getAdapter().getData().remove(position);
        getAdapter().notifyItemRemoved(position);

    }

    /**
     * 设置单项点击监听
     */
    protected void setOnItemClickListener(@NonNull ItemClickListener<AD, ADT> listener) {
        getAdapter().setOnItemClickListener(listener);
    }

    /**
     * 设置单项长按监听
     */
    protected void setOnItemLongClickListener(@NonNull ItemLongClickListener<AD, ADT> listener) {
        getAdapter().setOnItemLongClickListener(listener);
    }

    /**
     * 设置子项点击监听
     */
    protected void setOnItemChildClickListener(@NonNull ChildClickListener<AD, ADT> listener) {
        getAdapter().setOnItemChildClickListener(listener);
    }

    /**
     * 设置子项长按监听
     */
    protected void setOnItemChildLongClickListener(@NonNull ChildLongClickListener<AD, ADT> listener) {
        getAdapter().setOnItemChildLongClickListener(listener);
    }

    public void setLoadEndText(String text) {
        if (mSmartRefreshLayout != null) {
            // The text goes into a static field of ClassicsFooter, not into this layout's footer
            // instance; the null check only decides whether it is written.
            ClassicsFooter.REFRESH_FOOTER_NOTHING = text;
        }
    }

    public AD getAdapter() {
        return mAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRvList;
    }

    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume shows the loading view and fetches; later resumes keep the rows
        // already loaded.
        if (mIsFirstLoad) {
            showLoadingView();
            getData();
            mIsFirstLoad = false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // Only adapters that extend BaseAdapter get the onDestroy cleanup call.
            if (mAdapter instanceof BaseAdapter) {
                ((BaseAdapter) mAdapter).onDestroy();
            }
        }
        // With the field null, the later finishRefresh, finishLoadMore and markListDataEnd calls
        // skip the refresh layout.
        mSmartRefreshLayout = null;
    }

    private final RecyclerView.OnScrollListener mScrollerListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (mListScrollListener != null) {
                mListScrollListener.onScrollStateChanged(recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (mListScrollListener != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so grids are reported too. Other
                // layout managers get state changes but no onScrolled calls.
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    mListScrollListener.onScrolled(recyclerView, dx, dy, firstVisibleItem);
                }
            }
        }
    };

    private OnListScrollListener mListScrollListener;

    public void addListScrollView(OnListScrollListener listener) {
        // Only one receiver is held, so each call replaces the previous one.
        mListScrollListener = listener;
    }


    /**
     * Like RecyclerView.OnScrollListener, but onScrolled also receives the adapter position of the
     * first visible item.
     */
    public interface OnListScrollListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy, int firstVisibleItem);
    }
}
