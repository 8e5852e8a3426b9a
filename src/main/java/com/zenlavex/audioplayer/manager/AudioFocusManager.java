/*
 * Wraps AudioManager focus requests and turns focus changes into calls on one AudioFocusListener.
 * requestFocus stores the listener. On API 26 and above it uses a cached AudioFocusRequest, and
 * below that it uses the stream-based call; abandonFocus undoes whichever path applies.
 * onAudioFocusChange maps a gain to onFocusGet and every kind of loss to onFocusOut, but only
 * while the listener reports that it is playing. release abandons focus and drops both the
 * listener and the AudioManager, so every later request returns FAILED.
 */
package com.zenlavex.audioplayer.manager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * 音频焦点管理：获得焦点时回调 onFocusGet，失去焦点且正在播放时回调 onFocusOut
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    public interface AudioFocusListener {
        void onFocusGet();

        boolean isPlaying();

        void onFocusOut();
    }

    private AudioManager audioManager;
    private AudioFocusListener focusListener;
    /**
     * Built once on the first request and reused, so abandonAudioFocusRequest receives the same
     * object that was requested.
     */
    private AudioFocusRequest focusRequest;

    public AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 请求音频焦点，返回 AudioManager.AUDIOFOCUS_REQUEST_GRANTED / AUDIOFOCUS_REQUEST_FAILED
     */
    public int requestFocus(AudioFocusListener listener) {
        // The newest listener replaces any earlier one, and focus changes go only to it.
        this.focusListener = listener;
        if (audioManager == null) {
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest == null) {
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build())
                        .setOnAudioFocusChangeListener(this)
                        .build();
            }
            return audioManager.requestAudioFocus(focusRequest);
        }
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public int requestAudioFocus(AudioFocusListener listener) {
        return requestFocus(listener);
    }

    public void abandonFocus() {
        if (audioManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above nothing is abandoned if focus was never requested, because no
            // request object exists yet.
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            audioManager.abandonAudioFocus(this);
        }
    }

    public void abandonAudioFocus() {
        abandonFocus();
    }

    public void release() {
        abandonFocus();
        focusListener = null;
        audioManager = null;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusListener == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                focusListener.onFocusGet();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            // A duckable loss is handled like a full loss, not by lowering the volume.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Losses while nothing is playing are ignored, so onFocusOut does not reach an
                // idle or paused player.
                if (focusListener.isPlaying()) {
                    focusListener.onFocusOut();
                }
                break;
        }
    }
}
