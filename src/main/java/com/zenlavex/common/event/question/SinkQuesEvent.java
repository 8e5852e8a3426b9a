package com.zenlavex.common.event.question;

/**
 * @Description: 沉淀问题
 */

public class SinkQuesEvent {
}
