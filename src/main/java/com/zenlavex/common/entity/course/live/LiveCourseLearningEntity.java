/*
 * Groups the data for one course: the course itself, a list of chat rooms plus a separate
 * most-recent room, share details, flags and counts. Fields are public and also have plain getters
 * and setters, none of which validate or derive values. recentLive and the entries of chatRoomList
 * are separate references that nothing here links. totalLiveCount is stored apart from the list
 * size, so code that sets one must update the others itself.
 */
package com.zenlavex.common.entity.course.live;

import com.zenlavex.common.entity.course.CourseBean;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class LiveCourseLearningEntity extends JsonSerializable {
    public boolean advancedMember;
    public boolean canWatch;
    /**
     * Null until set, and no accessor replaces a null list with an empty one, so both states can
     * reach callers.
     */
    public List<ChatRoomBean> chatRoomList;
    public CourseBean course;
    public CourseShareBean courseShare;
    public String courseUrl;
    public boolean member;
    public ChatRoomBean recentLive;
    public boolean signUp;
    public boolean star;
    public List<String> stuAvatar;
    /**
     * Not derived from chatRoomList. For example, a list of 3 rooms can sit beside a count of 0 if
     * only the list is set.
     */
    public int totalLiveCount;

    public List<ChatRoomBean> getChatRoomList() {
        return chatRoomList;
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

    public ChatRoomBean getRecentLive() {
        return recentLive;
    }

    public List<String> getStuAvatar() {
        return stuAvatar;
    }

    public int getTotalLiveCount() {
        return totalLiveCount;
    }

    public boolean isAdvancedMember() {
        return advancedMember;
    }

    public boolean isCanWatch() {
        return canWatch;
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

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
    }

    public void setChatRoomList(List<ChatRoomBean> chatRoomList) {
        this.chatRoomList = chatRoomList;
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

    public void setMember(boolean member) {
        this.member = member;
    }

    public void setRecentLive(ChatRoomBean recentLive) {
        this.recentLive = recentLive;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public void setStuAvatar(List<String> stuAvatar) {
        this.stuAvatar = stuAvatar;
    }

    public void setTotalLiveCount(int totalLiveCount) {
        this.totalLiveCount = totalLiveCount;
    }

    /**
     * An inner non-static class, so by Java rules each instance needs an enclosing
     * LiveCourseLearningEntity, as in outer.new CourseShareBean(). It is also a separate type from
     * the CourseShareBean in SpecialCourseLearningEntity despite having the same fields.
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
