/*
 * Draggable, swipeable list adapter that, at construction, attaches an ItemTouchHelper to the
 * given RecyclerView and binds to it. It also enables swipe, the load animation and load-more, and
 * always installs the shared empty view and load-more footer.
 */
package com.zenlavex.basic.base;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.zenlavex.basic.R;

import java.util.List;

/**
 * 侧滑
 */
public abstract class BaseItemDragSlideAdapter extends BaseItemDraggableAdapter {
    private ItemTouchHelper itemTouchHelper;
    private RecyclerView recyclerView;

    public BaseItemDragSlideAdapter(RecyclerView recyclerView) {
        this(recyclerView, 0, null);
    }

    public BaseItemDragSlideAdapter(RecyclerView recyclerView, int layoutResId, List data) {
        super(layoutResId, data);
        this.recyclerView = recyclerView;
        init();
    }

    /**
     * Overridable hook read once in init, which runs from the constructor, so overrides cannot
     * depend on subclass fields.
     */
    protected boolean getLoadMoreEnd() {
        return true;
    }

    private void init() {
        // The callback wraps this adapter so drag and swipe gestures reach it.
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(this);
        itemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        bindToRecyclerView(recyclerView);
        enableSwipeItem();
        openLoadAnimation();
        setEnableLoadMore(true);
        loadMoreEnd(getLoadMoreEnd());
        disableLoadMoreIfNotFullPage();
        //加一个空数据过渡
        setEmptyView(addEmptyView());

        setLoadMoreView(new CommonLoadMoreView());
    }

    /**
     * Private, so unlike the other base adapters the empty layout cannot be changed by subclasses.
     */
    @LayoutRes
    private int addEmptyView() {
        return R.layout.common_list_empty_view;
    }
}
