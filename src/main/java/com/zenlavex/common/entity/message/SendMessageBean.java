/*
 * Collects the four values of an outgoing private message through setters. toUid alone lacks a
 * getter, so it can be written but not read back from this object.
 */
package com.zenlavex.common.entity.message;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 发送私信的请求体，messageType：0文字，1图片(content为图片地址)
 */
public class SendMessageBean extends JsonSerializable {

    private int topicId;
    private int toUid;
    private int messageType;
    /**
     * content holds either the text or an image address depending on messageType; nothing here
     * checks that the two agree.
     */
    private String content;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
