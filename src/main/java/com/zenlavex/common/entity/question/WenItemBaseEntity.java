/*
 * Wraps one list entry of any payload type together with the int that the multi-item adapter reads
 * as its view type.
 */
package com.zenlavex.common.entity.question;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenlavex.basic.util.JsonSerializable;

/**
 *
 * 问答模块item实体，根据 moduleType 来判断item的类型
 */

public class WenItemBaseEntity<T> extends JsonSerializable implements MultiItemEntity {
    private int moduleType;

    /**
     * Generic only at compile time. Where the raw type is used, as in WenTabListEntity.records,
     * callers cast item themselves according to moduleType.
     */
    private T item;

    public T getItem() {
        return item;
    }

    /**
     * Returns moduleType unchanged, so getItemType and getModuleType always agree.
     */
    @Override
    public int getItemType() {
        return moduleType;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }
}
