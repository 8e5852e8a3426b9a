/*
 * Describes one course as a flat record: identity, type codes, tutor details, rating totals, study
 * counts, tags, ad ids and time values. Each field is public and has a matching getter and setter
 * that read or write it directly, with no validation or derived values. freeEndTime and
 * validityTime are longs here where the course-authority bean uses ints, so copying in that
 * direction widens.
 */
package com.zenlavex.common.entity.course;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 网课实体类
 */

public class CourseBean extends JsonSerializable {

    public String coverUrl;
    public int courseType;
    public int courseSubType;
    public String description;
    public int id;
    public String name;
    /**
     * studyUserCount and dummyStudyUserCount are stored separately and are never combined in this
     * class.
     */
    public int studyUserCount;
    public int dummyStudyUserCount;
    public String tutorName;
    /**
     * gradeTotalScore and gradeTotalUser are kept as raw totals, and no average is computed here.
     */
    public int gradeTotalScore;
    public long freeEndTime;
    /**
     * getCourseTags returns this same list reference, so changes made through it show up on the
     * bean; it is null until assigned.
     */
    public List<Integer> courseTags;
    /**
     * Kept as an int flag rather than a boolean, and the accessors pass the raw number through.
     */
    public int isOpenQuotation;
    public int gradeTotalUser;
    public int level;
    /**
     * Ad ids stay at zero when unset, and nothing here tells a zero id apart from an absent ad.
     */
    public int beginVideoAdId;
    public int endVideoAdId;
    /**
     * The tutor strings have no default and stay null until set.
     */
    public String tutorTitle;
    public String schedule;
    public String introduce;
    public String tutorAvatar;
    public String tutorDescription;
    /**
     * A long here, and setValidityTime also takes a long, so the full range can be set through
     * either the field or the setter.
     */
    public long validityTime;
    public int playType;

    /**
     * An int, the same type as CourseBaseInfoBean.totalDuration, so it copies across unchanged.
     */
    public int totalDuration;// 总时长

    public int getGradeTotalUser() {
        return gradeTotalUser;
    }

    public void setGradeTotalUser(int gradeTotalUser) {
        this.gradeTotalUser = gradeTotalUser;
    }

    public List<Integer> getCourseTags() {
        return courseTags;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public long getFreeEndTime() {
        return freeEndTime;
    }

    public void setFreeEndTime(int freeEndTime) {
        this.freeEndTime = freeEndTime;
    }

    public int getGradeTotalScore() {
        return gradeTotalScore;
    }

    public void setGradeTotalScore(int gradeTotalScore) {
        this.gradeTotalScore = gradeTotalScore;
    }

    public int getStudyUserCount() {
        return studyUserCount;
    }

    public int getDummyStudyUserCount() {
        return dummyStudyUserCount;
    }

    public void setDummyStudyUserCount(int dummyStudyUserCount) {
        this.dummyStudyUserCount = dummyStudyUserCount;
    }

    public void setStudyUserCount(int studyUserCount) {
        this.studyUserCount = studyUserCount;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getTutorAvatar() {
        return tutorAvatar;
    }

    public void setTutorAvatar(String tutorAvatar) {
        this.tutorAvatar = tutorAvatar;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTutorTitle() {
        return tutorTitle;
    }

    public void setTutorTitle(String tutorTitle) {
        this.tutorTitle = tutorTitle;
    }

    public int getBeginVideoAdId() {
        return beginVideoAdId;
    }

    public void setBeginVideoAdId(int beginVideoAdId) {
        this.beginVideoAdId = beginVideoAdId;
    }

    public int getEndVideoAdId() {
        return endVideoAdId;
    }

    public void setEndVideoAdId(int endVideoAdId) {
        this.endVideoAdId = endVideoAdId;
    }

    /**
     * Stores the given list reference without copying it, and passing null clears the tags.
     */
    public void setCourseTags(List<Integer> courseTags) {

        this.courseTags = courseTags;
    }

    public int getIsOpenQuotation() {
        return isOpenQuotation;
    }

    public void setIsOpenQuotation(int isOpenQuotation) {
        this.isOpenQuotation = isOpenQuotation;
    }

    public int getCourseSubType() {
        return courseSubType;
    }

    public void setCourseSubType(int courseSubType) {
        this.courseSubType = courseSubType;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getDescription() {

        return description;
    }

    public int getId() {
        return id;
    }

    public long getValidityTime() {
        return validityTime;
    }

    public String getName() {
        return name;
    }

    public String getTutorName() {
        return tutorName;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public void setValidityTime(long validityTime) {
        this.validityTime = validityTime;
    }

    public String getTutorDescription() {
        return tutorDescription;
    }

    public void setTutorDescription(String tutorDescription) {
        this.tutorDescription = tutorDescription;
    }
}
