/*
 * Holds the list of followed users, one FollowListBean per user, as plain data behind getters and
 * setters that store and return values unchanged. Each entry carries profile fields plus badge and
 * role lists whose element types are nested in UserRoleInfoBean.
 */
package com.zenlavex.common.entity.user;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 用户 - 关注 - 列表
 */

public class MyFollowListEntity extends JsonSerializable {

    /**
     * Null until setFollowList is called; the getter returns this same list object, not a copy.
     */
    private List<FollowListBean> followList;

    public List<FollowListBean> getFollowList() {
        return followList;
    }

    public void setFollowList(List<FollowListBean> followList) {
        this.followList = followList;
    }
    public static class FollowListBean extends JsonSerializable {
        private long createTime;
        /**
         * UID and uid are independent ints, each with its own getter and setter, so a value set
         * through setUid is not visible through getUID.
         */
        private int UID;
        private int uid;
        private String nickName;
        private String avartar;
        private String description;
        private int userTypeCode;
        /**
         * Exposed as getVAuth/setVAuth, which JavaBeans introspection names property VAuth, not
         * vAuth, because the name after get starts with two capitals.
         */
        private int vAuth;
        /**
         * Starts true, so an entry built without calling setIsFollow reads as followed. The
         * accessor pair isIsFollow/setIsFollow makes the bean property name isFollow.
         */
        private boolean isFollow = true;

        private String userTypeName;

        /**
         * The explicit null matches the field default. Both lists stay null until their setters
         * run, so readers must handle null.
         */
        private List<UserRoleInfoBean.UserBadgeListBean> userBadgeList = null;
        private List<UserRoleInfoBean.UserRoleListBean> userRoleList = null;

        public String getAvartar() {
            return avartar;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public String getNickName() {
            return nickName;
        }

        public int getUID() {
            return UID;
        }

        public int getUid() {
            return uid;
        }

        public List<UserRoleInfoBean.UserBadgeListBean> getUserBadgeList() {
            return userBadgeList;
        }

        public List<UserRoleInfoBean.UserRoleListBean> getUserRoleList() {
            return userRoleList;
        }

        public int getUserTypeCode() {
            return userTypeCode;
        }

        public String getUserTypeName() {
            return userTypeName;
        }

        public int getVAuth() {
            return vAuth;
        }

        public boolean isIsFollow() {
            return isFollow;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIsFollow(boolean followFriend) {
            isFollow = followFriend;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserBadgeList(List<UserRoleInfoBean.UserBadgeListBean> userBadgeList) {
            this.userBadgeList = userBadgeList;
        }

        public void setUserRoleList(List<UserRoleInfoBean.UserRoleListBean> userRoleList) {
            this.userRoleList = userRoleList;
        }

        public void setUserTypeCode(int userTypeCode) {
            this.userTypeCode = userTypeCode;
        }

        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }

        public void setVAuth(int VAuth) {
            this.vAuth = VAuth;
        }
    }
}
