/*
 * Plain data holder for an article history entry: article and author ids, title, author name, an
 * image reference, a time value and a read progress. It extends JsonSerializable and adds only
 * fields, two constructors and plain accessors.
 */
package com.zenlavex.common.db.dao;

import com.zenlavex.basic.util.JsonSerializable;

public class ArticleHistory extends JsonSerializable {
    /**
     * Boxed id can be null, and the no-arg constructor leaves it so; the primitive fields then
     * start at 0 and the strings at null.
     */
    private Long id;
    private int articleId;
    private String title;
    private String author;
    private int authorId;
    private String img;
    private long time;
    /**
     * A float with no range check here; the constructor and setReadProgress store whatever value
     * they receive, negative or above any expected maximum included.
     */
    private float readProgress;

    public ArticleHistory(Long id, int articleId, String title, String author,
                          int authorId, String img, long time, float readProgress) {
        this.id = id;
        this.articleId = articleId;
        this.title = title;
        this.author = author;
        this.authorId = authorId;
        this.img = img;
        this.time = time;
        this.readProgress = readProgress;
    }

    public ArticleHistory() {
    }

    public int getArticleId() {
        return articleId;
    }

    public String getAuthor() {
        return author;
    }

    public int getAuthorId() {
        return authorId;
    }

    public Long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public float getReadProgress() {
        return readProgress;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setReadProgress(float readProgress) {
        this.readProgress = readProgress;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
