/*
 * Wraps a list of activity records, each a mutable holder whose getters and setters read and write
 * one field apiece, with no checks and no derived values. Both the outer class and ActivesBean
 * extend JsonSerializable. Fields start at Java defaults: actives is null, numeric fields are 0
 * and strings are null until set.
 */
package com.zenlavex.common.entity.question;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class QuesRecommendSpecialEntity extends JsonSerializable {


    /**
     * Null until setActives is called. getActives returns this same reference, not a copy, so
     * edits to the returned list change this object.
     */
    private List<ActivesBean> actives;

    public List<ActivesBean> getActives() {
        return actives;
    }

    public void setActives(List<ActivesBean> actives) {
        this.actives = actives;
    }

    /**
     * One activity record. Its createTime, startTime and endTime are stored as raw long values
     * with no unit conversion. They are set independently, and the class keeps no ordering among
     * them.
     */
    public static class ActivesBean extends JsonSerializable{

        private int id;
        private String name;
        private long createTime;
        private long startTime;
        private long endTime;
        private String description;
        /**
         * A plain int with no range given in this class, so any value passed to setState is stored
         * as it is.
         */
        private int state;
        private int replyCount;
        private String img;
        private String appBackImg;
        private String recommendImg;
        private String listImg;
        /**
         * Both custom columns are free-form strings that this class neither checks nor gives any
         * meaning.
         */
        private String customColumn1;
        private String customColumn2;
        private int questionCount;
        /**
         * guestUids is a single String and guestUID is an int. They are separate fields, so
         * setting one leaves the other as it was.
         */
        private String guestUids;
        private int guestUID;
        private int attentionCount;
        /**
         * An int rather than a boolean. Any int is stored as given, for example setIsRecommend(2)
         * keeps 2, since the class gives the field no range.
         */
        private int isRecommend;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getDescription() {
            return description;
        }

        public int getState() {
            return state;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public String getImg() {
            return img;
        }

        public String getAppBackImg() {
            return appBackImg;
        }

        public String getRecommendImg() {
            return recommendImg;
        }

        public String getListImg() {
            return listImg;
        }

        public String getCustomColumn1() {
            return customColumn1;
        }

        public String getCustomColumn2() {
            return customColumn2;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public String getGuestUids() {
            return guestUids;
        }

        public int getGuestUID() {
            return guestUID;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setAppBackImg(String appBackImg) {
            this.appBackImg = appBackImg;
        }

        public void setRecommendImg(String recommendImg) {
            this.recommendImg = recommendImg;
        }

        public void setListImg(String listImg) {
            this.listImg = listImg;
        }

        public void setCustomColumn1(String customColumn1) {
            this.customColumn1 = customColumn1;
        }

        public void setCustomColumn2(String customColumn2) {
            this.customColumn2 = customColumn2;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public void setGuestUids(String guestUids) {
            this.guestUids = guestUids;
        }

        public void setGuestUID(int guestUID) {
            this.guestUID = guestUID;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }
    }

}
