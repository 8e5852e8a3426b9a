/*
 * Turns the quick-adapter child-click callback into a typed one. It casts the adapter to AD and
 * the item at the position to ADT, then passes them on with the child view's id.
 */
package com.zenlavex.basic.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @description 作用:子控件点击监听，转换 Adapter 与数据类型
 */
public abstract class ChildClickListener<AD extends BaseQuickAdapter, ADT> implements BaseQuickAdapter.OnItemChildClickListener {

    @SuppressWarnings("unchecked")
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            AD mAdapter = (AD) adapter;
            ADT mItem = (ADT) mAdapter.getData().get(position);
            handleItemChildClick(mAdapter, view, view.getId(), position, mItem);
        } catch (ClassCastException e) {
            // Erasure makes both casts unchecked, so a mismatch surfaces on entering the subclass
            // handler. Any ClassCastException from that handler is also replaced here by one with
            // a fixed message.
            throw new ClassCastException("Adapter Or Item 类型不对");
        }
    }

    protected abstract void handleItemChildClick(AD adapter, View view, int viewId, int position, ADT item);
}
