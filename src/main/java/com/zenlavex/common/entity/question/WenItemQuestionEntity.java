/*
 * Represents one question entry with its author, reward, counters, recent commenter records and
 * topic tags. Gson SerializedName annotations bind lowercase-prefixed fields to capitalised JSON
 * keys, so uID reads "UID" and uName reads "UName", while un-annotated fields use their own names
 * as keys. The nested LUInfos and TopicTagListBean fill the lUInfos and topicTagList lists.
 * Neither list is created here, so both stay null until set. Numeric times and counts sit beside
 * separately stored display strings that nothing here keeps in step.
 */
package com.zenlavex.common.entity.question;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class WenItemQuestionEntity extends JsonSerializable {

    private int id;
    private int activityId;
    /**
     * An int rather than a boolean; this class stores it without interpreting it.
     */
    private int atTop;

    private String title;

    private int questionType;
    private int state;
    private long createTime;
    /**
     * modifyTime and modifyTimeStr, like createTime and createTimeStr, are set independently, so
     * updating the long leaves the string unchanged.
     */
    private long modifyTime;
    private String modifyTimeStr;

    /**
     * Held as one String; nothing here splits it into values or relates it to the lUInfos list.
     */
    private String latestCommentUIDS;
    private int commentCount;
    //提问发表时间
    private String createTimeStr;

    private int recommendType;

    /**
     * Annotated to the key "UID", which differs from the key "uid" of the plain field below, so
     * both can be filled from one JSON object. Gson rejects a class in which two fields map to the
     * same key.
     */
    @com.google.gson.annotations.SerializedName("UID")
    private int uID;
    private int uid;
    /**
     * An int here, while the reward in UnReceiveRewardInfoEntity is a double.
     */
    private int reward;
    private int rewardState;
    @com.google.gson.annotations.SerializedName("UName")
    private String uName;
    @com.google.gson.annotations.SerializedName("UAvatar")
    private String uAvatar;
    @com.google.gson.annotations.SerializedName("UDep")
    private String uDep;
    @com.google.gson.annotations.SerializedName("UVAuth")
    private int uVAuth;

    private int clickCount;
    /**
     * Stored alongside clickCount rather than formatted from it, so the two can differ.
     */
    private String clickCountStr;

    private boolean dailyRecommendQuestion;
    /**
     * Its default key is lUInfos, matching the Java name. The capital-L accessors
     * getLUInfos/setLUInfos do not affect field-based mapping.
     */
    private List<LUInfos> lUInfos;

    /**
     * One recent-commenter record whose annotations split keys by case. lUID binds "LUID" and
     * uAvatar binds "UAvatar", while lUid, lUName and lUAvatar use their own names, so lUAvatar
     * and uAvatar are two different keys holding two separate values.
     */
    public static class LUInfos  {

        @com.google.gson.annotations.SerializedName("LUID")
        private int lUID;
        private int lUid;
        private String lUName;
        private String lUAvatar;
        @com.google.gson.annotations.SerializedName("UAvatar")
        private String uAvatar;

        public String getLUAvatar() {
            return lUAvatar;
        }

        public int getLUID() {
            return lUID;
        }

        public String getLUName() {
            return lUName;
        }

        public int getLUid() {
            return lUid;
        }

        public String getUAvatar() {
            return uAvatar;
        }

        public void setLUAvatar(String lUAvatar) {
            this.lUAvatar = lUAvatar;
        }

        public void setLUID(int lUID) {
            this.lUID = lUID;
        }

        public void setLUName(String lUName) {
            this.lUName = lUName;
        }

        public void setLUid(int lUid) {
            this.lUid = lUid;
        }

        public void setUAvatar(String uAvatar) {
            this.uAvatar = uAvatar;
        }
    }

    private String commentStr;
    private String sourceUrl;
    private String commentUserName;

    private List<TopicTagListBean> topicTagList;

    /**
     * questionId is stored as given and is not checked against the enclosing question's id.
     */
    public static class TopicTagListBean{

        private int id;
        private int questionId;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }
    }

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

    public String getCommentStr() {
        return commentStr;
    }

    public String getCommentUserName() {
        return commentUserName;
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

    public List<LUInfos> getLUInfos() {
        return lUInfos;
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

    public List<TopicTagListBean> getTopicTagList() {
        return topicTagList;
    }

    public String getUAvatar() {
        return uAvatar;
    }

    public String getUDep() {
        return uDep;
    }

    /**
     * getUID returns the annotated uID field while getUid returns uid. The two values are
     * unrelated, and one may be 0 when only the other key was present.
     */
    public int getUID() {
        return uID;
    }

    public String getUName() {
        return uName;
    }

    public int getUVAuth() {
        return uVAuth;
    }

    public int getUid() {
        return uid;
    }

    public boolean isDailyRecommendQuestion() {
        return dailyRecommendQuestion;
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

    public void setCommentStr(String commentStr) {
        this.commentStr = commentStr;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setDailyRecommendQuestion(boolean dailyRecommendQuestion) {
        this.dailyRecommendQuestion = dailyRecommendQuestion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLUInfos(List<LUInfos> lUInfos) {
        this.lUInfos = lUInfos;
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

    public void setTopicTagList(List<TopicTagListBean> topicTagList) {
        this.topicTagList = topicTagList;
    }

    public void setUAvatar(String uAvatar) {
        this.uAvatar = uAvatar;
    }

    public void setUDep(String uDep) {
        this.uDep = uDep;
    }

    public void setUID(int uID) {
        this.uID = uID;
    }

    public void setUName(String uName) {
        this.uName = uName;
    }

    public void setUVAuth(int uVAuth) {
        this.uVAuth = uVAuth;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
