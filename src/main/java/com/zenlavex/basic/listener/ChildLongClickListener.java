/*
 * Long-press version of the child-click adapter: it casts the adapter to AD and the item at the
 * position to ADT. The subclass's boolean result goes back to the adapter unchanged.
 */
package com.zenlavex.basic.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @description 作用:子控件长按监听，转换 Adapter 与数据类型
 */
public abstract class ChildLongClickListener<AD extends BaseQuickAdapter, ADT> implements BaseQuickAdapter.OnItemChildLongClickListener {

    @SuppressWarnings("unchecked")
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            AD mAdapter = (AD) adapter;
            ADT mItem = (ADT) mAdapter.getData().get(position);
            return handleItemChildLongClick(mAdapter, view, view.getId(), position, mItem);
        } catch (ClassCastException e) {
            // Erasure makes both casts unchecked, so a mismatch appears when the subclass handler
            // is entered. Any ClassCastException raised inside that handler is swapped for this
            // fixed-message one.
            throw new ClassCastException("Adapter Or Item 类型不对");
        }
    }

    protected abstract boolean handleItemChildLongClick(AD adapter, View view, int viewId, int position, ADT item);
}
