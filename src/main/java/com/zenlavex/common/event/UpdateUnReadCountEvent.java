/*
 * Event value holding the new unread count, set once in the constructor and then only read.
 */
package com.zenlavex.common.event;

/**
 * 未读消息数变化
 */
public class UpdateUnReadCountEvent {
    private int unReadCount;

    public UpdateUnReadCountEvent(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getUnReadCount() {
        return unReadCount;
    }
}
