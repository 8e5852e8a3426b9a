/*
 * Image view that acts as a play/pause toggle by swapping between two drawables; check and uncheck
 * are aliases for showPlaying and showPaused.
 */
package com.zenlavex.audioplayer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenlavex.common.R;

/**
 * 播放/暂停按钮：播放中显示暂停图标，暂停时显示播放图标
 */
public class PlayPauseImageView extends AppCompatImageView {

    public PlayPauseImageView(Context context) {
        this(context, null);
    }

    public PlayPauseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A new view starts with the play icon, which is the paused look, until showPlaying is
        // called.
        showPaused();
    }

    /**
     * 播放中
     */
    public void showPlaying() {
        setImageResource(R.drawable.ic_notify_pause_arrow);
    }

    /**
     * 已暂停
     */
    public void showPaused() {
        setImageResource(R.drawable.ic_notify_play_arrow);
    }

    public void check() {
        showPlaying();
    }

    public void uncheck() {
        showPaused();
    }
}
