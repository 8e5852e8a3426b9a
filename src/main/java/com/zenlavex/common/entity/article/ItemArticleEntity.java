/*
 * Holds one article row for a list: title, author name and avatar, image URL, type, collected
 * count and publish time, plus follow, recommend and stick flags. Each field is private, and its
 * getter and setter pass the value through unchanged. A row whose fields were never set reads
 * nulls, zeros and false.
 */
package com.zenlavex.common.entity.article;

import com.zenlavex.basic.util.JsonSerializable;

public class ItemArticleEntity extends JsonSerializable {

    private String articleAuthor;
    private String articleAuthorAvatar;
    private String articleTitle;
    /**
     * A plain int with no bounds check, so any value passed to the setter, even a negative one, is
     * kept.
     */
    private int collectedCount;
    private boolean follow;
    private int id;
    private String imageUrl;
    /**
     * A long held next to the separate timeStr text, and neither is computed from the other.
     * Changing publishTime therefore leaves timeStr showing the old value.
     */
    private long publishTime;
    /**
     * recommend and stick are independent flags. Both may be true at once, and the class gives
     * them no order or priority.
     */
    private boolean recommend;
    private boolean stick;
    private String timeStr;
    private String type;

    public String getArticleAuthor() {
        return articleAuthor;
    }

    public String getArticleAuthorAvatar() {
        return articleAuthorAvatar;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public int getCollectedCount() {
        return collectedCount;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getType() {
        return type;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isStick() {
        return stick;
    }

    public void setArticleAuthor(String articleAuthor) {
        this.articleAuthor = articleAuthor;
    }

    public void setArticleAuthorAvatar(String articleAuthorAvatar) {
        this.articleAuthorAvatar = articleAuthorAvatar;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setCollectedCount(int collectedCount) {
        this.collectedCount = collectedCount;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setStick(boolean stick) {
        this.stick = stick;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setType(String type) {
        this.type = type;
    }
}
