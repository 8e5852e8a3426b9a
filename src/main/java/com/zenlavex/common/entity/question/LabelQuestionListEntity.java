/*
 * Holds a list of LabelQuestionBean records, each describing one question with its id, type,
 * title, reward fields, click and comment counts and modification time. The outer class extends
 * JsonSerializable and exposes the list. The nested beans are plain getter/setter holders that do
 * no conversion, so each numeric count and its string form are set independently.
 */
package com.zenlavex.common.entity.question;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 类功能简述:   标签下的问答列表
 */

public class LabelQuestionListEntity extends JsonSerializable {


    /**
     * The field is named questionList but its accessors are getSearchTagBeans and
     * setSearchTagBeans. Anything that maps by field name sees questionList, while anything that
     * maps by bean property sees searchTagBeans, so keep both in mind before renaming either one.
     */
    private List<LabelQuestionBean> questionList;

    /**
     * Returns the stored list reference without copying it; the value is null until set.
     */
    public List<LabelQuestionBean> getSearchTagBeans() {
        return questionList;
    }

    public void setSearchTagBeans(List<LabelQuestionBean> searchTagBeans) {
        this.questionList = searchTagBeans;
    }

    public static class LabelQuestionBean {

        private int activityId;
        /**
         * Each count is stored apart from its string form (clickCount with clickCountStr,
         * commentCount with commentCountStr), and nothing here derives the string from the number.
         * Updating a count leaves its string stale unless both setters are called.
         */
        private int clickCount;
        private String clickCountStr;
        private int commentCount;
        private String commentCountStr;
        private int id;
        /**
         * modifyTime is a long kept next to modifyTimeStr, and as with the counts, neither is
         * computed from the other.
         */
        private long modifyTime;
        private String modifyTimeStr;
        private int questionType;
        private int reward;
        private int rewardState;
        private String title;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getClickCount() {
            return clickCount;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public String getClickCountStr() {
            return clickCountStr;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getCommentCountStr() {
            return commentCountStr;
        }

        public void setCommentCountStr(String commentCountStr) {
            this.commentCountStr = commentCountStr;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getModifyTimeStr() {
            return modifyTimeStr;
        }

        public void setModifyTimeStr(String modifyTimeStr) {
            this.modifyTimeStr = modifyTimeStr;
        }


        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public int getRewardState() {
            return rewardState;
        }

        public void setRewardState(int rewardState) {
            this.rewardState = rewardState;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
