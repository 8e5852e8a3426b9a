/*
 * Event value holding the id of a deleted dynamic, set once in the constructor.
 */
package com.zenlavex.common.event.dynamic;

/**
 * 删除动态成功
 */
public class DeleteDynamicSuccessEvent {
    private int dynamicId;

    public DeleteDynamicSuccessEvent(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getDynamicId() {
        return dynamicId;
    }
}
