/*
 * Carries a list of question items, each a QuestionListBean holding ids, counters, time values,
 * reward and state codes, a title and a source link. The outer class only holds the list, and each
 * bean keeps its fields behind plain accessors with no logic. One field uses Gson's SerializedName
 * to bind it to a JSON key that differs from its name. This matters because the bean also has a
 * field whose name differs from that one only in case.
 */
package com.zenlavex.common.entity.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class QuestionListEntity extends JsonSerializable {


    /**
     * Stays null until set, so callers should treat a missing list and an empty list as different
     * states.
     */
    private List<QuestionListBean> questionList;

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    /**
     * Extends JsonSerializable itself, so each item, not only the wrapper, carries that base
     * type's members.
     */
    public static class QuestionListBean extends JsonSerializable {

        private int activityId;
        private int atTop;
        /**
         * clickCount, createTime and modifyTime each sit beside a Str twin. Each setter updates
         * only its own field, so a number and its text can differ unless whoever fills the bean
         * sets both.
         */
        private int clickCount;
        private String clickCountStr;
        private int commentCount;
        /**
         * Stored as a long, so values above 2147483647 fit without truncation.
         */
        private long createTime;
        private String createTimeStr;
        private int id;
        /**
         * This is a single String, not a list; splitting any separators inside it is left to the
         * reader.
         */
        private String latestCommentUIDS;
        private long modifyTime;
        private String modifyTimeStr;
        private int questionType;
        private int recommendType;
        private int reward;
        private int rewardState;
        private String sourceUrl;
        private int state;
        private String title;
        /**
         * Gson maps the JSON key UID to the field uID; without this annotation Gson would look for
         * a key named uID. The separate uid field below takes the lowercase key, so both can be
         * filled at once and neither is copied into the other.
         */
        @SerializedName("UID")
        private int uID;
        private int uid;

        public int getActivityId() {
            return activityId;
        }

        public int getAtTop() {
            return atTop;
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

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public int getId() {
            return id;
        }

        public String getLatestCommentUIDS() {
            return latestCommentUIDS;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public String getModifyTimeStr() {
            return modifyTimeStr;
        }

        public int getQuestionType() {
            return questionType;
        }

        public int getRecommendType() {
            return recommendType;
        }

        public int getReward() {
            return reward;
        }

        public int getRewardState() {
            return rewardState;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        /**
         * getUID returns uID, which comes from key UID, while getUid returns the lowercase uid
         * field. Calling the wrong one gives 0 when only the other key was sent.
         */
        public int getUID() {
            return uID;
        }

        public int getUid() {
            return uid;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setAtTop(int atTop) {
            this.atTop = atTop;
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

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatestCommentUIDS(String latestCommentUIDS) {
            this.latestCommentUIDS = latestCommentUIDS;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setModifyTimeStr(String modifyTimeStr) {
            this.modifyTimeStr = modifyTimeStr;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setRecommendType(int recommendType) {
            this.recommendType = recommendType;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setRewardState(int rewardState) {
            this.rewardState = rewardState;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The parameter UID is stored in field uID; the two names differ only in case.
         */
        public void setUID(int UID) {
            this.uID = UID;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
