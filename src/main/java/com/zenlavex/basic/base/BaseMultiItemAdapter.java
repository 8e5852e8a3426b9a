/*
 * Multi-type list adapter over BaseMultiItemQuickAdapter with the same constructor-time setup as
 * the single-layout base. It binds to the RecyclerView, enables load-more, applies the load-more
 * end hook, optionally adds an empty view and installs the shared footer.
 */
package com.zenlavex.basic.base;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.basic.R;

import java.util.List;

/**
 * 封装多布局列表
 */
@SuppressWarnings({"all"})
public abstract class BaseMultiItemAdapter<ADT extends MultiItemEntity>
        extends BaseMultiItemQuickAdapter<ADT, BaseViewHolder> {

    private final RecyclerView recyclerView;

    public BaseMultiItemAdapter(RecyclerView recyclerView) {
        this(recyclerView, null);
    }

    public BaseMultiItemAdapter(RecyclerView recyclerView, List<ADT> data) {
        super(data);
        this.recyclerView = recyclerView;
        init();
    }

    protected boolean getLoadMoreEnd() {
        return true;
    }

    protected boolean isAddEmptyView() {
        return false;
    }

    @LayoutRes
    protected int addEmptyView() {
        return R.layout.common_list_empty_view;
    }

    // Called from the constructor, so the overridable hooks run before subclass fields exist.
    private void init() {
        bindToRecyclerView(recyclerView);
        // Load-more is switched on here, whereas the single-layout base turns it off.
        setEnableLoadMore(true);
        loadMoreEnd(getLoadMoreEnd());
        disableLoadMoreIfNotFullPage();
        if (isAddEmptyView()) {
            setEmptyView(addEmptyView(), recyclerView);
        }
        setLoadMoreView(new CommonLoadMoreView());
    }
}
