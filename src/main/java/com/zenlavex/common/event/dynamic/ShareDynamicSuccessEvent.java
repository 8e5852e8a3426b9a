/*
 * Carries two ints, sid and viewType, plus a DynamicEntity that only the setter fills.
 */
package com.zenlavex.common.event.dynamic;

import com.zenlavex.common.entity.dynamic.DynamicEntity;

/**
 * 分享动态成功
 */
public class ShareDynamicSuccessEvent {

    private int sid;
    private int viewType;
    private DynamicEntity dynamicEntity;

    public ShareDynamicSuccessEvent() {}

    /**
     * This constructor sets only the ints, so dynamicEntity stays null until setDynamicEntity; the
     * no-argument form also leaves both ints at 0.
     */
    public ShareDynamicSuccessEvent(int sid, int viewType) {
        this.sid = sid;
        this.viewType = viewType;
    }

    public DynamicEntity getDynamicEntity() {
        return dynamicEntity;
    }

    public int getSid() {
        return sid;
    }

    public int getViewType() {
        return viewType;
    }

    public void setDynamicEntity(DynamicEntity dynamicEntity) {
        this.dynamicEntity = dynamicEntity;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
