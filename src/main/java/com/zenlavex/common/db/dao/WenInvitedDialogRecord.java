/*
 * Plain data holder for a dialog record with an int question id, a long last-show time and an int
 * scenes type, plus a boxed id, all reached through plain accessors.
 */
package com.zenlavex.common.db.dao;

public class WenInvitedDialogRecord {
    private Long id;
    private int questionId;
    /**
     * A primitive long, so the no-arg constructor leaves it at 0 rather than null, and 0 is the
     * only marker this field has for a time never set.
     */
    private long lastShowTime;
    private int scenesType;

    public WenInvitedDialogRecord(Long id, int questionId, long lastShowTime,
            int scenesType) {
        this.id = id;
        this.questionId = questionId;
        this.lastShowTime = lastShowTime;
        this.scenesType = scenesType;
    }

    public WenInvitedDialogRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public long getLastShowTime() {
        return this.lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public int getScenesType() {
        return this.scenesType;
    }

    public void setScenesType(int scenesType) {
        this.scenesType = scenesType;
    }
}
