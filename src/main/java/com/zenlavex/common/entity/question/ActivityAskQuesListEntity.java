/*
 * Carries a uid, a guest flag and a list of question records, each a flat bundle of author
 * details, counters, timestamps and status codes. The classes only store and return values, and no
 * field is derived from another. Related pairs such as createTime and createTimeStr, or clickCount
 * and trueClickCount, therefore change only when each one is set on its own.
 */
package com.zenlavex.common.entity.question;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class ActivityAskQuesListEntity extends JsonSerializable {

    /**
     * This uid belongs to the list as a whole and is a separate field from the uid and UID of each
     * question.
     */
    private int uid;
    /**
     * The getter is isIsGuest, which JavaBeans introspection maps to a property named isGuest, the
     * same name as the field.
     */
    private boolean isGuest;
    /**
     * Null until setQuestionList runs; the setter keeps the given list reference without copying
     * it.
     */
    private List<QuestionListBean> questionList;

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public int getUid() {
        return uid;
    }

    public boolean isIsGuest() {
        return isGuest;
    }

    public void setIsGuest(boolean isGuest) {
        this.isGuest = isGuest;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Static nested class, created as new ActivityAskQuesListEntity.QuestionListBean() without an
     * outer instance.
     */
    public static class QuestionListBean extends JsonSerializable {

        private String UAvatar;
        private String UDep;
        /**
         * UID and the lower-case uid below are two separate int fields, because Java names are
         * case-sensitive; getUID and getUid each return their own field, and setting one leaves
         * the other at its old value, which is 0 if it was never set.
         */
        private int UID;
        private String UName;
        private int UVAuth;
        private int activityId;
        private int atTop;
        private int attentionCount;
        /**
         * clickCount and trueClickCount are independent counters; neither one is adjusted when the
         * other changes.
         */
        private int clickCount;
        private int commentCount;
        private String content;
        /**
         * count is kept apart from commentCount, attentionCount and the other counters; nothing
         * here sums or compares them.
         */
        private int count;
        /**
         * createTime is a long and createTimeStr is a separate String; neither is computed from
         * the other here, so updating one without the other leaves them out of step.
         */
        private long createTime;
        private String createTimeStr;
        private String desc;
        private int id;
        /**
         * isDelete is a boolean, while isRecommend, atTop and priceState are int codes whose
         * values this class does not check.
         */
        private boolean isDelete;
        private int isRecommend;
        private long latestCommentTime;
        /**
         * latestCommentUIDS is a single String; any splitting into separate IDs is left to
         * callers.
         */
        private String latestCommentUIDS;
        private long modifyTime;
        private int priceState;
        private int questionType;
        private int reward;
        private int state;
        private String title;
        private int trueClickCount;
        private int type;
        private int uid;

        public int getActivityId() {
            return activityId;
        }

        public int getAtTop() {
            return atTop;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public int getClickCount() {
            return clickCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getContent() {
            return content;
        }

        public int getCount() {
            return count;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public long getLatestCommentTime() {
            return latestCommentTime;
        }

        public String getLatestCommentUIDS() {
            return latestCommentUIDS;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public int getPriceState() {
            return priceState;
        }

        public int getQuestionType() {
            return questionType;
        }

        public int getReward() {
            return reward;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public int getTrueClickCount() {
            return trueClickCount;
        }

        public int getType() {
            return type;
        }

        public String getUAvatar() {
            return UAvatar;
        }

        public String getUDep() {
            return UDep;
        }

        /**
         * Under JavaBeans rules, getUID with two leading capitals keeps the property name UID,
         * while getUid yields uid, so the two stay distinct properties.
         */
        public int getUID() {
            return UID;
        }

        public String getUName() {
            return UName;
        }

        public int getUVAuth() {
            return UVAuth;
        }

        public int getUid() {
            return uid;
        }

        /**
         * isIsDelete/setIsDelete give a JavaBeans property named isDelete; the setter's parameter
         * is named delete, but it writes the isDelete field.
         */
        public boolean isIsDelete() {
            return isDelete;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setAtTop(int atTop) {
            this.atTop = atTop;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDelete(boolean delete) {
            isDelete = delete;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setLatestCommentTime(long latestCommentTime) {
            this.latestCommentTime = latestCommentTime;
        }

        public void setLatestCommentUIDS(String latestCommentUIDS) {
            this.latestCommentUIDS = latestCommentUIDS;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setPriceState(int priceState) {
            this.priceState = priceState;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTrueClickCount(int trueClickCount) {
            this.trueClickCount = trueClickCount;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUAvatar(String UAvatar) {
            this.UAvatar = UAvatar;
        }

        public void setUDep(String UDep) {
            this.UDep = UDep;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }

        public void setUVAuth(int UVAuth) {
            this.UVAuth = UVAuth;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
