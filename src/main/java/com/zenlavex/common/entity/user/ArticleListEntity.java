/*
 * Holds a list of article records, each an ArticalsBean of plain fields with a getter and a
 * setter. The outer object only stores the list reference it is given and returns that same
 * reference. No logic links one field to another, and all values keep their Java defaults until
 * set. Both classes extend JsonSerializable.
 */
package com.zenlavex.common.entity.user;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class ArticleListEntity extends JsonSerializable {
    /**
     * Null until setArticals is called; callers must tell null apart from an empty list
     * themselves.
     */
    private List<ArticalsBean> articals;

    /**
     * Hands back the same list instance, so changes to it are changes to this object.
     */
    public List<ArticalsBean> getArticals() {
        return articals;
    }

    public void setArticals(List<ArticalsBean> articals) {
        this.articals = articals;
    }

    public static class ArticalsBean extends JsonSerializable {
        /**
         * The field is named cName, while its accessors are getCName and setCName.
         */
        private String cName;
        private int clickCount;
        private String clickCountStr;
        private int id;
        private String image;
        /**
         * isRecommend is an int, whereas isSub next to it is a boolean, so the two flags are read
         * differently.
         */
        private int isRecommend;
        private boolean isSub;
        private String link;
        /**
         * publishTime and publishTimeStr are set independently; neither setter fills in the other
         * field.
         */
        private long publishTime;
        private String publishTimeStr;
        private String title;
        private String type;


        public String getCName() {
            return cName;
        }

        public int getClickCount() {
            return clickCount;
        }

        public String getClickCountStr() {
            return clickCountStr;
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

        public long getPublishTime() {
            return publishTime;
        }

        public String getPublishTimeStr() {
            return publishTimeStr;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns the raw int; the "is" prefix does not make it a boolean, so callers compare the
         * number themselves, and an unset value reads as 0.
         */
        public int isIsRecommend() {
            return isRecommend;
        }

        public boolean isIsSub() {
            return isSub;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setIsSub(boolean isSub) {
            this.isSub = isSub;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setPublishTimeStr(String publishTimeStr) {
            this.publishTimeStr = publishTimeStr;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
