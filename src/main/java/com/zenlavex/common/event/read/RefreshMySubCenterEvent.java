package com.zenlavex.common.event.read;

/**
 * @Description: 刷新我订阅中心
 */

public class RefreshMySubCenterEvent {
}
