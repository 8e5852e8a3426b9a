/*
 * Holds one response made of a guest flag, a user id and a list of answer records. Each record
 * bundles an answer with its question, the ids and details of the users involved, praise state and
 * tags. The outer object and each AnswerListBean are plain containers: every getter returns its
 * field as stored and every setter overwrites it, with no checks, copies or derived values. Both
 * classes extend JsonSerializable. Nothing here links one field to another, so whoever fills an
 * instance must keep paired fields such as createTime and createTimeStr consistent.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.common.entity.user.UserTagBean;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class GuestReplyListEntity extends JsonSerializable{

    /**
     * isGuest is read through isIsGuest, so under JavaBeans naming the boolean property is called
     * isGuest rather than guest; renaming the accessor changes that property name.
     */
    private boolean isGuest;
    private int uid;
    private List<AnswerListBean> answerList;

    public boolean isIsGuest() {
        return isGuest;
    }

    public void setIsGuest(boolean isGuest) {
        this.isGuest = isGuest;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until setAnswerList is called, so
     * callers must check before iterating, and changes made through the returned list show up in
     * this object.
     */
    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerListBean> answerList) {
        this.answerList = answerList;
    }

    /**
     * AVAuth is a String while UVAuth is an int, so the two cannot be compared or swapped without
     * a conversion.
     */
    public static class AnswerListBean extends JsonSerializable{

        private String AAvartar;
        private String ANickName;
        private String AUDep;
        private String AVAuth;
        private int UVAuth;
        private int UID;
        private String UAvatar;
        /**
         * createTimeStr is stored apart from createTime and is never derived from it here, so
         * setting one leaves the other unchanged.
         */
        private String createTimeStr;
        private String answer;
        private String questionDesc;
        private int questionId;
        /**
         * praiseCount and hasPraise are independent fields: setHasPraise does not adjust
         * praiseCount, so changing praise state needs both setters to stay in step.
         */
        private int praiseCount;
        /**
         * anserUID, UID and queserUID are separate int fields with separate setters, and nothing
         * here checks whether any of them agree.
         */
        private int anserUID;
        private boolean hasPraise;
        /**
         * Like isGuest, isEdit is exposed through isIsEdit, which keeps the bean property name
         * isEdit.
         */
        private boolean isEdit;
        private long createTime;
        private String UName;
        private int activityId;
        private int queserUID;
        private String question;
        private int answerId;
        private String UDep;
        /**
         * tags holds UserTagBean entries by reference and, like answerList, stays null until it is
         * set.
         */
        private List<UserTagBean> tags;

        public String getAAvartar() {
            return AAvartar;
        }

        public void setAAvartar(String AAvartar) {
            this.AAvartar = AAvartar;
        }

        public String getANickName() {
            return ANickName;
        }

        public void setANickName(String ANickName) {
            this.ANickName = ANickName;
        }

        public String getAUDep() {
            return AUDep;
        }

        public void setAUDep(String AUDep) {
            this.AUDep = AUDep;
        }

        public String getAVAuth() {
            return AVAuth;
        }

        public void setAVAuth(String AVAuth) {
            this.AVAuth = AVAuth;
        }

        public int getUVAuth() {
            return UVAuth;
        }

        public void setUVAuth(int UVAuth) {
            this.UVAuth = UVAuth;
        }

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public String getUAvatar() {
            return UAvatar;
        }

        public void setUAvatar(String UAvatar) {
            this.UAvatar = UAvatar;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getQuestionDesc() {
            return questionDesc;
        }

        public void setQuestionDesc(String questionDesc) {
            this.questionDesc = questionDesc;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getAnserUID() {
            return anserUID;
        }

        public void setAnserUID(int anserUID) {
            this.anserUID = anserUID;
        }

        public boolean isHasPraise() {
            return hasPraise;
        }

        public void setHasPraise(boolean hasPraise) {
            this.hasPraise = hasPraise;
        }

        public boolean isIsEdit() {
            return isEdit;
        }

        public void setIsEdit(boolean isEdit) {
            this.isEdit = isEdit;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getUName() {
            return UName;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getQueserUID() {
            return queserUID;
        }

        public void setQueserUID(int queserUID) {
            this.queserUID = queserUID;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public int getAnswerId() {
            return answerId;
        }

        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }

        public String getUDep() {
            return UDep;
        }

        public void setUDep(String UDep) {
            this.UDep = UDep;
        }

        public List<UserTagBean> getTags() {
            return tags;
        }

        public void setTags(List<UserTagBean> tags) {
            this.tags = tags;
        }
    }
}
