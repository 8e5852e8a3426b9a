package com.zenlavex.common.event.user;

/**
 * @Description: 邀请
 */

public class ReceiveSuccessEvent {
}
