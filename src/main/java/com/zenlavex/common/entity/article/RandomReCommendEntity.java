/*
 * Carries a list of recommended authors. Each is a RecommendAuthorsBean of ids, display strings,
 * flags, and role and badge lists whose element types come from UserRoleInfoBean. Data moves only
 * through getters and setters, and nothing is computed or validated. Lists are stored and returned
 * by reference, and unset fields read as null, 0 or false.
 */
package com.zenlavex.common.entity.article;

import com.zenlavex.common.entity.user.UserRoleInfoBean;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class RandomReCommendEntity extends JsonSerializable {

    /**
     * Null until setRecommendAuthors runs, so callers iterating it must handle null as well as an
     * empty list.
     */
    private List<RecommendAuthorsBean> recommendAuthors;

    public List<RecommendAuthorsBean> getRecommendAuthors() {
        return recommendAuthors;
    }

    public void setRecommendAuthors(List<RecommendAuthorsBean> recommendAuthors) {
        this.recommendAuthors = recommendAuthors;
    }

    /**
     * Nested per-author bean that, like its outer class, extends JsonSerializable.
     */
    public static class RecommendAuthorsBean extends JsonSerializable {

        /**
         * UID and authorId are separate ints with no link enforced between them. Both read 0 when
         * unset, which a caller cannot tell apart from a stored 0.
         */
        private int UID;
        private int authorId;
        private String avartar;
        private String custom_role;
        /**
         * The accessors isSub and setSub name the bean property sub, not isSub. Name-based lookups
         * therefore see sub, while the field keeps the is prefix.
         */
        private boolean isSub;
        private String nickName;
        private String recommendInfo;
        private int type;
        /**
         * These two ints are independent fields, each read and written only through its own
         * accessors. Neither is derived from the other, and nothing here chooses between them.
         */
        private int user2019AuthorRole;
        private int user2020AuthorRole;
        private String user_identity;
        /**
         * The badge and role lists are typed by nested classes of UserRoleInfoBean and stored as
         * given. Null and an empty list are distinct states to a caller.
         */
        private List<UserRoleInfoBean.UserBadgeListBean> userBadgeList;
        private List<UserRoleInfoBean.UserRoleListBean> userRoleList;

        public int getAuthorId() {
            return authorId;
        }

        public String getAvartar() {
            return avartar;
        }

        public String getCustom_role() {
            return custom_role;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRecommendInfo() {
            return recommendInfo;
        }

        public int getType() {
            return type;
        }

        public int getUID() {
            return UID;
        }

        public int getUser2019AuthorRole() {
            return user2019AuthorRole;
        }

        public int getUser2020AuthorRole() {
            return user2020AuthorRole;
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

        public boolean isSub() {
            return isSub;
        }

        public void setAuthorId(int authorId) {
            this.authorId = authorId;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public void setCustom_role(String custom_role) {
            this.custom_role = custom_role;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRecommendInfo(String recommendInfo) {
            this.recommendInfo = recommendInfo;
        }

        public void setSub(boolean sub) {
            isSub = sub;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setUser2019AuthorRole(int user2019AuthorRole) {
            this.user2019AuthorRole = user2019AuthorRole;
        }

        public void setUser2020AuthorRole(int user2020AuthorRole) {
            this.user2020AuthorRole = user2020AuthorRole;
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
