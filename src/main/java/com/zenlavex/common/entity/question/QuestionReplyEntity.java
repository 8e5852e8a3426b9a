/*
 * Wraps one list of ReplyListBean items; nothing in the class assigns it, so getReplyList can
 * return null.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

import java.util.List;

/**
 * 回答的回复列表
 */
public class QuestionReplyEntity extends JsonSerializable {

    private List<ReplyListBean> replyList;

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }
}
