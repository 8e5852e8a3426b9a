/*
 * Wraps a list of hot audio items. Each item is a HotNewsAudioListBean holding one item's ids,
 * title, link, images, audio reference, duration, counts, score, tag, author details and publish
 * time. The outer class only stores the list by reference and returns it as set, or null before
 * any set. Unlike the other entities here, the nested bean does not extend JsonSerializable; it is
 * a plain class with private fields and pass-through accessors.
 */
package com.zenlavex.common.entity.article;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class HotAudiosEntity extends JsonSerializable {

    private List<HotNewsAudioListBean> hotNewsAudioList;

    public List<HotNewsAudioListBean> getHotNewsAudioList() {
        return hotNewsAudioList;
    }

    public void setHotNewsAudioList(List<HotNewsAudioListBean> hotNewsAudioList) {
        this.hotNewsAudioList = hotNewsAudioList;
    }

    public static class HotNewsAudioListBean {
        private int id;
        private String type;
        /**
         * Reached through getCName and setCName, which capitalise the C differently from the field
         * name.
         */
        private String cName;
        private String title;
        private String link;
        private String creator;
        private String image;
        /**
         * A text reference to the audio, kept separate from the link and image fields. Nothing
         * here checks its form.
         */
        private String hotNewsAudio;
        /**
         * An int with no unit recorded in this class. It is stored and returned as given.
         */
        private int duration;
        /**
         * publishTimeStr and publishTime are separate fields, and setting one does not update the
         * other.
         */
        private String publishTimeStr;
        /**
         * Here clickCount is text, unlike the int clickCount in the article bean. clickCountStr
         * and the int tClickCount are further separate counts, and none is derived from another.
         */
        private String clickCount;
        private String clickCountStr;
        private int tClickCount;
        private int score;
        private String tag;
        /**
         * UID, UAvatar, URole and UName use upper-case field names, and their accessors keep that
         * case, as in getUID and getUName.
         */
        private int UID;
        private String UAvatar;
        private String URole;
        private String UName;
        private long publishTime;
        /**
         * image holds one picture while imageList holds a list. The two are set independently.
         */
        private List<String> imageList;

        public String getCName() {
            return cName;
        }

        public String getClickCount() {
            return clickCount;
        }

        public String getClickCountStr() {
            return clickCountStr;
        }

        public String getCreator() {
            return creator;
        }

        public int getDuration() {
            return duration;
        }

        public String getHotNewsAudio() {
            return hotNewsAudio;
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

        public int getScore() {
            return score;
        }

        public int getTClickCount() {
            return tClickCount;
        }

        public String getTag() {
            return tag;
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

        public String getURole() {
            return URole;
        }

        public void setCName(String cName) {
            this.cName = cName;
        }

        public void setClickCount(String clickCount) {
            this.clickCount = clickCount;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setHotNewsAudio(String hotNewsAudio) {
            this.hotNewsAudio = hotNewsAudio;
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

        public void setScore(int score) {
            this.score = score;
        }

        public void setTClickCount(int tClickCount) {
            this.tClickCount = tClickCount;
        }

        public void setTag(String tag) {
            this.tag = tag;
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

        public void setURole(String URole) {
            this.URole = URole;
        }
    }
}
