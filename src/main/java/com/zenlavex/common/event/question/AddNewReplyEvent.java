/*
 * Wraps one reply bean that is fixed at construction and returned as is by getNewReply(),
 * including null if null was passed.
 */
package com.zenlavex.common.event.question;

import com.zenlavex.common.entity.question.ReplyListBean;

/**
 * @Description: 新增回复
 */

public class AddNewReplyEvent {

    private ReplyListBean replyListBean;

    public AddNewReplyEvent(ReplyListBean replyListBean) {
        this.replyListBean = replyListBean;
    }

    public ReplyListBean getNewReply() {
        return replyListBean;
    }
}
