/*
 * Pairs a comment bean with an int position; after construction only the position can change.
 */
package com.zenlavex.common.event.question;

import com.zenlavex.common.entity.question.AnswerCommentListBean;

/**
 * @Description: 新增附加回答
 */

public class AddOrEditAnswerEvent {

    private AnswerCommentListBean mCommentListBean;
    private int nowPosition;

    /**
     * Takes the position first and the bean second, the reverse of the field order, so callers
     * must pass them in this order.
     */
    public AddOrEditAnswerEvent(int nowPosition, AnswerCommentListBean mCommentListBean) {
        this.mCommentListBean = mCommentListBean;
        this.nowPosition = nowPosition;
    }

    public AnswerCommentListBean getNewAnswer() {
        return mCommentListBean;
    }

    public int getNowPosition() {
        return nowPosition;
    }

    public void setNowPosition(int nowPosition) {
        this.nowPosition = nowPosition;
    }
}
