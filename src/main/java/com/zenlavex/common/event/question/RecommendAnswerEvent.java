package com.zenlavex.common.event.question;

/**
 * @Description: 推荐回答
 * @Package: com.zenlavex.common.event.question
 */

public class RecommendAnswerEvent {
}
