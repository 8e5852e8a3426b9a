/*
 * Optionally carries the DynamicEntity that was published.
 */
package com.zenlavex.common.event.dynamic;

import com.zenlavex.common.entity.dynamic.DynamicEntity;

/**
 * 用户已经发布动态成功
 */
public class PublishDynamicSuccessEvent {

    private DynamicEntity dynamicEntity;

    /**
     * The no-argument constructor leaves dynamicEntity null until setDynamicEntity is called, so
     * receivers must allow for a null.
     */
    public PublishDynamicSuccessEvent() {}

    public PublishDynamicSuccessEvent(DynamicEntity dynamicEntity) {
        this.dynamicEntity = dynamicEntity;
    }

    public DynamicEntity getDynamicEntity() {
        return dynamicEntity;
    }

    public void setDynamicEntity(DynamicEntity dynamicEntity) {
        this.dynamicEntity = dynamicEntity;
    }
}
