/*
 * Carries one short-video post: author fields, text, nested video and image info, share data, and
 * interaction state. The author, content and media fields have getters only. The follow, praise
 * and collection flags and the four counters also have setters, so they can be changed on this
 * object in place.
 */
package com.zenlavex.common.entity.dynamic;

import com.zenlavex.basic.util.JsonSerializable;
import com.zenlavex.common.entity.other.ShareDataEntity;

/**
 * 短视频动态
 */
public class DynamicVideoEntity extends JsonSerializable {

    private int id;
    private int uid;
    private String uname;
    private String uavatar;
    private String udesc;
    private boolean follow;
    private String content;
    /**
     * videoInfo, imageInfo and shareInfo have no setter or initializer here, so each is null
     * unless filled from outside; check before reading their members.
     */
    private VideoInfo videoInfo;
    private ImageInfo imageInfo;
    private ShareDataEntity shareInfo;
    /**
     * praiseCount and praise are set independently, so a caller toggling praise must adjust the
     * count itself: praise false to true with count 4 needs setPraiseCount(5).
     */
    private int praiseCount;
    private boolean praise;
    /**
     * collectionCount and collection follow the same rule as praise: neither setter touches the
     * other field.
     */
    private int collectionCount;
    private boolean collection;
    private int commentCount;
    /**
     * shareTimes only changes through setShareTimes; nothing here increments it.
     */
    private int shareTimes;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getUavatar() {
        return uavatar;
    }

    public String getUdesc() {
        return udesc;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getContent() {
        return content;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public ShareDataEntity getShareInfo() {
        return shareInfo;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getShareTimes() {
        return shareTimes;
    }

    public void setShareTimes(int shareTimes) {
        this.shareTimes = shareTimes;
    }

    /**
     * Pairs a video id string with an image address string, both read-only and null when unset.
     */
    public static class VideoInfo extends JsonSerializable {
        private String vid;
        private String videoImage;

        public String getVid() {
            return vid;
        }

        public String getVideoImage() {
            return videoImage;
        }
    }

    /**
     * Holds only width and height as ints, each 0 when unset; no image address is kept here.
     */
    public static class ImageInfo extends JsonSerializable {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
