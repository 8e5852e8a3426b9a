/*
 * Wraps one home-feed list item: a payload of any type T, plus an int code that a
 * BaseRecyclerViewAdapterHelper multi-type adapter reads through getItemType to choose the row
 * layout. The nested SectionsBean carries its own type code in the same way, so a single list can
 * mix items and sections that use different layouts.
 */
package com.zenlavex.common.entity.recommend;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;
import lombok.Getter;

public class HomeItemBaseEntity<T> extends JsonSerializable implements MultiItemEntity {
    private T data;
    // 控件类型，同时作为列表的 item 类型
    private int controlTypeCode;
    /**
     * Public as well as having accessors, so it can be written directly. The element type is a raw
     * SectionsBean, so items come back as Object until cast.
     */
    public List<SectionsBean> sections;


    public int getControlTypeCode() {
        return controlTypeCode;
    }

    public T getData() {
        return data;
    }

    /**
     * Returns controlTypeCode unchanged, so calling setControlTypeCode also changes which layout
     * the adapter picks for this item.
     */
    @Override
    public int getItemType() {
        return controlTypeCode;
    }

    public List<SectionsBean> getSections() {
        return sections;
    }

    public void setControlTypeCode(int controlTypeCode) {
        this.controlTypeCode = controlTypeCode;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setSections(List<SectionsBean> sections) {
        this.sections = sections;
    }

    public static class SectionsBean<T> extends JsonSerializable implements MultiItemEntity {
        @Getter
        public T items;
        @Getter
        public int type;

        public SectionsBean(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }

        public void setItems(T items) {
            this.items = items;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
