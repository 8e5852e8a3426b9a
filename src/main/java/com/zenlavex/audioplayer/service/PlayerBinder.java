/*
 * Wraps an AudioPlayerControl in a Binder and forwards each call to it, so whoever holds the
 * binder can drive playback, the queue, notifications and listeners. Apart from getPlayer and
 * dispose, every method checks the player reference first. When the reference is null, commands do
 * nothing and queries return a fixed fallback: -1, 0, 4, 1.0f, false, an empty string or null.
 * dispose() detaches the data source, the error listener and the playlist, then drops the
 * reference, so every later call takes the null path.
 */
package com.zenlavex.audioplayer.service;

import android.app.Notification;
import android.os.Binder;

import com.zenlavex.audioplayer.bean.BaseAudioInfo;

import com.zenlavex.audioplayer.control.AudioPlayerControl;
import com.zenlavex.audioplayer.listener.AudioPlayerInfoListener;
import com.zenlavex.audioplayer.listener.PlaybackListener;

import java.util.List;

public class PlayerBinder extends Binder {

    /**
     * Null if the binder was built with null or after dispose(); it is not final so that dispose
     * can clear it.
     */
    private AudioPlayerControl player;

    public PlayerBinder(AudioPlayerControl player) {
        this.player = player;
    }

    /**
     * Returns the reference without any check, so after dispose() callers get null and must test
     * for it themselves.
     */
    public AudioPlayerControl getPlayer() {
        return player;
    }

    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    /**
     * Maps to the controller's onStop rather than to a method named stop.
     */
    public void stop() {
        if (player != null) {
            player.onStop();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void play() {
        if (player != null) {
            player.play();
        }
    }

    public void removeAll() {
        if (player != null) {
            player.removeAll();
        }
    }

    public void skipNext() {
        if (player != null) {
            player.skipNext();
        }
    }

    /**
     * Without a player this returns -1, which cannot be confused with any non-negative queue
     * index.
     */
    public int getCurrentIndex() {
        if (player != null) {
            return player.getCurrentIndex();
        }
        return -1;
    }

    public void setConfig(BaseAudioInfo config) {
        if (player != null) {
            player.setConfig(config);
        }
    }

    public void skipPrevious() {
        if (player != null) {
            player.skipPrevious();
        }
    }

    public void resume() {
        if (player != null) {
            player.resume();
        }
    }

    public BaseAudioInfo getCurrentConfig() {
        if (player != null) {
            return player.getCurrentConfig();
        }
        return null;
    }

    public void rewindPlaylist() {
        if (player != null) {
            player.rewindPlaylist();
        }
    }

    public void setLooping(boolean looping) {
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setShuffle(boolean shuffle) {
        if (player != null) {
            player.setShuffle(shuffle);
        }
    }

    public void clearPlaylist() {
        if (player != null) {
            player.clearPlaylist();
        }
    }

    public void toggle() {
        if (player != null) {
            player.toggle();
        }
    }

    /**
     * Without a player this reports the fixed value 4 rather than a state read from the
     * controller, so callers comparing states receive that number after dispose().
     */
    public int getPlayerState() {
        if (player != null) {
            return player.getPlayerState();
        }
        return 4;
    }

    public int getPlaybackState() {
        if (player != null) {
            return player.getPlaybackState();
        }
        return -1;
    }

    public void setVolume(int volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    public void setMuted(boolean isMuted) {
        if (player != null) {
            player.setMuted(isMuted);
        }
    }

    public int getAudioSessionId() {
        if (player != null) {
            return player.getAudioSessionId();
        }
        return -1;
    }

    public int getBufferedPercent() {
        if (player != null) {
            return player.getBufferedPercent();
        }
        return -1;
    }

    /**
     * The fallback is 0, not -1 as in getBufferedPercent, so "no player" looks the same as
     * "nothing buffered" through this method.
     */
    public long getBufferedPosition() {
        if (player != null) {
            return player.getBufferedPosition();
        }
        return 0;
    }

    public void suspend() {
        if (player != null) {
            player.suspend();
        }
    }

    public void destroy() {
        if (player != null) {
            player.destroy();
        }
    }

    public void playNext() {
        if (player != null) {
            player.playNext();
        }
    }

    public void reset() {
        if (player != null) {
            player.reset();
        }
    }

    public void reload() {
        if (player != null) {
            player.reload();
        }
    }

    public void addTrack(String path) {
        if (player != null) {
            player.addTrack(path);
        }
    }

    /**
     * The list and position pass through untouched; this wrapper does no bounds check on position.
     */
    public void insertQueue(List<?> datas, int position) {
        if (player != null) {
            player.insertQueue(datas, position);
        }
    }

    /**
     * As with insertQueue, startIndex is not range-checked here and reaches the controller as
     * given.
     */
    public void setQueue(List<?> datas, int startIndex) {
        if (player != null) {
            player.setQueue(datas, startIndex);
        }
    }

    public void setSource(String path, int startIndex) {
        if (player != null) {
            player.setSource(path, startIndex);
        }
    }

    public void updateNotification(Notification notification) {
        if (player != null) {
            player.updateNotification(notification);
        }
    }

    public void startForegroundWithId(Notification notification, int notificationId) {
        if (player != null) {
            player.startForegroundWithId(notification, notificationId);
        }
    }

    public void startForeground(Notification notification) {
        if (player != null) {
            player.startForeground(notification);
        }
    }

    public void updateNotificationWithId(Notification notification, int notificationId) {
        if (player != null) {
            player.updateNotificationWithId(notification, notificationId);
        }
    }

    public void clearNotification() {
        if (player != null) {
            player.clearNotification();
        }
    }

    /**
     * A listener added while the player is null is dropped, not queued for later, so it never
     * receives events.
     */
    public void addListener(PlaybackListener listener) {
        if (player != null) {
            player.addListener(listener);
        }
    }

    public void restart() {
        if (player != null) {
            player.restart();
        }
    }

    public void removeListener(PlaybackListener listener) {
        if (player != null) {
            player.removeListener(listener);
        }
    }

    public void clearListeners() {
        if (player != null) {
            player.clearListeners();
        }
    }

    /**
     * Forwards to the controller's setDataSource; dispose() calls it with null to detach the
     * source before the reference is cleared.
     */
    public void setData_source(String dataSource) {
        if (player != null) {
            player.setDataSource(dataSource);
        }
    }

    public void setErrorListener(AudioPlayerInfoListener listener) {
        if (player != null) {
            player.setErrorListener(listener);
        }
    }

    /**
     * Returns null rather than an empty list without a player, so callers must null-check before
     * iterating.
     */
    public List<?> getQueue() {
        if (player != null) {
            return player.getQueue();
        }
        return null;
    }

    public void setBufferSize(int bufferSize) {
        if (player != null) {
            player.setBufferSize(bufferSize);
        }
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    public void setTitle(String title) {
        if (player != null) {
            player.setTitle(title);
        }
    }

    /**
     * Unlike getQueue, the fallback is an empty string, so the result can be used without a null
     * check.
     */
    public String getTitle() {
        if (player != null) {
            return player.getTitle();
        }
        return "";
    }

    /**
     * Returns whatever float the controller reports; without a player the value is 1.0f, the same
     * default used by getSpeed and by PlayConfig's constructor.
     */
    public float setSpeed(float speed) {
        if (player != null) {
            return player.setSpeed(speed);
        }
        return 1.0f;
    }

    public float getSpeed() {
        if (player != null) {
            return player.getSpeed();
        }
        return 1.0f;
    }

    public int getRepeatMode() {
        if (player != null) {
            return player.getRepeatMode();
        }
        return 0;
    }

    public int getState() {
        if (player != null) {
            return player.getState();
        }
        return 0;
    }

    /**
     * The fallback 4 is returned whatever repeatMode is passed.
     */
    public int getRepeatCount(int repeatMode) {
        if (player != null) {
            return player.getRepeatCount(repeatMode);
        }
        return 4;
    }

    /**
     * Looks up a config by index through the controller and returns null without a player; the
     * index is not checked here.
     */
    public BaseAudioInfo getPlayConfig(int index) {
        if (player != null) {
            return player.getPlayConfig(index);
        }
        return null;
    }

    public long getPosition() {
        if (player != null) {
            return player.getPosition();
        }
        return 0;
    }

    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    public void flush() {
        if (player != null) {
            player.flush();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * Order matters: the three calls go through the guarded wrappers, so they reach the controller
     * only while player is still set, and clearing it first would turn them into no-ops. Call
     * release() or destroy() before this if the controller must be freed, because afterwards they
     * do nothing. A second dispose() is harmless, since every step then takes the null path.
     */
    public void dispose() {
        setData_source(null);
        setErrorListener(null);
        clearPlaylist();
        player = null;
    }
}
