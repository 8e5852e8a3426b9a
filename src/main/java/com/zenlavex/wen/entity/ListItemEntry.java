/*
 * Wraps one row of a multi-type list. The item type tells the adapter how to render the row, and
 * the entry carries an activity bean plus an optional guest list. The type and the activity are
 * fixed at construction; only the guest list can be replaced later.
 */
package com.zenlavex.wen.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.common.entity.question.QuesActivityListEntity;

import java.util.List;

/**
 * 问答活动列表的条目：0为活动，1为嘉宾列表
 */
public class ListItemEntry implements MultiItemEntity {

    private final int itemType;
    private final QuesActivityListEntity.IndexActivesBean activeBean;
    /**
     * Not set by the constructor, so it stays null until setGuestList is called.
     */
    private List<QuesActivityListEntity.GuestListBean> guestList;

    public ListItemEntry(int itemType, QuesActivityListEntity.IndexActivesBean activeBean) {
        this.itemType = itemType;
        this.activeBean = activeBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public QuesActivityListEntity.IndexActivesBean getActiveBean() {
        return activeBean;
    }

    /**
     * 条目对应的活动(话题)，与getActiveBean相同
     */
    public QuesActivityListEntity.IndexActivesBean getTopic() {
        return activeBean;
    }

    public List<QuesActivityListEntity.GuestListBean> getGuestList() {
        return guestList;
    }

    public void setGuestList(List<QuesActivityListEntity.GuestListBean> guestList) {
        this.guestList = guestList;
    }
}
