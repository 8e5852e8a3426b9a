/*
 * One article comment or reply for an expandable multi-type list adapter. parentCommentId decides
 * both the item type and the level reported to the adapter, and isExpanded is fixed to true. The
 * remaining fields hold author, content, praise and label data filled through setters. Replies are
 * kept in their own list field.
 */
package com.zenlavex.common.entity.article;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.common.entity.user.UserRoleInfoBean;
import com.zenlavex.common.entity.user.UserTagBean;

import java.util.List;

public class ArticleCommentEntity extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {


    private int id;
    private int uid;
    private String nickName;
    private String ip;
    private String location;
    private int commentHost;
    private String content;
    /**
     * The only input to getItemType and getLevel. Any value above 0 marks this entry as a reply,
     * while 0 or a negative value marks it top-level.
     */
    private int parentCommentId;
    private String replyToNickName;
    private int replyToUid;
    private String publishTime;
    private int praiseCount;

    private String avatar;
    /**
     * praised and praiseCount are independent, and setPraised does not adjust the count, so a
     * caller toggling a praise must update both.
     */
    private boolean praised;
    private List<UserTagBean> tags;
    private List<UserRoleInfoBean.UserRoleListBean> roles;
    private List<UserRoleInfoBean.UserBadgeListBean> badges;
    /**
     * Held apart from the sub-item list of the expandable base class; nothing in this class moves
     * replies into that list.
     */
    private List<CommentReplyEntity> replies;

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

    // 1 for a reply, 0 for a top-level comment
    @Override
    public int getItemType() {
        return parentCommentId > 0 ? 1 : 0;
    }

    /**
     * Mirrors getItemType. A reply with parentCommentId 5 reports level 0, and a top-level comment
     * with parentCommentId 0 reports -1, so the two kinds always fall on different levels.
     */
    @Override
    public int getLevel() {
        return parentCommentId > 0 ? 0 : -1;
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

    public List<CommentReplyEntity> getReplies() {
        return replies;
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

    /**
     * Always true, ignoring whatever expansion state the base class stores, so every comment is
     * treated as expanded regardless of earlier expand or collapse calls.
     */
    @Override
    public boolean isExpanded() {
        return true;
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

    public void setReplies(List<CommentReplyEntity> replies) {
        this.replies = replies;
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
