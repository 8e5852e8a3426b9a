/*
 * Holds no data; its type alone signals the failure to a receiver.
 */
package com.zenlavex.common.event.course;

/**
 * 进入聊天室的时候，连接聊天室的时候，连接失败就发射一个事件
 */
public class EnterChatRoomFailEvent {

    public EnterChatRoomFailEvent() {
    }

}
