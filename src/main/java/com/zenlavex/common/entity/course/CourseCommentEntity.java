/*
 * Holds a course's comment listing: an average score, the course id, whether the user has graded
 * and signed up, the number of graders, and the list of individual comments. Fields are private
 * behind plain getters and setters, with no checks or derived values. The average is held as a
 * String while each entry's score is a float, and nothing here recomputes one from the other.
 */
package com.zenlavex.common.entity.course;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class CourseCommentEntity extends JsonSerializable {

    private String averageScore;
    private int courseId;
    /**
     * Because the field name starts with is, its accessors are isIsGrade and setIsGrade. JavaBeans
     * introspection decapitalizes IsGrade to isGrade, so the property name matches the field, and
     * the same holds for isSignUp.
     */
    private boolean isGrade;
    private int gradeTotalUser;
    private boolean isSignUp;
    /**
     * Stored and returned as the same reference. gradeTotalUser is kept separately and need not
     * equal the list size.
     */
    private List<ListBean> list;

    public String getAverageScore() {
        return averageScore;
    }

    public int getCourseId() {
        return courseId;
    }

    public boolean isIsGrade() {
        return isGrade;
    }

    public int getGradeTotalUser() {
        return gradeTotalUser;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setIsGrade(boolean isGrade) {
        this.isGrade = isGrade;
    }

    public void setGradeTotalUser(int gradeTotalUser) {
        this.gradeTotalUser = gradeTotalUser;
    }


    public boolean isIsSignUp() {
        return isSignUp;
    }

    public void setIsSignUp(boolean isSignUp) {
        this.isSignUp = isSignUp;
    }

    public void setList(List<ListBean> list) {
        this.list = list;

    }

    /**
     * Unlike the nested beans in the other entities, this one extends JsonSerializable itself.
     */
    public static class ListBean extends JsonSerializable {

        private int uid;
        private String nickName;
        private String avatar;
        private float score;
        private String comment;
        private String tag;
        /**
         * createTime and createTimeStr are set independently, and nothing here formats one from
         * the other, so they can disagree.
         */
        private long createTime;
        private String createTimeStr;

        public int getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public float getScore() {
            return score;
        }

        public String getComment() {
            return comment;
        }

        public String getTag() {
            return tag;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }
    }
}
