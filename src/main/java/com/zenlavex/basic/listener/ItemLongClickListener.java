/*
 * Long-press version of the item-click adapter: it casts the adapter to AD and the item to ADT.
 * The subclass's boolean goes back to the adapter unchanged.
 */
package com.zenlavex.basic.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @description 作用:条目长按监听，转换 Adapter 与数据类型
 */
public abstract class ItemLongClickListener<AD extends BaseQuickAdapter, ADT> implements BaseQuickAdapter.OnItemLongClickListener {

    @SuppressWarnings("unchecked")
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            AD mAdapter = (AD) adapter;
            ADT mItem = (ADT) mAdapter.getData().get(position);
            return handleItemLongClick(mAdapter, view, position, mItem);
        } catch (ClassCastException e) {
            // Because of erasure, a type mismatch, or any ClassCastException in the handler, lands
            // here and loses its original message.
            throw new ClassCastException("Adapter Or Item 类型不对");
        }
    }

    protected abstract boolean handleItemLongClick(AD adapter, View view, int position, ADT item);
}
