/*
 * Callback interface that receives the audio item now playing together with its index in the list.
 */
package com.zenlavex.audioplayer.listener;

import com.zenlavex.audioplayer.bean.BaseAudioInfo;

/**
 * 当前播放音频切换监听
 */
public interface AudioPlayerInfoListener {

    void onAudioChanged(BaseAudioInfo audioInfo, int index);
}
