/*
 * Plain data holder pairing a string article id with its content and a boxed id. It mirrors
 * NewArticle field for field but is a separate type, so values move between the two only by
 * copying each field.
 */
package com.zenlavex.common.db.dao;

public class SubscribeArticle {
    private Long id; // id主键
    private String articleId; // 文章ID
    private String articleContent; // 文章内容

    public SubscribeArticle(Long id, String articleId, String articleContent) {
        this.id = id;
        this.articleId = articleId;
        this.articleContent = articleContent;
    }

    public SubscribeArticle() {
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
