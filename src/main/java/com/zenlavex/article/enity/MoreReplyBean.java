/*
 * Holds the state of one "more replies" row under a comment: the parent comment, a cache of loaded
 * replies, how many replies to show, and loading, fold and all-loaded flags. getItemType always
 * returns Type.CommentsView.ITEM_MORE, so a multi-type adapter renders every instance with the
 * same row type.
 */
package com.zenlavex.article.enity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.article.ArticleCommentEntity;
import com.zenlavex.common.entity.article.CommentReplyEntity;

import java.util.ArrayList;
import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class MoreReplyBean extends JsonSerializable implements MultiItemEntity{
    /** ui 相关 */
    public  boolean isLoading = false;//是否正在加载
    private boolean isFold = false;//是否折叠
    private boolean isLoadedAllData = false;//是否加载了全部数据
    /**
     * Starts at 0 and changes only through setShowMoreSize; it is not derived from the size of the
     * cached reply list.
     */
    private int showMoreSize = 0;//显示回复的条数
    private ArticleCommentEntity mCommentEntity;//父评论实体信息
    /**
     * Starts empty rather than null, and getCacheReplyList hands out this same list, so changes
     * made through the returned list change this bean's cache.
     */
    private List<CommentReplyEntity> mReplyEntities = new ArrayList<>();//缓存的子回复列表

    public List<CommentReplyEntity> getCacheReplyList() {
        return mReplyEntities;
    }

    public ArticleCommentEntity getCommentEntity() {
        return mCommentEntity;
    }

    public void setCommentEntity(ArticleCommentEntity commentEntity) {
        mCommentEntity = commentEntity;
    }

    public int getShowMoreSize() {
        return showMoreSize;
    }

    public void setShowMoreSize(int showMoreSize) {
        this.showMoreSize = showMoreSize;
    }

    @Override
    public int getItemType() {
        return Type.CommentsView.ITEM_MORE;
    }

    public boolean isFold() {
        return isFold;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public boolean isLoadedAllData() {
        return isLoadedAllData;
    }

    public void setLoadedAllData(boolean loadedAllData) {
        isLoadedAllData = loadedAllData;
    }
}
