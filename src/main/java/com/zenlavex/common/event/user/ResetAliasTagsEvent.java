/*
 * Carries a scene type and an optional user uid, both in public fields.
 */
package com.zenlavex.common.event.user;

/**
 * @Description: 返回首页后, 重新制作绑定用户, 标签设置. 如果跳转其他人账户,则发送USERID,
 */

public class ResetAliasTagsEvent {
    public int scenesType;

    /**
     * Stays -1 when the one-argument constructor is used, so -1 marks an event built without a
     * uid.
     */
    public int userUid = -1;

    public ResetAliasTagsEvent(int scenesType) {
        this.scenesType = scenesType;
    }

    public ResetAliasTagsEvent(int scenesType, int userUid) {
        this.scenesType = scenesType;
        this.userUid = userUid;
    }
}
