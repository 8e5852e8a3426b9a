/*
 * Wraps any payload T together with an int type returned from getItemType, which the
 * MultiItemEntity interface exposes to multi-type list adapters for choosing a row layout; type
 * and item are public fields as well as properties.
 */
package com.zenlavex.common.entity.course;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 课程列表简介item model
 */
public class CourseMultiItemEntity<T> extends JsonSerializable implements MultiItemEntity {
    //类型
    public int type;
    public T item;

    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setType(int type) {
        this.type = type;
    }
}
