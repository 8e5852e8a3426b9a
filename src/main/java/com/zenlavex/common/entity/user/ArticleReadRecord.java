/*
 * Holds the fields of one article together with a view count and a view time, each exposed through
 * a plain getter and setter. Values are neither checked nor derived, and unset fields read as 0,
 * 0L or null.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.basic.util.JsonSerializable;

public class ArticleReadRecord extends JsonSerializable {

    private String articleCoverImage;
    private int articleId;
    private String articleTitle;
    private String articleType;
    private String authorName;
    /**
     * publishTime is kept as a String here, while viewedTime is a long; this class converts
     * between neither form.
     */
    private String publishTime;
    /**
     * Takes any int with no lower bound, so a negative count is stored as given.
     */
    private int viewedCount;
    private long viewedTime;

    public String getArticleCoverImage() {
        return articleCoverImage;
    }

    public int getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleType() {
        return articleType;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getViewedCount() {
        return viewedCount;
    }


    /**
     * Returns the long exactly as set, or 0L if setViewedTime was never called.
     */
    public long getViewedTime() {
        return viewedTime;
    }

    public void setArticleCoverImage(String articleCoverImage) {
        this.articleCoverImage = articleCoverImage;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setViewedCount(int viewedCount) {
        this.viewedCount = viewedCount;
    }

    public void setViewedTime(long viewedTime) {
        this.viewedTime = viewedTime;
    }
}
