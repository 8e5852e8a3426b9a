package com.zenlavex.common.event.user;

/**
 * @Description: 注销成功, 需要清除
 */

public class CloseAccountAboutPageEvent {
}
