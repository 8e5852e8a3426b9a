package com.zenlavex.common.event.user;

/**
 * @Description: 重新加载最新的ReadHistory
 */

public class UpdateReadHistoryEvent {
}
