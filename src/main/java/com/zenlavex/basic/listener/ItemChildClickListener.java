package com.zenlavex.basic.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @description 作用:子控件点击监听，转换 Adapter 与数据类型，同时给出含头部的位置与数据下标
 */
public abstract class ItemChildClickListener<AD extends BaseQuickAdapter, ADT> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * position 为含头部布局的列表位置，dataIndex 为数据下标。类型不符时抛出带说明的 ClassCastException。
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            AD mAdapter = (AD) adapter;
            ADT mItem = (ADT) mAdapter.getData().get(position);
            onChildClick(mAdapter, view, position + mAdapter.getHeaderLayoutCount(), position, mItem);
        } catch (ClassCastException e) {
            throw new ClassCastException("Adapter Or Item 类型不对");
        }
    }

    protected abstract void onChildClick(AD adapter, View view, int position, int dataIndex, ADT item);
}
