/*
 * Carries one tab index in a public, mutable field with no accessors.
 */
package com.zenlavex.common.event.user;

/**
 * 描述 : 消息中心滑动至具体某个tab
 */


public class MsgCenterChangeTabEvent {
    public int selectIndex;

    public MsgCenterChangeTabEvent(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
