/*
 * Turns the quick-adapter item-click callback into a typed one. It casts the adapter to AD and the
 * item at the position to ADT, then calls the abstract overload.
 */
package com.zenlavex.basic.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @description 作用:条目点击监听，转换 Adapter 与数据类型
 */
public abstract class ItemClickListener<AD extends BaseQuickAdapter, ADT> implements BaseQuickAdapter.OnItemClickListener {

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            AD mAdapter = (AD) adapter;
            ADT mItem = (ADT) mAdapter.getData().get(position);
            onItemClick(mAdapter, view, position, mItem);
        } catch (ClassCastException e) {
            // This also catches any ClassCastException thrown inside the subclass's handler and
            // replaces it with a fixed message.
            throw new ClassCastException("Adapter Or Item 类型不对");
        }
    }

    protected abstract void onItemClick(AD adapter, View view, int position, ADT item);
}
