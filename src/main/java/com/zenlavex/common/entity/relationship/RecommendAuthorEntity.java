/*
 * Describes an author offered as a recommendation: uid, nickname, avatar, fan and post counts,
 * follow and new-author flags, a recommendation text, and lists of badges, roles and tags taken
 * from the user-info types. A separate selection flag sits beside these. It is independent of
 * follow, so setting one leaves the other unchanged.
 */
package com.zenlavex.common.entity.relationship;

import com.zenlavex.common.entity.user.UserRoleInfoBean;
import com.zenlavex.common.entity.user.UserTagBean;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class RecommendAuthorEntity extends JsonSerializable {
    private String avatar;
    /**
     * Badges and roles use nested types of UserRoleInfoBean, while tags use UserTagBean. All three
     * lists are stored and returned by reference and may be null if never set.
     */
    private List<UserRoleInfoBean.UserBadgeListBean> badges;
    /**
     * Counts are ints, so totals beyond Integer.MAX_VALUE cannot be held.
     */
    private int fansCount;
    private boolean follow;
    private boolean newAuthor;
    private String nickName;
    private int postedCount;
    private String recommendInfo;
    private List<UserRoleInfoBean.UserRoleListBean> roles;
    private List<UserTagBean> tags;
    private int uid;

    /**
     * The field is named isSelected, but its setter is setSelected and its getter is isSelected.
     * Field-based and accessor-based mappings therefore see different property names.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<UserRoleInfoBean.UserBadgeListBean> getBadges() {
        return badges;
    }

    public int getFansCount() {
        return fansCount;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPostedCount() {
        return postedCount;
    }

    public String getRecommendInfo() {
        return recommendInfo;
    }

    public List<UserRoleInfoBean.UserRoleListBean> getRoles() {
        return roles;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public int getUid() {
        return uid;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean isNewAuthor() {
        return newAuthor;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBadges(List<UserRoleInfoBean.UserBadgeListBean> badges) {
        this.badges = badges;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setNewAuthor(boolean newAuthor) {
        this.newAuthor = newAuthor;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPostedCount(int postedCount) {
        this.postedCount = postedCount;
    }

    public void setRecommendInfo(String recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public void setRoles(List<UserRoleInfoBean.UserRoleListBean> roles) {
        this.roles = roles;
    }

    public void setTags(List<UserTagBean> tags) {
        this.tags = tags;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
