/*
 * Carries a list of reader entries. Each entry has avatar and nickname strings, two id fields, a
 * badge list, a role list and an identity string. Both classes are plain holders with getters and
 * setters and no logic.
 */
package com.zenlavex.common.entity.user;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class ReaderListEntity extends JsonSerializable {


    private List<ReadersBean> readers;

    public List<ReadersBean> getReaders() {
        return readers;
    }

    public void setReaders(List<ReadersBean> readers) {
        this.readers = readers;
    }

    public static class ReadersBean extends JsonSerializable {

        private String avartar;
        private String nickName;
        /**
         * UID and uid are two separate fields because Java names are case-sensitive. Nothing here
         * copies one into the other, so callers must know which one was filled.
         */
        private int UID;
        private int uid;
        /**
         * Here the simple name UserRoleInfoBean resolves to the same-package class, because this
         * file declares no nested class of that name, unlike PersonPageEntity.
         */
        private List<UserRoleInfoBean.UserBadgeListBean> userBadgeList;
        private List<UserRoleInfoBean.UserRoleListBean> userRoleList;
        private String user_identity;

        public String getAvartar() {
            return avartar;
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

        public String getUser_identity() {
            return user_identity;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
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

        public void setUser_identity(String user_identity) {
            this.user_identity = user_identity;
        }
    }
}
