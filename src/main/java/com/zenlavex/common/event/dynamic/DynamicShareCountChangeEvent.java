/*
 * Pairs an item id with a share count, both ints from the constructor and replaceable through
 * setters; the count is stored unchecked.
 */
package com.zenlavex.common.event.dynamic;

/**
 * 分享数量改变的事件拿到事件
 */
public class DynamicShareCountChangeEvent {

    private int dynamicId;
    private int count;

    public DynamicShareCountChangeEvent(int dynamicId, int count) {
        this.dynamicId = dynamicId;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }
}
