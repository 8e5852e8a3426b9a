/*
 * Static entry point that sends a MediaPlayer info event through the default buffering
 * translation. It calls defaultOnInfo directly, so any onInfo override on the listener is
 * bypassed.
 */
package com.zenlavex.audioplayer.listener;

/**
 * 播放事件分发辅助
 */
public final class PlaybackListenerHelper {

    private PlaybackListenerHelper() {
    }

    /**
     * 按默认规则分发 MediaPlayer 的 info 事件
     */
    public static void dispatchInfo(PlaybackListener listener, int what, int extra) {
        PlaybackListenerDefaults.defaultOnInfo(listener, what, extra);
    }
}
