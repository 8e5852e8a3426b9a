/*
 * Plain data holder pairing a string article id with its content, plus a boxed id; it has the same
 * shape as SubscribeArticle but is a separate type.
 */
package com.zenlavex.common.db.dao;

public class NewArticle {
    private Long id; // id主键
    private String articleId; // 文章ID
    /**
     * Stored as one String, with no size limit or format check applied here.
     */
    private String articleContent; // 文章内容

    public NewArticle(Long id, String articleId, String articleContent) {
        this.id = id;
        this.articleId = articleId;
        this.articleContent = articleContent;
    }

    public NewArticle() {
    }


    public String getArticleContent() {
        return articleContent;
    }


    public String getArticleId() {
        return articleId;
    }


    public Long getId() {
        return id;
    }


    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }


    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }


    public void setId(Long id) {
        this.id = id;
    }
}
