/*
 * Holds a followed-articles result: groups of ArticalListBean articles, recently active subscribed
 * authors, two counts, a text string and the isNewSub flag. Every field is public, so code can
 * bypass the getters and setters, which only read and assign. No method copies lists, checks
 * counts against list sizes or fills defaults, so unset objects are null and unset numbers are 0.
 */
package com.zenlavex.common.entity.article;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class UserFollowArticleListEntity extends JsonSerializable {

    /**
     * The getter isIsNewSub and the setter setIsNewSub both resolve to the bean property isNewSub,
     * which matches the field name.
     */
    public boolean isNewSub;
    public String subText;
    /**
     * todayArticleSize and updateSize are stored values, not computed from articalList. Nothing
     * recomputes them when the list changes.
     */
    public int todayArticleSize;
    public int updateSize;
    /**
     * The outer list holds groups, and each inner list holds articles. Either level may be null or
     * empty, so a nested loop must check both. For example, [[a, b], [c]] gives two groups with
     * three articles in all.
     */
    public List<List<ArticalListBean>> articalList;
    public List<NearlyActivitySubscribeAuthorsBean> nearlyActivitySubscribeAuthors;

    public List<List<ArticalListBean>> getArticalList() {
        return articalList;
    }

    public List<NearlyActivitySubscribeAuthorsBean> getNearlyActivitySubscribeAuthors() {
        return nearlyActivitySubscribeAuthors;
    }

    public String getSubText() {
        return subText;
    }

    public int getTodayArticleSize() {
        return todayArticleSize;
    }

    public int getUpdateSize() {
        return updateSize;
    }

    public boolean isIsNewSub() {
        return isNewSub;
    }

    public void setArticalList(List<List<ArticalListBean>> articalList) {
        this.articalList = articalList;
    }

    public void setIsNewSub(boolean isNewSub) {
        this.isNewSub = isNewSub;
    }

    public void setNearlyActivitySubscribeAuthors(List<NearlyActivitySubscribeAuthorsBean> nearlyActivitySubscribeAuthors) {
        this.nearlyActivitySubscribeAuthors = nearlyActivitySubscribeAuthors;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public void setTodayArticleSize(int todayArticleSize) {
        this.todayArticleSize = todayArticleSize;
    }

    public void setUpdateSize(int updateSize) {
        this.updateSize = updateSize;
    }

    /**
     * Article record whose public fields can be set directly or through setters. Each setter only
     * assigns, with no checks.
     */
    public static class ArticalListBean extends JsonSerializable{

        public String creator;
        /**
         * dataSource is an int and type is a String, and the class gives neither a fixed set of
         * values.
         */
        public int dataSource;
        public int id;
        public String title;
        public String link;
        public String image;
        /**
         * UID, UName and UAvatar are three separate fields. Setting one leaves the others
         * unchanged.
         */
        public int UID;
        public String UName;
        public String UAvatar;
        /**
         * dateTime, publishTimeStr and publishTime are set separately, so nothing keeps the two
         * text forms in step with the long value.
         */
        public String dateTime;
        public String publishTimeStr;
        public int readTime;
        public String type;
        /**
         * imageList sits beside the single image field. Both may be set at once or left null, and
         * this class does not choose between them.
         */
        public List<String> imageList;
        /**
         * Held as a long while readTime and the ids are ints, so a value too large for an int
         * still fits here.
         */
        public long publishTime;

        public String getCreator() {
            return creator;
        }

        public int getDataSource() {
            return dataSource;
        }

        public String getDateTime() {
            return dateTime;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public List<String> getImageList() {
            return imageList;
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

        public int getReadTime() {
            return readTime;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUAvatar() {
            return UAvatar;
        }

        public int getUID() {
            return UID;
        }

        public String getUName() {
            return UName;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setDataSource(int dataSource) {
            this.dataSource = dataSource;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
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

        public void setReadTime(int readTime) {
            this.readTime = readTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUAvatar(String UAvatar) {
            this.UAvatar = UAvatar;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }
    }

    /**
     * Small author record with public fields that, unlike ArticalListBean, does not extend
     * JsonSerializable. Its id field is the lowercase uid, while ArticalListBean uses UID.
     */
    public static class NearlyActivitySubscribeAuthorsBean {

        public String avatar;
        public String nickName;
        public int uid;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public int getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
