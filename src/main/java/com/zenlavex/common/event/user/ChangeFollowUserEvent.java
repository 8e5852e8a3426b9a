/*
 * Carries a user id and a follow flag, both replaceable through setters after construction.
 */
package com.zenlavex.common.event.user;

/**
 * @Description: 关注或者是取消
 */

public class ChangeFollowUserEvent {
    private int userId;
    private boolean isFollow;  //用户关注状态

    /**
     * Stores both values as given, and any int id is accepted, including 0 or a negative value.
     */
    public ChangeFollowUserEvent(int userId, boolean isFollow) {
        this.userId = userId;
        this.isFollow = isFollow;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
