/*
 * Holds the metadata of one audio item as a serializable bean: identifiers, name, path, duration,
 * cover address, owner nickname and uid, description, selection flag, last play position and type.
 * Every field is read and written through plain getters and setters that store values as given,
 * with no validation or shared state, and toString renders all fields as one string.
 */
package com.zenlavex.audioplayer.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java object serialization, and since every
 * field is a primitive or a String, the whole object state is included.
 */
public class BaseAudioInfo implements Serializable{

    private int audioId; //音频id
    /*音频名称*/
    private String audioName;
    /*音频路径*/
    private String audioPath;
    /*音频时长*/
    private   long audioDuration;
    /*音频封面地址*/

    private String audioCoverUrl;

    private String  nickName;
    private   int uid;

    private String audioDescribe;
    /*是否被选中*/
    protected  boolean selected;

    private long lastPlayTime; //上次播放时间点


    /**
     * Starts as an empty string rather than null, unlike the other String fields, so
     * getAudioHashKey returns a non-null value before any set call.
     */
    private String audioHashKey="";
    private String  audioType; //音频类型


    public String getAudioCoverUrl() {
        return audioCoverUrl;
    }

    public String getAudioDescribe() {
        return audioDescribe;
    }

    public long  getAudioDuration() {
        return audioDuration;
    }

    public String getAudioHashKey() {
        return audioHashKey;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String  getAudioType() {
        return audioType;
    }

    public int getAudioId() {
        return audioId;
    }

    public long getLastPlayTime() {
        return lastPlayTime;
    }

    public String getNickName() {
        return nickName;
    }

    public int  getUid() {
        return uid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAudioCoverUrl(String audioCoverUrl) {
        this.audioCoverUrl = audioCoverUrl;
    }

    public void setAudioDescribe(String audioDescribe) {
        this.audioDescribe = audioDescribe;
    }

    public void setAudioDuration(long audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setAudioHashKey(String audioHashKey) {
        this.audioHashKey = audioHashKey;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setAudioType(String  audioType) {
        this.audioType = audioType;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }


    /**
     * Concatenates every field in declaration order, so null String fields appear as the text
     * null, and uid is wrapped in quotes even though it is an int.
     */
    @Override
    public String toString() {
        return "BaseAudioInfo{" +
                "id=" + audioId +
                ", audioName='" + audioName + '\'' +
                ", audioPath='" + audioPath + '\'' +
                ", audioDuration=" + audioDuration +
                ", audioCoverUrl='" + audioCoverUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", uid='" + uid + '\'' +
                ", audioDescribe='" + audioDescribe + '\'' +
                ", isSelected=" + selected +
                ", lastPlayTime=" + lastPlayTime +
                ", audioHashKey='" + audioHashKey + '\'' +
                ", audioType='" + audioType + '\'' +
                '}';
    }

    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * The selected flag is protected, so subclasses may also change it directly without going
     * through this setter.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
