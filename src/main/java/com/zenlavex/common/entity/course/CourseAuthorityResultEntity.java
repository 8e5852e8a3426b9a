/*
 * Holds the answer to a course-access query: whether the user may watch and has signed up, an end
 * time, a class type, a URL, and a nested block of the course's base details. Every field is
 * public and also has a getter and setter that read and write it directly, so setting the field or
 * calling the setter gives the same result. Nothing is computed or checked, so booleans stay false
 * and numbers stay zero until they are filled in.
 */
package com.zenlavex.common.entity.course;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 获取课程权限
 */

public class CourseAuthorityResultEntity extends JsonSerializable {

    public int classTypeId;
    /**
     * Null until it is set, so nested fields can only be read after a null check.
     */
    public CourseBaseInfoBean courseBaseInfo;
    public String legoUrl;
    /**
     * canWatch and signUp are set independently, and no code here derives either one from the
     * other or from performanceEndTime.
     */
    public boolean canWatch;
    /**
     * Held as a long, whereas the nested freeEndTimeInfo is an int, so assigning this value there
     * needs an explicit narrowing cast.
     */
    public long performanceEndTime;
    public boolean signUp;

    /**
     * Boolean accessors use the is prefix, so bean-style introspection reads them as the
     * properties signUp and canWatch.
     */
    public boolean isSignUp() {
        return signUp;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
    }

    public long getPerformanceEndTime() {
        return performanceEndTime;
    }

    public void setPerformanceEndTime(long performanceEndTime) {
        this.performanceEndTime = performanceEndTime;
    }

    public boolean isCanWatch() {
        return canWatch;
    }

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
    }

    public int getClassTypeId() {
        return classTypeId;
    }

    public CourseBaseInfoBean getCourseBaseInfo() {
        return courseBaseInfo;
    }

    public String getLegoUrl() {
        return legoUrl;
    }

    public void setClassTypeId(int classTypeId) {
        this.classTypeId = classTypeId;
    }

    public void setCourseBaseInfo(CourseBaseInfoBean courseBaseInfo) {
        this.courseBaseInfo = courseBaseInfo;
    }

    public void setLegoUrl(String legoUrl) {
        this.legoUrl = legoUrl;
    }

    /**
     * Course details nested in the result. It does not extend JsonSerializable and, like the outer
     * class, exposes each field both publicly and through accessors.
     */
    public static class CourseBaseInfoBean {

        public String coverUrl;
        public int courseType;
        public int id;
        public String name;
        public int playType;
        /**
         * An int here, while CourseBean.validityTime is a long, so copying from this bean into
         * CourseBean widens without loss and the reverse needs a cast.
         */
        public int validityTime;
        public int totalDuration;
        public int level;
        public int beginVideoAdId;
        public int endVideoAdId;
        public int courseSubType;
        /**
         * Real and dummy study counts are kept apart, and no code here sums them.
         */
        public int studyUserCount;
        public int dummyStudyUserCount;
        public int gradeTotalUser;
        public String introduce;
        public int gradeTotalScore;
        public String tutorAvatar;

        public int getFreeEndTimeInfo() {
            return freeEndTimeInfo;
        }

        public void setFreeEndTimeInfo(int freeEndTimeInfo) {
            this.freeEndTimeInfo = freeEndTimeInfo;
        }

        /**
         * Declared after the accessors that use it, which is legal because Java resolves instance
         * fields regardless of where they sit in the class; the same holds for the tutor fields
         * and isOpenQuotation below.
         */
        public int freeEndTimeInfo;

        public String getTutorTitle() {
            return tutorTitle;
        }

        public void setTutorTitle(String tutorTitle) {
            this.tutorTitle = tutorTitle;
        }

        public String tutorTitle;

        public int getBeginVideoAdId() {
            return beginVideoAdId;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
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

        public int getCourseSubType() {
            return courseSubType;
        }

        public void setCourseSubType(int courseSubType) {
            this.courseSubType = courseSubType;
        }

        public int getStudyUserCount() {
            return studyUserCount;
        }

        public void setStudyUserCount(int studyUserCount) {
            this.studyUserCount = studyUserCount;
        }

        public int getDummyStudyUserCount() {
            return dummyStudyUserCount;
        }

        public void setDummyStudyUserCount(int dummyStudyUserCount) {
            this.dummyStudyUserCount = dummyStudyUserCount;
        }

        public int getGradeTotalUser() {
            return gradeTotalUser;
        }

        public void setGradeTotalUser(int gradeTotalUser) {
            this.gradeTotalUser = gradeTotalUser;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getGradeTotalScore() {
            return gradeTotalScore;
        }

        public void setGradeTotalScore(int gradeTotalScore) {
            this.gradeTotalScore = gradeTotalScore;
        }

        public String getTutorAvatar() {
            return tutorAvatar;
        }

        public void setTutorAvatar(String tutorAvatar) {
            this.tutorAvatar = tutorAvatar;
        }

        public String getTutorDescription() {
            return tutorDescription;
        }

        public void setTutorDescription(String tutorDescription) {
            this.tutorDescription = tutorDescription;
        }

        public String getTutorName() {
            return tutorName;
        }

        public void setTutorName(String tutorName) {
            this.tutorName = tutorName;
        }

        public String tutorDescription;
        public String tutorName;
        /**
         * An int rather than a boolean, so its accessors are getIsOpenQuotation and
         * setIsOpenQuotation, and they pass the raw number through without treating it as true or
         * false.
         */
        public int isOpenQuotation;

        public int getIsOpenQuotation() {
            return isOpenQuotation;
        }

        public void setIsOpenQuotation(int isOpenQuotation) {
            this.isOpenQuotation = isOpenQuotation;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getName() {
            return name;
        }

        public int getPlayType() {
            return playType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public int getValidityTime() {
            return validityTime;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setValidityTime(int validityTime) {
            this.validityTime = validityTime;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
