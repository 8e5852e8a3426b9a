package com.zenlavex.common.event.user;

/**
 * @Description: 更新推送设置
 */

public class UpdatePushSwitchConfigEvent{
}
