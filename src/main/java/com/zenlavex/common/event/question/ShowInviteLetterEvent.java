package com.zenlavex.common.event.question;

/**
 * @Description: 显示全部邀请函, 按下去之后邀请更多高手
 * @Package: com.zenlavex.common.event.question
 */

public class ShowInviteLetterEvent {
}
