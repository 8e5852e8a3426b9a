/*
 * Holds a count and a list of questions, each AttentionListBean giving a title, counters, times,
 * reward fields and a UID, plus a nested list of LUInfosBean entries with userUrl, LUID, UAvatar
 * and LUName. Several values arrive twice, once raw and once as display text, such as clickCount
 * with clickCountStr and modifyTime with modifyTimeStr; the class stores both and computes
 * neither. attentionCount is stored as given and is not tied to attentionList's size.
 */
package com.zenlavex.common.entity.user;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 我的提问收藏实体
 */
public class UserFavoriteQuestionListEntity extends JsonSerializable {


    /**
     * attentionCount : 42
     */

    private int attentionCount;
    /**
     * Null until set; the setter keeps the given list itself.
     */
    private List<AttentionListBean> attentionList;

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public List<AttentionListBean> getAttentionList() {
        return attentionList;
    }

    public void setAttentionList(List<AttentionListBean> attentionList) {
        this.attentionList = attentionList;
    }

    /**
     * Field names such as UID and LUInfos start with capitals, and their accessors keep that, as
     * in getUID and getLUInfos.
     */
    public static class AttentionListBean {
        /**
         * title : 分享一个迷宫面试胡提，大家帮忙做做
         * atTop : 0
         * id : 276176
         * commentCount : 59
         * clickCount : 5159
         * modifyTime : 1509109522000
         * modifyTimeStr : 2017-10-27 20:18
         * activityId : 15885
         * UID : -88
         * reward : 0
         * rewardState : 10
         * questionType : 0
         * clickCountStr : 5.2k
         */

        private String latestCommentUIDS;
        private String title;
        private int atTop;
        private int id;
        private int commentCount;
        /**
         * clickCount and clickCountStr are set separately: the sample pairs 5159 with 5.2k, a
         * rounded form, but no code here rounds or formats, so changing clickCount leaves
         * clickCountStr as it was.
         */
        private int clickCount;
        /**
         * modifyTimeStr is a separate text form of the time; setting modifyTime does not update
         * it.
         */
        private long modifyTime;
        private String modifyTimeStr;
        private int activityId;
        /**
         * The sample gives -88, so UID can be negative; do not assume it is positive.
         */
        private int UID;
        private int reward;
        private int rewardState;
        private int questionType;
        private String clickCountStr;
        /**
         * A list of LUInfosBean, while latestCommentUIDS above is a single String; nothing here
         * keeps the two in step.
         */
        private List<LUInfosBean> LUInfos;

        public String getLatestCommentUIDS() {
            return latestCommentUIDS;
        }

        public void setLatestCommentUIDS(String latestCommentUIDS) {
            this.latestCommentUIDS = latestCommentUIDS;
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

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getClickCount() {
            return clickCount;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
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

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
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

        public String getClickCountStr() {
            return clickCountStr;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public List<LUInfosBean> getLUInfos() {
            return LUInfos;
        }

        public void setLUInfos(List<LUInfosBean> LUInfos) {
            this.LUInfos = LUInfos;
        }

        /**
         * Every field reads null or 0 until set, and the accessors keep the capitalised names,
         * such as getLUID and getLUName.
         */
        public static class LUInfosBean {

            private String userUrl;
            private int LUID;
            /**
             * Named UAvatar with a capital U, while UserFavoriteAnswerListEntity uses uAvatar with
             * a SerializedName of UAvatar; both end up with the accessor getUAvatar.
             */
            private String UAvatar;
            private String LUName;

            public String getUserUrl() {
                return userUrl;
            }

            public void setUserUrl(String userUrl) {
                this.userUrl = userUrl;
            }

            public int getLUID() {
                return LUID;
            }

            public void setLUID(int LUID) {
                this.LUID = LUID;
            }

            public String getUAvatar() {
                return UAvatar;
            }

            public void setUAvatar(String UAvatar) {
                this.UAvatar = UAvatar;
            }

            public String getLUName() {
                return LUName;
            }

            public void setLUName(String LUName) {
                this.LUName = LUName;
            }
        }
    }
}
