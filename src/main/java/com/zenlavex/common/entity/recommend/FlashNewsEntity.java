/*
 * Holds one flash news item: title, content, date, importance flag, source name and link, praise
 * and share counts, share data, and a list of following items. Only the two counters have setters,
 * so a praise or share can be reflected on the object while the rest stays as filled. Each
 * following item is a NextFlashNewsEntity with only an id, title and createTime.
 */
package com.zenlavex.common.entity.recommend;

import com.zenlavex.basic.util.JsonSerializable;
import com.zenlavex.common.entity.other.ShareDataEntity;

import java.util.List;

/**
 * 快讯详情，nextFlashNews为后续快讯
 */
public class FlashNewsEntity extends JsonSerializable {

    private int id;
    private String title;
    private String content;
    /**
     * date is a String here, while NextFlashNewsEntity carries a createTime String instead; both
     * stay as text.
     */
    private String date;
    private boolean important;
    private String sourceName;
    private String sourceUrl;
    private int praisedCount;
    private int sharedCount;
    private ShareDataEntity shareMetadata;
    private List<NextFlashNewsEntity> nextFlashNews;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public boolean isImportant() {
        return important;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public int getPraisedCount() {
        return praisedCount;
    }

    /**
     * Replaces the count outright, so the caller computes the new value, such as 9 becoming 10
     * after one praise.
     */
    public void setPraisedCount(int praisedCount) {
        this.praisedCount = praisedCount;
    }

    public int getSharedCount() {
        return sharedCount;
    }

    public void setSharedCount(int sharedCount) {
        this.sharedCount = sharedCount;
    }

    public ShareDataEntity getShareMetadata() {
        return shareMetadata;
    }

    /**
     * nextFlashNews has no initializer, so it is null unless filled; check it before iterating.
     */
    public List<NextFlashNewsEntity> getNextFlashNews() {
        return nextFlashNews;
    }

    public static class NextFlashNewsEntity extends JsonSerializable {
        private int id;
        private String title;
        private String createTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
