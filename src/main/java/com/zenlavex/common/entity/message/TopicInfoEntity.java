/*
 * Holds one message-center topic row as read-only values: ids, topic type, a uid with name and
 * avatar, the last message text and time, and an unread count. Gson maps the JSON keys UName and
 * UAvatar onto uName and uAvatar through SerializedName.
 */
package com.zenlavex.common.entity.message;

import com.google.gson.annotations.SerializedName;
import com.zenlavex.basic.util.JsonSerializable;

/**
 * 消息中心的会话，topicType为1时不可侧滑删除
 */
public class TopicInfoEntity extends JsonSerializable {

    private int topicId;
    private int topicType;
    private int uid;
    @SerializedName("UName")
    private String uName;
    @SerializedName("UAvatar")
    private String uAvatar;
    private String lastMessage;
    /**
     * lastMessageTime is kept as a raw long; turning it into display text is left to callers.
     */
    private long lastMessageTime;
    /**
     * unReadCount reads 0 both when unset and when nothing is unread.
     */
    private int unReadCount;

    public int getTopicId() {
        return topicId;
    }

    public int getUid() {
        return uid;
    }

    public int getTopicType() {
        return topicType;
    }

    public String getUName() {
        return uName;
    }

    public String getUAvatar() {
        return uAvatar;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public int getUnReadCount() {
        return unReadCount;
    }
}
