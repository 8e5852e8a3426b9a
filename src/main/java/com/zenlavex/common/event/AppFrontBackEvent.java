/*
 * Carries one foreground flag, set at construction and read or changed through the public field or
 * its accessors.
 */
package com.zenlavex.common.event;

/**
 * app前后台状态改变的事件
 */

public class AppFrontBackEvent {

    /**
     * app是否处于前台
     */
    public boolean isFront;

    public AppFrontBackEvent(boolean isFront) {
        this.isFront = isFront;
    }

    public boolean isFront() {
        return isFront;
    }

    public void setFront(boolean front) {
        isFront = front;
    }
}
