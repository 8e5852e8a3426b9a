package com.zenlavex.common.event.user;

/**
 * @Description: 跳转回答
 */

public class DeleteAnsTransAnsEvent {
}
