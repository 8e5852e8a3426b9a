/*
 * Carries one public flag saying whether the list should be shown.
 */
package com.zenlavex.common.event.course;

/**
 * 点击聊天室底部的问答按钮，发射显示问答列表的事件
 */
public class ShowChatRoomQusEvent {
    public boolean isShow;

    public ShowChatRoomQusEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
