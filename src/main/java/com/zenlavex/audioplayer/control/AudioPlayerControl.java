/*
 * The contract for driving the audio player. It covers playback (play, pause, seek, moves by
 * index), the playlist, play mode and speed, progress, listeners, and notification and foreground
 * display. Several setters return AudioPlayerManager. The default methods add alternative names:
 * each forwarding default calls exactly one abstract method with its arguments unchanged, and
 * reload replays the entry at getPlayIndex(). The remaining defaults do nothing or return fixed
 * values ("", -1, 0 or 4). An implementation therefore only has to supply the abstract methods,
 * and the no-op names take effect only if it overrides them.
 */
package com.zenlavex.audioplayer.control;

import android.app.Notification;

import com.zenlavex.audioplayer.bean.BaseAudioInfo;
import com.zenlavex.audioplayer.listener.AudioPlayerInfoListener;
import com.zenlavex.audioplayer.listener.PlaybackListener;
import com.zenlavex.audioplayer.manager.AudioPlayerManager;

import java.util.List;

/**
 * 播放器控制接口，由 AudioPlayerService 实现。
 * 后半部分是 PlayerBinder 使用的名字：有同义方法的转到该方法，没有的不做任何事并返回无播放器时的值。
 */
public interface AudioPlayerControl {

    void onIdle();

    void onRelease();

    void onStop();

    void pause();

    void play();

    void seekTo(long position);

    BaseAudioInfo getCurrentAudio();

    BaseAudioInfo getAudioAt(int index);

    void setCurrentAudioUrl(String audioUrl);

    void setAudioUrlAt(String audioUrl, int index);

    String getCurrentAudioPath();

    long getCurrentAudioId();

    int getRandomIndex();

    void setLooping(boolean looping);

    void setPlayListWithoutPlay(List<?> data, int startIndex);

    void setPlayList(List<?> data, int startIndex);

    List<?> getPlayList();

    int getPlayIndex();

    int getNextIndex();

    int getLastIndex();

    int getPlayState();

    int getPlayProgress();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getPlayMode();

    /**
     * Returns an int, whereas switchPlayMode and notifyPlayMode return nothing.
     */
    int setPlayMode(int mode);

    void notifyPlayMode();

    void playIndex(int index);

    void playAudio(BaseAudioInfo config);

    void updateCurrentNotification();

    void togglePlayPause();

    void releaseMediaPlayer();

    void notifyProgressToListeners();

    void playPrevious();

    void playNext();

    void switchPlayMode();

    void ensureNotification();

    void switchSpeed();

    void stopNotificationService();

    /**
     * Implementations supply this method. setSpeed forwards to it and returns its result
     * unchanged.
     */
    float setSpeed2(float speed);

    void refreshNotification();

    AudioPlayerManager setNotificationEnabled(boolean enabled);

    float getSpeed();

    void setPlayProgress(int progress);

    AudioPlayerManager setPlayListener(AudioPlayerInfoListener listener);

    void clearPlayListener();

    void addEventListener(PlaybackListener listener);

    void removeEventListener(PlaybackListener listener);

    void clearEventListeners();

    AudioPlayerManager setForegroundNotification(boolean enabled);

    void showNotificationWithFlag(Notification notification);

    void cancelNotification();

    AudioPlayerManager setScreenOnActivityName(String activityName);

    AudioPlayerManager setRootActivityName(String activityName);

    void showNotificationWithId(Notification notification, int notificationId);

    void showDefaultNotification(Notification notification);

    void showForegroundNotification(Notification notification, int notificationId);

    // ---- PlayerBinder 的名字 ----

    default void skipNext() {
        playNext();
    }

    default void skipPrevious() {
        playPrevious();
    }

    default void resume() {
        play();
    }

    default void toggle() {
        togglePlayPause();
    }

    /**
     * Reads getPlayIndex() first and passes it to playIndex, so if the index is 3 this calls
     * playIndex(3). Any index checks in playIndex apply here as well.
     */
    default void reload() {
        playIndex(getPlayIndex());
    }

    default void release() {
        releaseMediaPlayer();
    }

    default int getCurrentIndex() {
        return getPlayIndex();
    }

    /**
     * Calls playAudio rather than a plain setter, so whatever playAudio does also happens here.
     */
    default void setConfig(BaseAudioInfo config) {
        playAudio(config);
    }

    default BaseAudioInfo getCurrentConfig() {
        return getCurrentAudio();
    }

    default BaseAudioInfo getPlayConfig(int index) {
        return getAudioAt(index);
    }

    /**
     * getPlayerState, getPlaybackState and getState all return getPlayState().
     */
    default int getPlayerState() {
        return getPlayState();
    }

    default int getPlaybackState() {
        return getPlayState();
    }

    default int getState() {
        return getPlayState();
    }

    /**
     * The repeat mode is the same value as getPlayMode().
     */
    default int getRepeatMode() {
        return getPlayMode();
    }

    default long getPosition() {
        return getCurrentPosition();
    }

    default float setSpeed(float speed) {
        return setSpeed2(speed);
    }

    default List<?> getQueue() {
        return getPlayList();
    }

    default void setQueue(List<?> data, int startIndex) {
        setPlayList(data, startIndex);
    }

    default void setDataSource(String dataSource) {
        setCurrentAudioUrl(dataSource);
    }

    default void addListener(PlaybackListener listener) {
        addEventListener(listener);
    }

    default void removeListener(PlaybackListener listener) {
        removeEventListener(listener);
    }

    default void clearListeners() {
        clearEventListeners();
    }

    /**
     * Sets the play listener through setPlayListener and drops the AudioPlayerManager it returns.
     */
    default void setErrorListener(AudioPlayerInfoListener listener) {
        setPlayListener(listener);
    }

    /**
     * updateNotification uses the default display. updateNotificationWithId passes its id through
     * to the id-based display.
     */
    default void updateNotification(Notification notification) {
        showDefaultNotification(notification);
    }

    default void updateNotificationWithId(Notification notification, int notificationId) {
        showNotificationWithId(notification, notificationId);
    }

    /**
     * startForeground uses the flag-based display, while startForegroundWithId uses the id-based
     * foreground display.
     */
    default void startForeground(Notification notification) {
        showNotificationWithFlag(notification);
    }

    default void startForegroundWithId(Notification notification, int notificationId) {
        showForegroundNotification(notification, notificationId);
    }

    default void clearNotification() {
        cancelNotification();
    }

    /**
     * The defaults from here down are no-ops, so an implementation must override them for any
     * effect.
     */
    default void removeAll() {
    }

    default void rewindPlaylist() {
    }

    default void setShuffle(boolean shuffle) {
    }

    default void clearPlaylist() {
    }

    default void setVolume(int volume) {
    }

    default void setMuted(boolean isMuted) {
    }

    default void suspend() {
    }

    default void destroy() {
    }

    default void reset() {
    }

    default void restart() {
    }

    default void flush() {
    }

    default void addTrack(String path) {
    }

    default void insertQueue(List<?> data, int position) {
    }

    default void setSource(String path, int startIndex) {
    }

    default void setBufferSize(int bufferSize) {
    }

    default void setTitle(String title) {
    }

    /**
     * Returns the empty string, not null, unless overridden.
     */
    default String getTitle() {
        return "";
    }

    /**
     * Both this method and getBufferedPercent return -1 unless overridden.
     */
    default int getAudioSessionId() {
        return -1;
    }

    default int getBufferedPercent() {
        return -1;
    }

    /**
     * Returns 0 unless overridden.
     */
    default long getBufferedPosition() {
        return 0;
    }

    /**
     * Returns 4 for any repeatMode argument, and the parameter is not read.
     */
    default int getRepeatCount(int repeatMode) {
        return 4;
    }
}
