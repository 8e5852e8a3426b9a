/*
 * Acts as the list row that follows a comment's replies and offers to show more. It reports a
 * fixed item type so a multi-item adapter can choose its layout. The row keeps the parent comment,
 * a cached list of replies, and flags for loading, folding and whether all replies are loaded. It
 * also keeps a count of how many more can be shown.
 */
package com.zenlavex.dynamic.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.dynamic.CommentReplyEntity;
import com.zenlavex.common.entity.dynamic.DynamicCommentEntity;

import java.util.ArrayList;
import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class MoreReplyBean extends JsonSerializable implements MultiItemEntity {

    private DynamicCommentEntity mCommentEntity;

    /**
     * Public and without accessors, so callers read and write it directly. It starts false, like
     * the other flags.
     */
    public boolean isLoading = false;

    private boolean isFold = false;

    private boolean isLoadedAllData = false;

    private int showMoreSize = 0;

    /**
     * Created empty with the object, so getCacheReplyList never returns null.
     */
    private List<CommentReplyEntity> mReplyEntities = new ArrayList<>();

    @Override
    public int getItemType() {
        // Returns the same constant for every instance, so all of these rows share one view type
        // in the adapter.
        return Type.CommentsView.ITEM_MORE;
    }

    /**
     * Returns the live list rather than a copy, so replies a caller adds or removes stay in this
     * object's cache.
     */
    public List<CommentReplyEntity> getCacheReplyList() {
        return mReplyEntities;
    }

    public DynamicCommentEntity getCommentEntity() {
        return mCommentEntity;
    }

    public int getShowMoreSize() {
        return showMoreSize;
    }

    public boolean isFold() {
        return isFold;
    }

    public boolean isLoadedAllData() {
        return isLoadedAllData;
    }

    public void setCommentEntity(DynamicCommentEntity commentEntity) {
        this.mCommentEntity = commentEntity;
    }


    public void setFold(boolean fold) {
        isFold = fold;
    }

    public void setLoadedAllData(boolean loadedAllData) {
        isLoadedAllData = loadedAllData;
    }

    /**
     * Starts at 0 until set; the value is only stored and returned here, with no check on range.
     */
    public void setShowMoreSize(int showMoreSize) {
        this.showMoreSize = showMoreSize;
    }
}
