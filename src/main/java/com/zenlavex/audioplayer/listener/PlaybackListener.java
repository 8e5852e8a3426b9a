/*
 * Defines the listener contract for playback events, and every callback has a default body, so an
 * implementer overrides only what it needs. AudioPlayerManager expands each service event into
 * several alias callbacks. A listener that overrides more than one alias of the same event
 * therefore receives that event once per alias. onInfo is the only method whose default does
 * something: it delegates to PlaybackListenerDefaults, which turns buffering info codes into
 * onBufferChanged calls.
 */
package com.zenlavex.audioplayer.listener;

import com.zenlavex.audioplayer.bean.BaseAudioInfo;

/**
 * 音频播放事件监听。所有回调都有空的默认实现，按需重写。
 * 同一事件会以几个名字回调（如 onPlayStateChanged / onPlayerStateChanged / onPlaybackStateChanged），
 * 由 AudioPlayerManager 一并分发。
 */
public interface PlaybackListener {

    /**
     * 播放状态：0 空闲，1 准备中，2 缓冲中，3 播放中，4 暂停，5 错误
     */
    default void onPlayStateChanged(int playState, String message) {
    }

    default void onPlayerStateChanged(int playState, String message) {
    }

    default void onPlaybackStateChanged(int playState, String message) {
    }

    /**
     * AudioPlayerManager passes pause as true only when the state is 4 (paused).
     */
    default void onStateChanged(int state, boolean pause) {
    }

    /**
     * AudioPlayerManager passes playWhenReady as true only for state 3 (playing).
     */
    default void onPlayerStatusChanged(int status, boolean playWhenReady) {
    }

    /**
     * Sent by the manager only when the state becomes 3 and a current item exists.
     */
    default void onAudioPlaying(BaseAudioInfo audioInfo, int playState) {
    }

    /**
     * For state 5 the manager sends the state value itself as errorCode, not a separate error
     * code.
     */
    default void onError(int errorCode, String errorMessage) {
    }

    /**
     * 开始播放某条音频
     */
    default void onAudioChanged(BaseAudioInfo audioInfo, int index) {
    }

    default void onAudioStart(BaseAudioInfo audioInfo, int index) {
    }

    default void onAudioPrepared(BaseAudioInfo audioInfo, int index) {
    }

    /**
     * 播放索引切换（上一首、下一首、播完自动切换）
     */
    default void onPlayIndexChanged(BaseAudioInfo audioInfo, int index) {
    }

    default void onTrackChanged(BaseAudioInfo audioInfo, int index) {
    }

    default void onPlaylistChanged(BaseAudioInfo currentMusic, int size) {
    }

    /**
     * 当前条目没有播放地址
     */
    default void onEmptyAudio(BaseAudioInfo audioInfo, int index) {
    }

    default void onDurationChanged(long duration) {
    }

    /**
     * 播放进度，毫秒；bufferPercent 为缓冲百分比
     */
    default void onProgressChanged(long duration, long position, int bufferPercent) {
    }

    /**
     * Alias of onProgressChanged that receives the same three values in the same order.
     */
    default void onProgress(long total, long completed, int bufferRate) {
    }

    default void onPlaybackTick(long position) {
    }

    default void onSeek(long position) {
    }

    default void onSpeedChanged(float speed, boolean playWhenReady) {
    }

    default void onPlayModeChanged(int playMode, boolean manual) {
    }

    default void onBufferChanged(int bufferType, boolean open) {
    }

    /**
     * MediaPlayer 的 info 事件（MEDIA_INFO_*），默认把缓冲开始/结束转为 onBufferChanged
     */
    default void onInfo(int what, int extra) {
        // An override of onInfo that does not call PlaybackListenerDefaults.defaultOnInfo loses
        // the buffering translation.
        PlaybackListenerDefaults.defaultOnInfo(this, what, extra);
    }
}
