/*
 * Flat mutable record for one entry, holding course, tutor, media and timing values, each exposed
 * through a plain getter and setter with no validation and no derived values. Ints and longs read
 * 0 when unset and Strings read null, so callers cannot tell an absent number from a stored 0.
 * Unlike CourseDetailEntity, it does not itself declare java.io.Serializable.
 */
package com.zenlavex.common.entity.course;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 知识点数据
 */
public class KnowPointInfoListEntity extends JsonSerializable {

    private int classModelId;
    private int classType;
    private int courseId;
    private String courseTitle;
    private int courseType;
    private String coverImage;
    /**
     * createTime and updateTime are longs that nothing here orders or checks, so an updateTime
     * below createTime is stored exactly as given.
     */
    private long createTime;
    /**
     * Kept as text; a caller needing a number must parse it and handle null or non-numeric values.
     */
    private String duration;
    private int id;
    /**
     * An int, not a boolean, read through getIsTop; any integer is accepted, and its meaning is
     * left to callers.
     */
    private int isTop;
    private String shareCardUrl;
    /**
     * A raw int code with no constants or range check here.
     */
    private int state;
    private String tagTitle;
    private String title;
    private String tutorName;
    private String tutorTitle;
    private long updateTime;
    /**
     * A String identifier, while id and courseId are ints, so the two kinds of identifier are
     * compared differently: == for the ints, equals for this String.
     */
    private String videoId;

    public int getClassModelId() {
        return classModelId;
    }

    public int getClassType() {
        return classType;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getShareCardUrl() {
        return shareCardUrl;
    }

    public int getState() {
        return state;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTutorName() {
        return tutorName;
    }

    public String getTutorTitle() {
        return tutorTitle;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setClassModelId(int classModelId) {
        this.classModelId = classModelId;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setShareCardUrl(String shareCardUrl) {
        this.shareCardUrl = shareCardUrl;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public void setTutorTitle(String tutorTitle) {
        this.tutorTitle = tutorTitle;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
