/*
 * Gathers the data for one course of this kind: the course, share details, a list of DirectoryBean
 * entries, a first unfinished video, a list of PptListBean items, an average score and several
 * flags. It extends JsonSerializable and exposes public fields with plain getters and setters that
 * neither validate nor derive values. firstNotFinish is a separate FirstNotFinishBean rather than
 * a reference into directory, so nothing keeps it matching any video in that list. Likewise,
 * evaluated and averageScore are set independently of each other.
 */
package com.zenlavex.common.entity.course.special;

import com.zenlavex.common.entity.course.CourseBean;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class SpecialCourseLearningEntity extends JsonSerializable {
    public boolean advancedMember;
    /**
     * A double, so fractional averages such as 4.5 are kept. It defaults to 0.0, which cannot be
     * told apart from a score that was never set.
     */
    public double averageScore;
    public boolean canWatch;
    public CourseBean course;
    public CourseShareBean courseShare;
    public String courseUrl;
    /**
     * Null until set. Each DirectoryBean carries its own nested videos, so the full set of videos
     * is spread across this list's entries.
     */
    public List<DirectoryBean> directory;
    public boolean evaluated;
    /**
     * Stays null when never set, so callers must check it before reading its fields.
     */
    public FirstNotFinishBean firstNotFinish;
    public boolean member;
    public List<PptListBean> pptList;
    public boolean signUp;
    public boolean star;

    public double getAverageScore() {
        return averageScore;
    }

    public CourseBean getCourse() {
        return course;
    }

    public CourseShareBean getCourseShare() {
        return courseShare;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public List<DirectoryBean> getDirectory() {
        return directory;
    }

    public FirstNotFinishBean getFirstNotFinish() {
        return firstNotFinish;
    }

    public List<PptListBean> getPptList() {
        return pptList;
    }

    public boolean isAdvancedMember() {
        return advancedMember;
    }

    public boolean isCanWatch() {
        return canWatch;
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public boolean isMember() {
        return member;
    }

    public boolean isSignUp() {
        return signUp;
    }

    public boolean isStar() {
        return star;
    }

    public void setAdvancedMember(boolean advancedMember) {
        this.advancedMember = advancedMember;
    }

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public void setCourseShare(CourseShareBean courseShare) {
        this.courseShare = courseShare;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public void setDirectory(List<DirectoryBean> directory) {
        this.directory = directory;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

    public void setFirstNotFinish(FirstNotFinishBean firstNotFinish) {
        this.firstNotFinish = firstNotFinish;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public void setPptList(List<PptListBean> pptList) {
        this.pptList = pptList;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    /**
     * An inner non-static class that needs an enclosing SpecialCourseLearningEntity instance, as
     * in outer.new CourseShareBean(). It is a separate type from
     * LiveCourseLearningEntity.CourseShareBean, so values cannot be assigned across the two.
     */
    public class CourseShareBean {
        public String image;
        public String introduce;
        public String title;
        public String url;

        public String getImage() {
            return image;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
