/*
 * Carries a page of topic questions: two ints named PS and PN, a total record count, and a list of
 * ListBean items. Each item has optional user details in a UserInfoBean and a list of
 * AvartarUidListBean entries. All types are plain holders with getters and setters, and no field
 * is derived from another, so totalRecords is not tied to the list's size. Lists and nested beans
 * are null until set, and the getters return the stored references, so changing a returned list
 * changes this object.
 */
package com.zenlavex.common.entity.question;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class TopicQuesListEntity extends JsonSerializable {

    /**
     * Because both letters are capitals, the JavaBeans rule keeps the property names from
     * getPS/setPS and getPN/setPN as PS and PN, matching these fields.
     */
    private int PS;
    private int PN;
    private int totalRecords;
    /**
     * Null until setList is called; getList returns this same list, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getPN() {
        return PN;
    }

    public int getPS() {
        return PS;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPN(int PN) {
        this.PN = PN;
    }

    public void setPS(int PS) {
        this.PS = PS;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public static class ListBean {

        private int id;
        private int uid;
        private String title;
        /**
         * commentStr, clickCountStr and modifyTimeStr are strings kept apart from the numeric
         * commentCount, clickCount and modifyTime. Nothing here keeps each pair in step.
         */
        private String commentStr;
        private int rewardState;
        private int activityId;
        /**
         * Null unless setUserInfo was called.
         */
        private UserInfoBean userInfo;
        private int clickCount;
        private String clickCountStr;
        private long modifyTime;
        private String modifyTimeStr;
        private int atTop;
        private int commentCount;
        /**
         * UID and uid are separate fields with separate accessors, and writing one leaves the
         * other unchanged. By the JavaBeans rule they form the distinct properties UID and uid.
         */
        private int UID;
        /**
         * createTime is an int while modifyTime is a long. Comparing them widens createTime, and
         * storing modifyTime here would need an explicit cast.
         */
        private int createTime;
        /**
         * This avartar is a separate field from the one inside userInfo; each is set on its own.
         */
        private String avartar;
        private int reward;
        private String latestCommentUIDS;
        private int questionType;
        private String commentUserName;
        /**
         * avartarList holds plain strings and avartarUidList holds AvartarUidListBean entries. The
         * two lists are set independently, and nothing keeps their sizes or order matched.
         */
        private List<String> avartarList;
        private List<AvartarUidListBean> avartarUidList;

        public int getActivityId() {
            return activityId;
        }

        public int getAtTop() {
            return atTop;
        }

        public String getAvartar() {
            return avartar;
        }

        public List<String> getAvartarList() {
            return avartarList;
        }

        public List<AvartarUidListBean> getAvartarUidList() {
            return avartarUidList;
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

        public int getCreateTime() {
            return createTime;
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

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setAtTop(int atTop) {
            this.atTop = atTop;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public void setAvartarList(List<String> avartarList) {
            this.avartarList = avartarList;
        }

        public void setAvartarUidList(List<AvartarUidListBean> avartarUidList) {
            this.avartarUidList = avartarUidList;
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

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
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

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Unlike the UserInfoBean in RewardQuesListEntity, this one also carries a uid. The two
         * are different classes with the same simple name, so imports must pick the right one.
         */
        public static class UserInfoBean {

            private String nickName;
            private String avartar;
            private int uid;

            public String getAvartar() {
                return avartar;
            }

            public String getNickName() {
                return nickName;
            }

            public int getUid() {
                return uid;
            }

            public void setAvartar(String avartar) {
                this.avartar = avartar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }

        /**
         * Has the same three fields as UserInfoBean above but is a separate class, so an instance
         * of one cannot be assigned to a variable of the other.
         */
        public static class AvartarUidListBean {

            private int uid;
            private String avartar;
            private String nickName;

            public String getAvartar() {
                return avartar;
            }

            public String getNickName() {
                return nickName;
            }

            public int getUid() {
                return uid;
            }

            public void setAvartar(String avartar) {
                this.avartar = avartar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }
    }
}
