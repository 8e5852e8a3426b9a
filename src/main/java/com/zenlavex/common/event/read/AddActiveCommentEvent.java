/*
 * Wraps one comment bean, set once in the constructor and read through getNewComment(); with no
 * setter, the reference can't be swapped after construction.
 */
package com.zenlavex.common.event.read;

import com.zenlavex.common.entity.event.EventCommentsEntity;

/**
 * @Description: 新增活动评论
 */

public class AddActiveCommentEvent {
    private EventCommentsEntity.CommentsBean commentBean;

    public AddActiveCommentEvent(EventCommentsEntity.CommentsBean commentBean) {
        this.commentBean = commentBean;
    }

    public EventCommentsEntity.CommentsBean getNewComment() {
        return commentBean;
    }
}
