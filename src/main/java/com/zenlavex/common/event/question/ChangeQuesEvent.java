package com.zenlavex.common.event.question;

/**
 * @Description: 问答回答或者是添加
 */

public class ChangeQuesEvent {
}
