/*
 * Plain data holder for a reward-answer dialog show record: question id, question type, the page
 * it showed on and a reward state, all ints, plus a boxed id.
 */
package com.zenlavex.common.db.dao;

public class RewardAnswerDialogShowRecords {
    private Long id;
    private int questionId;
    private int questionType;
    private int showPage;
    /**
     * Like the other int fields, rewardState is an unchecked code. The no-arg constructor leaves
     * every int at 0, so a stored 0 cannot be told apart from a value never set.
     */
    private int rewardState;

    public RewardAnswerDialogShowRecords(Long id, int questionId, int questionType,
                                         int showPage, int rewardState) {
        this.id = id;
        this.questionId = questionId;
        this.questionType = questionType;
        this.showPage = showPage;
        this.rewardState = rewardState;
    }

    public RewardAnswerDialogShowRecords() {
    }


    public Long getId() {
        return id;
    }


    public int getQuestionId() {
        return questionId;
    }


    public int getQuestionType() {
        return questionType;
    }


    public int getRewardState() {
        return rewardState;
    }

    public int getShowPage() {
        return showPage;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }


    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }


    public void setRewardState(int rewardState) {
        this.rewardState = rewardState;
    }


    public void setShowPage(int showPage) {
        this.showPage = showPage;
    }


}
