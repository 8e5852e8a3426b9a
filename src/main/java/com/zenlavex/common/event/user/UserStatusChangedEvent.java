/*
 * Event value recording whether the user is logged in after a status change.
 */
package com.zenlavex.common.event.user;

/**
 * 用户状态(登录状态、用户信息)变化，isLogged为变化后是否已登录
 */
public class UserStatusChangedEvent {
    private boolean isLogged;

    /**
     * 用户信息变化，不涉及登录状态
     */
    public UserStatusChangedEvent() {
        // Reports a profile-only change as logged in, so subscribers checking isLogged keep
        // treating the user as signed in.
        this(true);
    }

    public UserStatusChangedEvent(boolean isLogged) {
        this.isLogged = isLogged;
    }

    public boolean isLogged() {
        return isLogged;
    }
}
