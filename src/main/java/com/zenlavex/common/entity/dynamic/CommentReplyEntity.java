/*
 * One reply under a comment, used as a row in a multi-type list where getItemType fixes it at 1,
 * apart from comment rows at 0. It carries author fields, tags, text, publish time and an
 * ipAddress string. The praise count and flag are the only fields with setters, so a like can be
 * changed in place.
 */
package com.zenlavex.common.entity.dynamic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.zenlavex.basic.util.JsonSerializable;
import com.zenlavex.common.entity.user.UserTagBean;

import java.util.List;

/**
 * 动态评论的回复，replyId大于0时为回复某条回复，replyName为被回复人
 */
public class CommentReplyEntity extends JsonSerializable implements MultiItemEntity {

    private int id;
    private int uid;
    @SerializedName("UName")
    private String uName;
    /**
     * Read from the JSON key UAvatar, for the same reason.
     */
    @SerializedName("UAvatar")
    private String uAvatar;
    private List<UserTagBean> tags;
    private String content;
    private String publishTime;
    private String ipAddress;
    private int praiseCount;
    /**
     * Exposed as isIsPraise and setIsPraise, the bean names derived from a field called isPraise.
     */
    private boolean isPraise;
    private int replyId;
    private String replyName;

    // 1为回复
    @Override
    public int getItemType() {
        return 1;
    }

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getUName() {
        return uName;
    }

    public String getUAvatar() {
        return uAvatar;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public String getContent() {
        return content;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Together with setIsPraise, this is the only mutation the class allows.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isIsPraise() {
        return isPraise;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public int getReplyId() {
        return replyId;
    }

    public String getReplyName() {
        return replyName;
    }
}
