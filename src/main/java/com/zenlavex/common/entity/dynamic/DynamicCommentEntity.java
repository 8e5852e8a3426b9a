/*
 * One top-level comment under a dynamic, used as an expandable group row in the adapter. It
 * reports item type 0 and level 0, and isExpanded is fixed at true. replyList holds the parsed
 * replies; the inherited sub-item list from AbstractExpandableItem is a separate list that nothing
 * here fills. Unlike CommentReplyEntity, it does not extend JsonSerializable.
 */
package com.zenlavex.common.entity.dynamic;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.zenlavex.common.entity.user.UserTagBean;

import java.util.List;

/**
 * 动态评论，回复列表在replyList中，列表中的子项为回复(CommentReplyEntity)与展开更多
 */
public class DynamicCommentEntity extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {

    private int id;
    private int uid;
    /**
     * Read from the JSON keys UName and UAvatar, the same author keys that CommentReplyEntity
     * uses.
     */
    @SerializedName("UName")
    private String uName;
    @SerializedName("UAvatar")
    private String uAvatar;
    private List<UserTagBean> tags;
    private String content;
    private String publishTime;
    private String ipAddress;
    private int praiseCount;
    private boolean isPraise;
    /**
     * Returned as stored, and not linked by any code here to the inherited sub-item list.
     */
    private List<CommentReplyEntity> replyList;

    // 0为评论
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Always true: the list already holds the replies after their comment, so expandAll must not
     * insert them a second time.
     */
    @Override
    public boolean isExpanded() {
        return true;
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
     * The praise count and flag are the only mutable fields, so a like updates the row in place.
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

    public List<CommentReplyEntity> getReplyList() {
        return replyList;
    }
}
