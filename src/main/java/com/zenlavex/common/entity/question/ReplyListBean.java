/*
 * Holds one entry of a reply list: ids, reply text, author fields, the reply2 target fields, tags,
 * times and flags. QuestionTransferEntity uses it as the element type of both replyInfo and
 * reply2replyInfo. It extends JsonSerializable and also implements java.io.Serializable, and its
 * accessors cover only part of the fields.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.common.entity.user.UserTagBean;

import java.io.Serializable;
import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 评论列表
 */
public class ReplyListBean extends JsonSerializable implements Serializable{

    /**
     * commentId, id and reply2replyId are independent ints; nothing here checks that they refer to
     * existing records.
     */
    private int commentId;
    private int id;
    private String reply;
    private int uid;
    /**
     * uid and UID differ only by case; getUid and setUid reach only the lowercase uid.
     */
    private int UID;
    private int reply2replyId;
    private int state;
    private String reply2UName;
    /**
     * Stored apart from the long createTime; setting one leaves the other unchanged.
     */
    private String createTimeStr;
    private String UName;
    private String UAvatar;
    private int reply2Uid;
    /**
     * isIsDelete and setIsDelete both name the property isDelete, matching the field.
     */
    private boolean isDelete;
    /**
     * Stored and returned as the same reference, with no copy.
     */
    private List<UserTagBean> tags;
    private long createTime;
    private long modifyTime;
    private String UDep;
    private int UVAuth;

    private int userTypeCode;
    private String userTypeName;
    private int clientType;

    private int reply2UVAuth;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public void setTags(List<UserTagBean> tags) {
        this.tags = tags;
    }

    public String getUAvatar() {
        return UAvatar;
    }

    public void setUAvatar(String UAvatar) {
        this.UAvatar = UAvatar;
    }

    public String getUName() {
        return UName;
    }

    public void setUName(String UName) {
        this.UName = UName;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getReply2UName() {
        return reply2UName;
    }

    public void setReply2UName(String reply2UName) {
        this.reply2UName = reply2UName;
    }

    public int getReply2Uid() {
        return reply2Uid;
    }

    public void setReply2Uid(int reply2Uid) {
        this.reply2Uid = reply2Uid;
    }
}
