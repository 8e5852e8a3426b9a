/*
 * Holds a list of answer records as plain mutable fields with matching getters and setters and no
 * logic of their own. Each record carries its author, counters, avatar lists, tags, and role and
 * badge lists. The outer class extends JsonSerializable, but ListBean and its two nested holders
 * do not. A record refers to its author both through the UID field and through the nested
 * UserInfoBean, and nothing keeps the two in step. No field is initialised, so a new object
 * returns 0 for numbers and null for strings and lists until the setters run.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.common.entity.user.UserRoleInfoBean;
import com.zenlavex.common.entity.user.UserTagBean;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class QualityAnswerListEntity extends JsonSerializable {


    /**
     * Starts as null, not as an empty list, so callers that iterate it must check for null until
     * setList has been called.
     */
    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * object's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference unchanged, with no copy and no null check, so null is accepted.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One answer record. Some values are kept twice in different forms, such as clickCount and
     * clickCountStr, or comment and commentStr. Each of a pair is set on its own, so
     * setClickCount(12) leaves clickCountStr null, or at whatever value it had before.
     */
    public static class ListBean {

        private int id;
        /**
         * Kept apart from userInfo.uid; no code here keeps the two equal, and userInfo may still
         * be null while UID is set.
         */
        private int UID;
        private int questionId;
        private String title;
        private String comment;
        private String commentStr;
        private int replyCount;
        private int clickCount;
        private String clickCountStr;
        private int questionType;
        private int praiseCount;
        private String avartar;
        /**
         * A single String, unlike the list fields below; this class does not split it into
         * separate values.
         */
        private String latestPraiseUIDS;
        private UserInfoBean userInfo;
        /**
         * Two parallel views of avatars: plain strings here, and AvartarUidListBean entries on the
         * next line. The class does not tie their sizes or their order together.
         */
        private List<String> avartarList;
        private List<AvartarUidListBean> avartarUidList;
        private List<UserTagBean> tags;
        private List<UserRoleInfoBean.UserRoleListBean> userRoleList;
        private List<UserRoleInfoBean.UserBadgeListBean> userBadgeList;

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

        public String getComment() {
            return comment;
        }

        public String getCommentStr() {
            return commentStr;
        }

        public int getId() {
            return id;
        }

        public String getLatestPraiseUIDS() {
            return latestPraiseUIDS;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getQuestionId() {
            return questionId;
        }

        public int getQuestionType() {
            return questionType;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public List<UserTagBean> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The accessor names keep the upper-case UID spelling of the field, so getUID and setUID
         * pair with UID and not with any lower-case uid.
         */
        public int getUID() {
            return UID;
        }

        public List<UserRoleInfoBean.UserBadgeListBean> getUserBadgeList() {
            return userBadgeList;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public List<UserRoleInfoBean.UserRoleListBean> getUserRoleList() {
            return userRoleList;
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

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommentStr(String commentStr) {
            this.commentStr = commentStr;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatestPraiseUIDS(String latestPraiseUIDS) {
            this.latestPraiseUIDS = latestPraiseUIDS;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public void setTags(List<UserTagBean> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setUserBadgeList(List<UserRoleInfoBean.UserBadgeListBean> userBadgeList) {
            this.userBadgeList = userBadgeList;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public void setUserRoleList(List<UserRoleInfoBean.UserRoleListBean> userRoleList) {
            this.userRoleList = userRoleList;
        }

        /**
         * One avatar entry with its uid and nickName. It has the same three fields as UserInfoBean
         * but is a separate type, so a value of one cannot be used as the other without copying it
         * field by field.
         */
        public static class AvartarUidListBean {


            private String avartar;
            private int uid;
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

        /**
         * Author details for a record. ListBean.userInfo stays null until setUserInfo is called,
         * so callers reading uid or nickName through it must check for null first.
         */
        public static class UserInfoBean {

            private String nickName;
            private int uid;
            private String avartar;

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
