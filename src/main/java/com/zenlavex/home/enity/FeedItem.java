/*
 * An immutable list row for a multi-type adapter that holds an item type plus two payloads, an
 * article and a list of recommended authors. Which payload a row uses is left to the code that
 * reads its type.
 */
package com.zenlavex.home.enity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.common.entity.article.UserFollowArticleListEntity;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;

import java.util.List;

/**
 * 关注列表的条目：65281为关注作者的文章，65282为推荐作者
 */
public class FeedItem implements MultiItemEntity {

    private final int itemType;
    private final UserFollowArticleListEntity.ArticalListBean article;
    private final List<RecommendAuthorEntity> recommendAuthors;

    /**
     * The references are stored as given, so the authors list stays shared with the caller.
     */
    public FeedItem(int itemType, UserFollowArticleListEntity.ArticalListBean article, List<RecommendAuthorEntity> recommendAuthors) {
        this.itemType = itemType;
        this.article = article;
        this.recommendAuthors = recommendAuthors;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public UserFollowArticleListEntity.ArticalListBean getArticle() {
        return article;
    }

    public List<RecommendAuthorEntity> getRecommendAuthors() {
        return recommendAuthors;
    }
}
