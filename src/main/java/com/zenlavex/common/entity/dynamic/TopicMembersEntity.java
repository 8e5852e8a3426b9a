/*
 * Carries a list of topic members, each a UserBean holding profile text, avatar, counts, follow
 * state, tags, badges and roles. The outer class only stores and returns the list reference.
 * UserBean is a plain field holder with no logic. Neither copies the lists it is given or returns,
 * so callers share the same List instances.
 */
package com.zenlavex.common.entity.dynamic;

import com.zenlavex.common.entity.user.UserRoleInfoBean;
import com.zenlavex.common.entity.user.UserTagBean;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class TopicMembersEntity extends JsonSerializable {

    /**
     * Starts as null and stays null until setList is called, so readers must handle a missing list
     * as well as an empty one.
     */
    private List<UserBean> list;

    public List<UserBean> getList() {
        return list;
    }

    public void setList(List<UserBean> list) {
        this.list = list;
    }

    /**
     * Unlike the outer class, this nested type does not extend JsonSerializable. Being static, its
     * instances exist without an enclosing TopicMembersEntity.
     */
    public static class UserBean {
        /**
         * The accessors isIsFollow() and setIsFollow() name the JavaBeans property isFollow, which
         * matches this field's name, unlike the isFollow()/setFollow() pair in TopicEntity.
         */
        private boolean                                isFollow;
        private List<UserTagBean>                      tags;
        /**
         * Fields starting with two capitals, such as UAvatar and UName, keep that spelling as
         * JavaBeans property names, because getUAvatar decapitalizes to UAvatar rather than
         * uAvatar; renaming them changes the property.
         */
        private String                                 UAvatar;
        private String                                 UDesc;
        private int                                    UFollowCount;
        private String                                 UName;
        private int                                    UPraiseCount;
        private int                                    UViewCount;
        private int                                    uid;
        /**
         * Badge and role entries reuse the nested types of UserRoleInfoBean, so changes to those
         * types affect this bean as well.
         */
        private List<UserRoleInfoBean.UserBadgeListBean> userBadgeList;
        private List<UserRoleInfoBean.UserRoleListBean>  userRoleList;
        private int                                    userTypeCode;
        private String                                 userTypeName;

        public List<UserTagBean> getTags() {
            return tags;
        }

        public String getUAvatar() {
            return UAvatar;
        }

        public String getUDesc() {
            return UDesc;
        }

        public int getUFollowCount() {
            return UFollowCount;
        }

        public String getUName() {
            return UName;
        }

        public int getUPraiseCount() {
            return UPraiseCount;
        }

        public int getUViewCount() {
            return UViewCount;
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

        public boolean isIsFollow() {
            return isFollow;
        }

        public void setIsFollow(boolean follow) {
            isFollow = follow;
        }

        public void setTags(List<UserTagBean> tags) {
            this.tags = tags;
        }

        public void setUAvatar(String UAvatar) {
            this.UAvatar = UAvatar;
        }

        public void setUDesc(String UDesc) {
            this.UDesc = UDesc;
        }

        public void setUFollowCount(int UFollowCount) {
            this.UFollowCount = UFollowCount;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }

        public void setUPraiseCount(int UPraiseCount) {
            this.UPraiseCount = UPraiseCount;
        }

        public void setUViewCount(int UViewCount) {
            this.UViewCount = UViewCount;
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
    }
}
