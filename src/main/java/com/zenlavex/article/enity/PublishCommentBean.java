/*
 * Carries what is sent to publish a comment: the content text given to the constructor, an
 * isCreateDynamic flag and a replyToId. The flag starts false and replyToId starts at 0 until
 * their setters are called.
 */
package com.zenlavex.article.enity;

import com.zenlavex.basic.util.JsonSerializable;

public class PublishCommentBean extends JsonSerializable {
    private String content;
    private boolean isCreateDynamic;
    private int replyToId;

    public PublishCommentBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCreateDynamic() {
        return isCreateDynamic;
    }

    public void setCreateDynamic(boolean createDynamic) {
        isCreateDynamic = createDynamic;
    }

    public int getReplyToId() {
        return replyToId;
    }

    public void setReplyToId(int replyToId) {
        this.replyToId = replyToId;
    }
}
