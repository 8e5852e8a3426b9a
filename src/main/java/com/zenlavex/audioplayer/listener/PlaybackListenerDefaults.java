/*
 * Keeps the default onInfo translation as a static method, so an implementation that overrides
 * PlaybackListener.onInfo can still reuse it.
 */
package com.zenlavex.audioplayer.listener;

import android.media.MediaPlayer;

/**
 * PlaybackListener 默认行为，供重写了回调的实现类调用
 */
public final class PlaybackListenerDefaults {

    private PlaybackListenerDefaults() {
    }

    /**
     * 缓冲开始/结束转为 onBufferChanged(extra, true/false)，其余 info 忽略
     */
    public static void defaultOnInfo(PlaybackListener listener, int what, int extra) {
        // extra is passed unchanged as bufferType, and any other what code produces no callback.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            listener.onBufferChanged(extra, true);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            listener.onBufferChanged(extra, false);
        }
    }
}
