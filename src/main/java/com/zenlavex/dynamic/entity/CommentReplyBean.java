/*
 * Carries the fields of a reply to a comment: text, images as one string, the reply id, the reply
 * uid and a source code. Callers fill it through setters and read it through getters.
 */
package com.zenlavex.dynamic.entity;

import com.zenlavex.basic.util.JsonSerializable;

public class CommentReplyBean extends JsonSerializable {

    private String content;

    private String images;

    private int replyId;

    private int replyUid;

    /**
     * Defaults to 4 unless setSource replaces it.
     */
    private int source = 4;

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public int getReplyId() {
        return replyId;
    }

    public int getReplyUid() {
        return replyUid;
    }

    public int getSource() {
        return source;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setReplyUid(int replyUid) {
        this.replyUid = replyUid;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
