package com.zenlavex.common.event.user;

/**
 * @Description: 绑定成功
 */

public class BindLoginSuccessEvent {
}
