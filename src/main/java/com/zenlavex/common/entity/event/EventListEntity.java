/*
 * Holds one page of event or news records as plain data: an outer object carries a long lastTime
 * plus a list of NewsBean items, and each NewsBean may carry an ExtendInfoBean with an address and
 * a start and end time. Each type is a set of private fields reached only through plain getters
 * and setters, with no checks, defaults or derived values, so whatever a caller stores comes back
 * unchanged. The outer class and NewsBean extend JsonSerializable, while ExtendInfoBean does not.
 * Numeric fields read as 0 and object fields as null until set.
 */
package com.zenlavex.common.entity.event;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * Container for the list; nothing ties lastTime to the items in news, so a caller that updates one
 * must set the other itself.
 */
public class EventListEntity  extends JsonSerializable {
    /**
     * Stays 0 until setLastTime runs; the class never reads it or compares it with any item's
     * createTime, updateTime or publishTime.
     */
    private long lastTime;
    /**
     * Null until setNews is called, so callers iterating it must check for null as well as for an
     * empty list.
     */
    private List<NewsBean> news;

    public long getLastTime() {
        return lastTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this entity.
     */
    public List<NewsBean> getNews() {
        return news;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * Keeps the caller's list reference as given; later changes the caller makes to that list show
     * up through getNews.
     */
    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    /**
     * One record in the list. Its fields cover several overlapping shapes: title, text and image
     * sit next to name, description and imgUrl, and link sits next to pageURL, targetUrl and
     * _event_url. No method here picks between them or fills one from another, so each must be
     * read on its own.
     */
    public static class NewsBean extends JsonSerializable {

        private int id;
        /**
         * uid and the upper-case UID declared further down are two separate ints: getUid and
         * setUid touch only this one, getUID and setUID only the other, so setting one leaves the
         * other at its old value.
         */
        private int uid;
        /**
         * One of four per-platform show counters (ios_show, pc_show, android_show, h5_show),
         * matched by four per-platform click counters. showCount and clickCount are stored apart
         * and never computed from them, so ios_show=3 and pc_show=2 still leave showCount at
         * whatever was set, 0 by default.
         */
        private int ios_show;
        private int activeState;
        private String text;
        private String title;
        private String image;
        /**
         * _event_date, _event_location, _event_expiration and _event_url are kept as free strings
         * with no parsing or format check here.
         */
        private String _event_date;
        private String _event_location;
        private int pc_show;
        private int android_click;
        private int cReadCount;
        private int state;
        private String link;
        private int android_show;
        private int h5_show;
        private int showCount;
        private int clickCount;
        private int adCategory;
        private int UID;
        /**
         * This string and _event_expiration_time just below are independent: setting the string
         * does not fill the long, which stays 0 until set_event_expiration_time is called.
         */
        private String _event_expiration;
        private long _event_expiration_time;
        private String _event_url;
        private int pc_click;
        private int h5_click;
        private int ios_click;
        /**
         * Null unless setExtendInfo is called, so reading its address or times needs a null check
         * first.
         */
        private ExtendInfoBean extendInfo;

        private String name;
        private String tag;
        private String type;
        private String description;
        private String imgUrl;
        private long createTime;
        private long updateTime;
        private String creator;
        private int targetId;
        private String pageURL;
        private int targetType;
        /**
         * clickCountStr and showCountStr are plain strings separate from the int clickCount and
         * showCount; setClickCount(5) leaves clickCountStr unchanged, null by default.
         */
        private String clickCountStr;
        private String showCountStr;
        private String targetUrl;
        private int collectCount;
        private int praiseCount;
        private int dislikeCount;
        private int shareCount;
        private int readTime;
        private int clientType;
        private int score;
        private int projectType;
        private int wordsCount;
        private int EditorPere;
        private int EditorChild;
        /**
         * tClickCount is separate from clickCount and from the per-platform click counters;
         * nothing here adds them together.
         */
        private int tClickCount;
        private int outCount;
        private String URole;
        private String UAvatar;
        private String loctionType;
        private String dataType;
        private String UName;
        private String publishTimeStr;
        /**
         * Separate from the single image and imgUrl strings; null until set, and no code here
         * copies image into it.
         */
        private List<String> imageList;
        /**
         * publishTime and publishTimeStr are stored apart; setPublishTime does not refresh
         * publishTimeStr, so the two can disagree if only one is set.
         */
        private long publishTime;

        public int getActiveState() {
            return activeState;
        }

        public int getAdCategory() {
            return adCategory;
        }

        /**
         * Returns adType, which is declared just below this getter rather than with the other
         * fields; like them it reads 0 until setAdType runs.
         */
        public int getAdType() {
            return adType;
        }

        private int adType;

        public int getAndroid_click() {
            return android_click;
        }

        public int getAndroid_show() {
            return android_show;
        }

        public int getCReadCount() {
            return cReadCount;
        }

        public int getClickCount() {
            return clickCount;
        }

        public int getH5_click() {
            return h5_click;
        }

        public int getH5_show() {
            return h5_show;
        }

        public int getId() {
            return id;
        }

        public int getIos_click() {
            return ios_click;
        }

        public int getIos_show() {
            return ios_show;
        }

        public String getLink() {
            return link;
        }

        public int getPc_click() {
            return pc_click;
        }

        public int getPc_show() {
            return pc_show;
        }

        public int getShowCount() {
            return showCount;
        }

        public int getState() {
            return state;
        }

        public int getUid() {
            return uid;
        }

        public String getImage() {
            return image;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String get_event_date() {
            return _event_date;
        }

        public String get_event_expiration() {
            return _event_expiration;
        }

        public long get_event_expiration_time() {
            return _event_expiration_time;
        }

        public String get_event_location() {
            return _event_location;
        }

        public String get_event_url() {
            return _event_url;
        }

        public ExtendInfoBean getExtendInfo() {
            return extendInfo;
        }

        /**
         * Reads the upper-case UID field, not uid; the two getters differ only in case.
         */
        public int getUID() {
            return UID;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getType() {
            return type;
        }

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getCreator() {
            return creator;
        }

        public int getTargetId() {
            return targetId;
        }

        public String getPageURL() {
            return pageURL;
        }

        public int getTargetType() {
            return targetType;
        }

        public String getClickCountStr() {
            return clickCountStr;
        }

        public String getShowCountStr() {
            return showCountStr;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getDislikeCount() {
            return dislikeCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public int getReadTime() {
            return readTime;
        }

        public int getClientType() {
            return clientType;
        }

        public int getScore() {
            return score;
        }

        public int getProjectType() {
            return projectType;
        }

        public int getWordsCount() {
            return wordsCount;
        }

        public int getEditorPere() {
            return EditorPere;
        }

        public int getEditorChild() {
            return EditorChild;
        }

        public String getURole() {
            return URole;
        }

        public String getUAvatar() {
            return UAvatar;
        }

        public String getLoctionType() {
            return loctionType;
        }

        public String getDataType() {
            return dataType;
        }

        public String getUName() {
            return UName;
        }

        public String getPublishTimeStr() {
            return publishTimeStr;
        }

        /**
         * Hands back the stored list itself, so changes made through it alter this record.
         */
        public List<String> getImageList() {
            return imageList;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public int getOutCount() {
            return outCount;
        }

        public int getTClickCount() {
            return tClickCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setIos_show(int ios_show) {
            this.ios_show = ios_show;
        }

        public void setActiveState(int activeState) {
            this.activeState = activeState;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void set_event_date(String _event_date) {
            this._event_date = _event_date;
        }

        public void set_event_location(String _event_location) {
            this._event_location = _event_location;
        }

        public void set_event_url(String _event_url) {
            this._event_url = _event_url;
        }

        public void setPc_show(int pc_show) {
            this.pc_show = pc_show;
        }

        public void setAndroid_click(int android_click) {
            this.android_click = android_click;
        }

        public void setCReadCount(int cReadCount) {
            this.cReadCount = cReadCount;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setAndroid_show(int android_show) {
            this.android_show = android_show;
        }

        public void setH5_show(int h5_show) {
            this.h5_show = h5_show;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setAdCategory(int adCategory) {
            this.adCategory = adCategory;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void set_event_expiration(String _event_expiration) {
            this._event_expiration = _event_expiration;
        }

        public void set_event_expiration_time(long _event_expiration_time) {
            this._event_expiration_time = _event_expiration_time;
        }

        public void setPc_click(int pc_click) {
            this.pc_click = pc_click;
        }

        public void setH5_click(int h5_click) {
            this.h5_click = h5_click;
        }

        public void setIos_click(int ios_click) {
            this.ios_click = ios_click;
        }

        public void setExtendInfo(ExtendInfoBean extendInfo) {
            this.extendInfo = extendInfo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public void setPageURL(String pageURL) {
            this.pageURL = pageURL;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public void setShowCountStr(String showCountStr) {
            this.showCountStr = showCountStr;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setDislikeCount(int dislikeCount) {
            this.dislikeCount = dislikeCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public void setReadTime(int readTime) {
            this.readTime = readTime;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setWordsCount(int wordsCount) {
            this.wordsCount = wordsCount;
        }

        /**
         * The parameter name differs in case from the field EditorPere, so the plain assignment
         * reaches the field without this; naming the parameter EditorPere would shadow the field
         * and leave it unchanged.
         */
        public void setEditorPere(int editorPere) {
            EditorPere = editorPere;
        }

        public void setEditorChild(int editorChild) {
            EditorChild = editorChild;
        }

        public void setURole(String URole) {
            this.URole = URole;
        }

        public void setUAvatar(String UAvatar) {
            this.UAvatar = UAvatar;
        }

        public void setLoctionType(String loctionType) {
            this.loctionType = loctionType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }

        public void setPublishTimeStr(String publishTimeStr) {
            this.publishTimeStr = publishTimeStr;
        }

        /**
         * Stores the given list reference without copying it.
         */
        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setOutCount(int outCount) {
            this.outCount = outCount;
        }

        public void setTClickCount(int tClickCount) {
            this.tClickCount = tClickCount;
        }

        /**
         * Holds extra details for one record: an address string and two long times. Unlike
         * NewsBean it does not extend JsonSerializable.
         */
        public static class ExtendInfoBean {

            private String activeAddress;
            /**
             * Both times read 0 until set; no code here checks that activeEndTime is after
             * activeStartTime, so an end before the start is kept as given.
             */
            private long activeEndTime;
            private long activeStartTime;

            public String getActiveAddress() {
                return activeAddress;
            }

            public long getActiveEndTime() {
                return activeEndTime;
            }

            public long getActiveStartTime() {
                return activeStartTime;
            }

            public void setActiveAddress(String activeAddress) {
                this.activeAddress = activeAddress;
            }

            public void setActiveEndTime(long activeEndTime) {
                this.activeEndTime = activeEndTime;
            }

            public void setActiveStartTime(long activeStartTime) {
                this.activeStartTime = activeStartTime;
            }
        }
    }
}
