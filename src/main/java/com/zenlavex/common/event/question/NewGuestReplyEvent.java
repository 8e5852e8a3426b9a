package com.zenlavex.common.event.question;

/**
 * @Description: 新附加回复
 */

public class NewGuestReplyEvent {
}
