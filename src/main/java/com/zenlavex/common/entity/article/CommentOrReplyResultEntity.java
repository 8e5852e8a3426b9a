/*
 * Carries the result of posting a comment or reply: the new comment id, a payload of caller-chosen
 * type T, an int state and an experience-point result. The type parameter lets one class hold
 * different comment shapes. getComment returns that T unchanged, and it is null until set.
 */
package com.zenlavex.common.entity.article;

import com.zenlavex.common.entity.other.CommonExpResult;

import com.zenlavex.basic.util.JsonSerializable;

public class CommentOrReplyResultEntity<T> extends JsonSerializable {
    private int commentId;
    private T comment;
    /**
     * An int whose values are not interpreted in this class, so callers compare it themselves. It
     * reads 0 until set.
     */
    private int state;
    private CommonExpResult.XpBean xpResult;

    public T getComment() {
        return comment;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getState() {
        return state;
    }

    public CommonExpResult.XpBean getXpResult() {
        return xpResult;
    }

    public void setComment(T comment) {
        this.comment = comment;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setXpResult(CommonExpResult.XpBean xpResult) {
        this.xpResult = xpResult;
    }
}
