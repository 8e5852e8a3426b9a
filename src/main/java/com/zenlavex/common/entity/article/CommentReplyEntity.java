/*
 * Models one reply under a comment for display in a multi-type list. It implements the adapter
 * library's MultiItemEntity, and its getItemType reports a fixed type that the adapter uses to
 * pick a view. Besides the reply text and publish time, it carries the author's id, nickname,
 * avatar, location and ip, lists of badges, roles and tags, and the id and nickname of the user
 * being replied to. All other members are private fields with getters and setters that copy
 * nothing.
 */
package com.zenlavex.common.entity.article;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.common.entity.user.UserRoleInfoBean;
import com.zenlavex.common.entity.user.UserTagBean;

import java.util.List;

public class CommentReplyEntity implements MultiItemEntity {

    private String avatar;
    /**
     * badges, roles and tags stay null until set. Their getters return the stored lists
     * themselves, so callers iterating them must handle null.
     */
    private List<UserRoleInfoBean.UserBadgeListBean> badges;
    private int commentHost;
    private String content;
    private int id;
    private String ip;
    private String location;
    private String nickName;
    /**
     * Links this reply to the comment it sits under. The class itself never reads this value.
     */
    private int parentCommentId;
    private int praiseCount;
    private boolean praised;
    /**
     * Stored as text, unlike the long publish times of the article entities, so it is shown as
     * given rather than formatted here.
     */
    private String publishTime;
    /**
     * replyToNickName and replyToUid are set separately, and nothing keeps them about the same
     * user.
     */
    private String replyToNickName;
    private int replyToUid;
    private List<UserRoleInfoBean.UserRoleListBean> roles;
    private List<UserTagBean> tags;
    private int uid;

    public String getAvatar() {
        return avatar;
    }

    public List<UserRoleInfoBean.UserBadgeListBean> getBadges() {
        return badges;
    }

    public int getCommentHost() {
        return commentHost;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    /**
     * Always returns 1, whatever the field values, so every reply maps to the same adapter view
     * type. For the adapter to tell items apart, any other MultiItemEntity type mixed into the
     * same list must return a different number.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public String getLocation() {
        return location;
    }

    public String getNickName() {
        return nickName;
    }

    public int getParentCommentId() {
        return parentCommentId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getReplyToNickName() {
        return replyToNickName;
    }

    public int getReplyToUid() {
        return replyToUid;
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

    public boolean isPraised() {
        return praised;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBadges(List<UserRoleInfoBean.UserBadgeListBean> badges) {
        this.badges = badges;
    }

    public void setCommentHost(int commentHost) {
        this.commentHost = commentHost;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setParentCommentId(int parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setReplyToNickName(String replyToNickName) {
        this.replyToNickName = replyToNickName;
    }

    public void setReplyToUid(int replyToUid) {
        this.replyToUid = replyToUid;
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
