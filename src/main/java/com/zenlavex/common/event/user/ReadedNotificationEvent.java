package com.zenlavex.common.event.user;

/**
 * @Description: 通知阅读完之后回调
 */

public class ReadedNotificationEvent {
}
