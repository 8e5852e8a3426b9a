package com.zenlavex.common.event.question;

/**
 * @Description: 添加新问题Tag成功提交后
 * @Package: com.zenlavex.common.event.question
 */

public class AddQuestionTagSuccessEvent {
}
