package com.zenlavex.common.event.question;

/**
 * @Description: 是否删除本地问题发布成功的
 * @Package: com.zenlavex.common.event.question
 */

public class DeleteNewQuesEvent {
}
