/*
 * Base list adapter on BaseQuickAdapter that, when given a RecyclerView, binds itself to it at
 * construction and sets up load-more state, an optional empty view and the shared load-more
 * footer. Subclasses change that setup by overriding the protected hooks.
 */
package com.zenlavex.basic.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.R;

import java.util.List;

/**
 * 封装
 */
public abstract class BaseAdapter<ADT> extends BaseQuickAdapter<ADT, BaseViewHolder> {
    private RecyclerView recyclerView;

    public BaseAdapter(RecyclerView recyclerView) {
        this(recyclerView, 0, null);
    }

    /**
     * Only this constructor skips init, so the adapter is neither bound to a RecyclerView nor
     * configured.
     */
    public BaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseAdapter(RecyclerView recyclerView, int layoutResId, @Nullable List<ADT> data) {
        super(layoutResId, data);
        this.recyclerView = recyclerView;
        init();
    }

    public BaseAdapter(RecyclerView recyclerView, int layoutResId) {
        this(recyclerView, layoutResId, null);
    }

    protected boolean isAddEmptyView() {
        return false;
    }

    protected boolean getLoadMoreEnd() {
        return true;
    }

    protected int getLayoutId() {
        return 0;
    }

    @LayoutRes
    protected int addEmptyView() {
        return R.layout.common_list_empty_view;
    }

    /**
     * Runs from the constructor, so subclass overrides of the hooks execute before the subclass's
     * own fields are initialized.
     */
    private void init() {
        bindToRecyclerView(recyclerView);
        //关闭自带上拉加载
        setEnableLoadMore(false);
        loadMoreEnd(getLoadMoreEnd());
        disableLoadMoreIfNotFullPage();
        if (isAddEmptyView()) {
            setEmptyView(addEmptyView(), getRecyclerView());
        }
        setLoadMoreView(new CommonLoadMoreView());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ADT item) {
    }

    /**
     * Clears the context inherited from BaseQuickAdapter when the owning screen is torn down.
     */
    public void onDestroy() {
        mContext = null;
    }
}
