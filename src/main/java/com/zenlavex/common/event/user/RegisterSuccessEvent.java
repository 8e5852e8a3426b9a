package com.zenlavex.common.event.user;

/**
 * @Description: 注册成功
 */

public class RegisterSuccessEvent {
}
