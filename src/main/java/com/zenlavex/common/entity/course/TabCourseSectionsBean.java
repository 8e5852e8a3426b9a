/*
 * Describes one section of a tab page for a multi-type list adapter. The section's layout kind is
 * an int from ItemType, returned through getItemType() as MultiItemEntity requires, and its
 * content is a generic list of items plus title, description, icon and jump fields. The nested
 * BannerBean, LiveBean, CourseBean and KingKongBean are plain item classes that can serve as T,
 * but nothing in this file binds a given item class to a given type value. A section can be filled
 * field by field after the no-arg constructor, or built with the two-argument constructor from a
 * type and an item list.
 */
package com.zenlavex.common.entity.course;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class TabCourseSectionsBean<T> extends JsonSerializable implements MultiItemEntity {

    /**
     * The field is public and is read by both getType() and getItemType(), so assigning it
     * directly changes which view type the adapter sees without going through setType.
     */
    @ItemType
    public int type;
    public String desc;
    public String iconUrl;
    /**
     * Generic type arguments are erased at runtime, so whatever fills this list from JSON needs
     * the full parameterized section type to produce real T instances.
     */
    public List<T> items;
    /**
     * jupmTitle and jupmUrl keep the same spelling in their getters and setters, and both stay
     * null until set.
     */
    public String jupmTitle;
    public String jupmUrl;
    /**
     * An int with no constants defined here, 0 when unset; it is independent of the playType field
     * inside LiveBean.
     */
    public int playType;
    public String title;

    /**
     * Leaves type at 0, which matches none of the ItemType values (1 to 7), until setType is
     * called or the field is assigned.
     */
    public TabCourseSectionsBean() {
    }

    /**
     * Sets only type and items: title, desc, iconUrl and the jump fields stay null and playType
     * stays 0. The list reference is kept, not copied, so later changes to it show in the section.
     */
    public TabCourseSectionsBean(@ItemType int type, List<T> items) {
        this.type = type;
        this.items = items;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * MultiItemEntity hook that the adapter calls for each item to choose a layout; it returns the
     * same type field as getType().
     */
    @Override
    public int getItemType() {
        return type;
    }

    public List<T> getItems() {
        return items;
    }

    public String getJupmTitle() {
        return jupmTitle;
    }

    public String getJupmUrl() {
        return jupmUrl;
    }

    public int getPlayType() {
        return playType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setJupmTitle(String jupmTitle) {
        this.jupmTitle = jupmTitle;
    }

    public void setJupmUrl(String jupmUrl) {
        this.jupmUrl = jupmUrl;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(@ItemType int type) {
        this.type = type;
    }

    /**
     * Marker annotation with SOURCE retention. It is dropped at compile time and carries no
     * value-list check, so it documents intent but restricts nothing: setType(9) compiles, and
     * getItemType() then returns 9. The constants are implicitly public static final ints, 1
     * through 7, used as ItemType.MODULE_A and so on.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType{

        /**
         * module A 类型
         */
        int MODULE_A = 1;

        /**
         * module B 类型
         */
        int MODULE_B = 2;

        /**
         * module C 类型
         */
        int MODULE_C = 3;

        /**
         * module D 类型
         */
        int MODULE_D = 4;

        /**
         * banner 类型
         */
        int BANNERS = 5;

        /**
         * KingKong 类型
         */
        int KING_KONG = 6;

        /**
         * lives 类型
         */
        int LIVES = 7;
    }

    /**
     * Item with an image URL, a name and a page URL. Unlike the section class, it does not extend
     * JsonSerializable.
     */
    public static class BannerBean{

        private String imgUrl;
        private String name;
        private String pageURL;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getPageURL() {
            return pageURL;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPageURL(String pageURL) {
            this.pageURL = pageURL;
        }
    }

    /**
     * Live item whose times are stored both as longs and as separate preformatted strings
     * (startTimeStr, startTimeDes). Each is set on its own, so nothing keeps the strings in step
     * with startTime or endTime.
     */
    public static class LiveBean{

        private long afterLiveTime;
        private int courseId;
        private int courseType;
        private long endTime;
        private int liveState;
        private String name;
        private int playType;
        private long startTime;
        private String startTimeDes;
        private String startTimeStr;
        private String targetUrl;
        private String url;
        private boolean isCanEnter;
        private long entryTime;

        public long getAfterLiveTime() {
            return afterLiveTime;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getCourseType() {
            return courseType;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getLiveState() {
            return liveState;
        }

        public String getName() {
            return name;
        }

        public int getPlayType() {
            return playType;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getStartTimeDes() {
            return startTimeDes;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setAfterLiveTime(long afterLiveTime) {
            this.afterLiveTime = afterLiveTime;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setLiveState(int liveState) {
            this.liveState = liveState;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStartTimeDes(String startTimeDes) {
            this.startTimeDes = startTimeDes;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * Course item that carries price twice, as coursePrice (a string) and as price and
     * discountPrice (ints). Each is set independently, with no conversion or consistency check
     * between them.
     */
    public static class CourseBean {

        private String courseImage;
        private String courseName;
        private String coursePrice;
        private String courseUrl;
        private int difficulty;
        private int discountPrice;
        private String image;
        private String introduce;
        private int pcode1;
        private String pname;
        private int price;
        private String shortDesc;
        private String shortName;
        private String spuUrl;
        private String tutorAvatar;
        private String tutorName;
        private String tutorTitle;

        public String getCourseImage() {
            return courseImage;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public String getCourseUrl() {
            return courseUrl;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public String getImage() {
            return image;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getPcode1() {
            return pcode1;
        }

        public String getPname() {
            return pname;
        }

        public int getPrice() {
            return price;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public String getShortName() {
            return shortName;
        }

        public String getSpuUrl() {
            return spuUrl;
        }

        public String getTutorAvatar() {
            return tutorAvatar;
        }

        public String getTutorName() {
            return tutorName;
        }

        public String getTutorTitle() {
            return tutorTitle;
        }

        public void setCourseImage(String courseImage) {
            this.courseImage = courseImage;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCoursePrice(String coursePrice) {
            this.coursePrice = coursePrice;
        }

        public void setCourseUrl(String courseUrl) {
            this.courseUrl = courseUrl;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setPcode1(int pcode1) {
            this.pcode1 = pcode1;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setShortDesc(String shortDesc) {
            this.shortDesc = shortDesc;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setSpuUrl(String spuUrl) {
            this.spuUrl = spuUrl;
        }

        public void setTutorAvatar(String tutorAvatar) {
            this.tutorAvatar = tutorAvatar;
        }

        public void setTutorName(String tutorName) {
            this.tutorName = tutorName;
        }

        public void setTutorTitle(String tutorTitle) {
            this.tutorTitle = tutorTitle;
        }
    }

    /**
     * Item of four plain strings (image URL, page URL, tag, title), each null until set.
     */
    public static class KingKongBean {

        private String imageURL;
        private String pageUrl;
        private String tag;
        private String title;

        public String getImageURL() {
            return imageURL;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public void setImageURL(String imageURL) {
            this.imageURL = imageURL;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
