/*
 * Event value holding the id of a deleted answer, set once in the constructor.
 */
package com.zenlavex.common.event.question;

/**
 * 删除回答
 */
public class DeleteAnswerEvent {
    private int answerId;

    public DeleteAnswerEvent(int answerId) {
        this.answerId = answerId;
    }

    public int getAnswerId() {
        return answerId;
    }
}
