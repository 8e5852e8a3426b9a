package com.zenlavex.common.db.dao;

/**
 * Plain data holder that caches one article's content together with the reader's position in it: a
 * scroll offset and a read progress. It keys the content by a string article id alongside the
 * boxed id.
 */
public class CacheArticle {
    private Long id; // id主键
    /**
     * A String here, unlike the int articleId in ArticleHistory, so matching entries across the
     * two types needs a conversion.
     */
    private String articleId; // 文章id
    private String articleContent; // 文章内容
    private int contentNowScrollY; // 内容当前滚动Y值
    /**
     * A second position value stored beside contentNowScrollY; the two are set independently, and
     * nothing here keeps them consistent with each other.
     */
    private float readProgress;

    public CacheArticle(Long id, String articleId, String articleContent,
                        int contentNowScrollY, float readProgress) {
        this.id = id;
        this.articleId = articleId;
        this.articleContent = articleContent;
        this.contentNowScrollY = contentNowScrollY;
        this.readProgress = readProgress;
    }

    public CacheArticle() {
    }


    public String getArticleContent() {
        return articleContent;
    }

    public String getArticleId() {
        return articleId;
    }

    public int getContentNowScrollY() {
        return contentNowScrollY;
    }

    public Long getId() {
        return id;
    }

    public float getReadProgress() {
        return readProgress;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }


    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }


    public void setContentNowScrollY(int contentNowScrollY) {
        this.contentNowScrollY = contentNowScrollY;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public void setReadProgress(float readProgress) {
        this.readProgress = readProgress;
    }


}
