/*
 * A locally kept record of an article read, holding display fields plus reading progress and the
 * time of the last read. Identity rests on articleId alone, because equals and hashCode ignore
 * every other field. Two records of article 42 with progress 0.3 and 0.8 are therefore equal.
 * Adding the newer one to a HashSet that already holds the older one returns false and keeps the
 * older record.
 */
package com.zenlavex.common.entity.article;

import androidx.annotation.Nullable;

import com.zenlavex.basic.util.JsonSerializable;

public class ArticleReadLocalRecordEntity extends JsonSerializable {

    private String title;
    private String cover;
    private String articleType;
    private int articleId;
    private int authorId;
    private String authorName;
    /**
     * 阅读进度
     */
    private float readProgress;
    /**
     * 最后一次阅读时间
     */
    private long lastReadTime;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class, even with the same articleId.
        if (obj == null || getClass() != obj.getClass()) return false;
        ArticleReadLocalRecordEntity that = (ArticleReadLocalRecordEntity) obj;
        return articleId == that.articleId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, consistent with equals comparing only articleId.
        return articleId;
    }

    public int getArticleId() {
        return articleId;
    }

    public String getArticleType() {
        return articleType;
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCover() {
        return cover;
    }

    public long getLastReadTime() {
        return lastReadTime;
    }

    public float getReadProgress() {
        return readProgress;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLastReadTime(long lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public void setReadProgress(float readProgress) {
        this.readProgress = readProgress;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
