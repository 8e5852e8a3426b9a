/*
 * Holds a list of favorited article records together with a separate favorite count. Each
 * FavoritesBean is a flat set of fields with plain accessors, and no method computes, checks or
 * links values. The list is stored and returned by reference, so the caller and this object share
 * one list. Both classes extend JsonSerializable.
 */
package com.zenlavex.common.entity.user;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class FavoriteArticlesEntity extends JsonSerializable {
    /**
     * favoriteCount is independent of favorites; a list of 3 entries with favoriteCount 20 is
     * stored as is, and neither setter adjusts the other.
     */
    private int favoriteCount;
    private List<FavoritesBean> favorites;


    public int getFavoriteCount() {
        return favoriteCount;
    }

    /**
     * Returns the stored list, not a copy; null until setFavorites is called.
     */
    public List<FavoritesBean> getFavorites() {
        return favorites;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    /**
     * Accepts any reference, including null or an empty list, with no check.
     */
    public void setFavorites(List<FavoritesBean> favorites) {
        this.favorites = favorites;
    }

    /**
     * Shares many field names with ArticalsBean but adds collectCount, creator, followedAuthor and
     * praiseCount, and keeps only a long publishTime with no string version.
     */
    public static class FavoritesBean extends JsonSerializable {
        private String cName;
        private int clickCount;
        private String clickCountStr;
        private int id;
        private String image;
        private String link;
        private int praiseCount;
        /**
         * publishTime is stored as a long and defaults to 0L when unset.
         */
        private long publishTime;
        private String title;
        private String type;
        private int collectCount;
        private String creator;
        /**
         * A boolean, so its getter is isFollowedAuthor, and an unset value reads as false.
         */
        private boolean followedAuthor;


        public String getCName() {
            return cName;
        }

        public int getClickCount() {
            return clickCount;
        }

        public String getClickCountStr() {
            return clickCountStr;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public String getCreator() {
            return creator;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns false until setFollowedAuthor(true) is called.
         */
        public boolean isFollowedAuthor() {
            return followedAuthor;
        }

        public void setCName(String cName) {
            this.cName = cName;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setFollowedAuthor(boolean followedAuthor) {
            this.followedAuthor = followedAuthor;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
