package com.zenlavex.common.event.user;

/**
 * @Description: 采纳最佳回答成功
 */

public class ChooseBestAnswerSuccessEvent {
}
