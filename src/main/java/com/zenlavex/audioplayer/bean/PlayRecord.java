/*
 * A plain bean for one play-state report, holding the audio id, hash key, name and state code.
 * audioHashKey has only a setter here, and audioName is read back through getTitle. playState
 * holds one of the codes listed in the class comment.
 */
package com.zenlavex.audioplayer.bean;

/**
 * 播放记录：播放器状态变化时由 AudioPlayerService 上报。
 * 记录状态：-1 销毁，0 停止或失败，1 暂停，2 播放，3 准备中，4 无播放地址
 */
public class PlayRecord {

    private long audioId;
    private String audioHashKey;
    private String audioName;
    private int playState;

    public long getAudioId() {
        return audioId;
    }

    public void setAudioId(long audioId) {
        this.audioId = audioId;
    }

    public void setAudioHashKey(String audioHashKey) {
        this.audioHashKey = audioHashKey;
    }

    /**
     * 音频名称
     */
    public String getTitle() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }
}
