package com.zenlavex.common.event.read;

/**
 * @Description: 是否关闭NewAudioPlayerActivity
 */

public class FinishAudioPlayerActEvent {
}
