/*
 * Models a list of favourited answers: totalRecords holds the count sent alongside the list, and
 * attentionList holds one AttentionListBean per entry. The entry fields for the answering user use
 * Gson's SerializedName, so JSON keys that begin with a capital U, such as UName, fill lowercase-u
 * fields. totalRecords is stored as given and nothing compares it with the list's size.
 */
package com.zenlavex.common.entity.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 我的收藏回答列表实体
 */

public class UserFavoriteAnswerListEntity extends JsonSerializable {


    /**
     * totalRecords : 25
     */

    private int totalRecords;
    /**
     * Null until set; setAttentionList keeps the given list itself.
     */
    private List<AttentionListBean> attentionList;

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public List<AttentionListBean> getAttentionList() {
        return attentionList;
    }

    public void setAttentionList(List<AttentionListBean> attentionList) {
        this.attentionList = attentionList;
    }

    /**
     * Unannotated fields are matched by their own names under Gson's default naming, and a key
     * absent from the JSON leaves its field at 0 or null.
     */
    public static class AttentionListBean {
        /**
         * qState : 1
         * atTop : 0
         * id : 279586
         * time : 1523348382000
         * createTime : 1485446600000
         * activityId : 18072
         * questionId : 18072
         * reward : 10
         * rewardState : 10
         * questionType : 0
         * UDep :
         * UVAuth : 0
         */

        private int qState;
        private String title;
        private int atTop;
        private int id;
        private long time;
        private long createTime;
        private int activityId;
        /**
         * activityId and questionId are separate ints even though the sample gives both as 18072;
         * each is set on its own and they may differ.
         */
        private int questionId;
        private String comment;
        /**
         * reward and rewardState are independent ints, 10 and 10 in the sample; nothing here ties
         * a state to an amount.
         */
        private int reward;
        private int rewardState;
        private int questionType;
        /**
         * Gson reads the key named in SerializedName, here UName, into uName; without the
         * annotation it would look for a key spelled uName and leave the field null.
         */
        @SerializedName("UName")     private String uName;
        @SerializedName("UAvatar")   private String uAvatar;
        @SerializedName("UID")       private int uID;
        /**
         * UDep is empty in the sample, so callers should expect an empty String as well as null.
         */
        @SerializedName("UDep")      private String uDep;
        @SerializedName("UVAuth")    private int uVAuth;
        //精华分享回答
        private String sourceUrl;	//文章或是回答的来源连接

        /**
         * Accessors capitalise the letter after get, as in getQState and getUName, so callers
         * reach qState and the u fields by those names.
         */
        public int getQState() {
            return qState;
        }

        public void setQState(int qState) {
            this.qState = qState;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getAtTop() {
            return atTop;
        }

        public void setAtTop(int atTop) {
            this.atTop = atTop;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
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

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getUName() {
            return uName;
        }

        public void setUName(String uName) {
            this.uName = uName;
        }

        public String getUAvatar() {
            return uAvatar;
        }

        public void setUAvatar(String uAvatar) {
            this.uAvatar = uAvatar;
        }

        public int getUID() {
            return uID;
        }

        public void setUID(int uID) {
            this.uID = uID;
        }

        public String getUDep() {
            return uDep;
        }

        public void setUDep(String uDep) {
            this.uDep = uDep;
        }

        public int getUVAuth() {
            return uVAuth;
        }

        public void setUVAuth(int uVAuth) {
            this.uVAuth = uVAuth;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }
    }
}
