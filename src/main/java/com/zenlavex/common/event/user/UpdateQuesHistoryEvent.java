package com.zenlavex.common.event.user;

/**
 * @Description: 通用的提问历史记录需要更改的Event
 */

public class UpdateQuesHistoryEvent {
}
