/*
 * Holds a list of question summaries as plain getter/setter data: the outer class carries only the
 * list reference, and each AttentionListBean describes one question. Nothing here computes or
 * validates a value. Each setter stores what it is given and each getter returns it, so numeric
 * fields read 0 and strings and the list read null until set. Both classes extend
 * JsonSerializable.
 */
package com.zenlavex.common.entity.user;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class MyAttentionQuesListEntity extends JsonSerializable {


    /**
     * Returned and replaced by reference: getAttentionList hands back this same list object, so
     * changes a caller makes to it show up in the entity.
     */
    private List<AttentionListBean> attentionList;

    public List<AttentionListBean> getAttentionList() {
        return attentionList;
    }

    public void setAttentionList(List<AttentionListBean> attentionList) {
        this.attentionList = attentionList;
    }

    /**
     * Flat per-question record. clickCount/clickCountStr and modifyTime/modifyTimeStr are stored
     * side by side, and no code here derives the text form from the number, so updating one leaves
     * the other unchanged.
     */
    public static class AttentionListBean extends JsonSerializable {

        private int questionId;
        private String title;
        /**
         * uid and UID are two separate fields with separate accessors, getUid/setUid and
         * getUID/setUID, which JavaBeans introspection reports as properties uid and UID. Writing
         * one never changes the other.
         */
        private int uid;
        private int UID;
        private int clickCount;
        private String clickCountStr;
        private int commentCount;
        private int questionType;
        private int activityId;
        private int reward;
        private int rewardState;
        private long modifyTime;
        private String modifyTimeStr;

        public int getActivityId() {
            return activityId;
        }

        public int getClickCount() {
            return clickCount;
        }

        public String getClickCountStr() {
            return clickCountStr;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public String getModifyTimeStr() {
            return modifyTimeStr;
        }

        public int getQuestionId() {
            return questionId;
        }

        public int getQuestionType() {
            return questionType;
        }

        public int getReward() {
            return reward;
        }

        public int getRewardState() {
            return rewardState;
        }

        public String getTitle() {
            return title;
        }

        public int getUID() {
            return UID;
        }

        public int getUid() {
            return uid;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setModifyTimeStr(String modifyTimeStr) {
            this.modifyTimeStr = modifyTimeStr;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setRewardState(int rewardState) {
            this.rewardState = rewardState;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
