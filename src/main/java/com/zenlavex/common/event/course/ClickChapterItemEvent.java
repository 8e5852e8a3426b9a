/*
 * Carries a click on a course directory entry: the course id, the unit and chapter positions, and
 * the DirectoryBean.VideosBean that was clicked, each replaceable through a setter. The fields are
 * private and reached only through accessors whose names drop the m prefix.
 */
package com.zenlavex.common.event.course;

import com.zenlavex.common.entity.course.special.DirectoryBean;

/**
 * 点击了课程目录列表中的条目
 */
public class ClickChapterItemEvent {
    private int courseId;
    private int mLastPlayUnitPos;
    private int mLastPlayChapterPos;
    private DirectoryBean.VideosBean mVideosBean;

    /**
     * Positions are stored as given without checks; this VideosBean comes from the special
     * package's DirectoryBean, not from the one nested in CourseDetailEntity.
     */
    public ClickChapterItemEvent(int courseId, int mLastPlayUnitPos, int mLastPlayChapterPos, DirectoryBean.VideosBean videosBean) {
        this.courseId = courseId;
        this.mLastPlayUnitPos = mLastPlayUnitPos;
        this.mLastPlayChapterPos = mLastPlayChapterPos;
        mVideosBean = videosBean;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getLastPlayChapterPos() {
        return mLastPlayChapterPos;
    }

    public int getLastPlayUnitPos() {
        return mLastPlayUnitPos;
    }

    public DirectoryBean.VideosBean getVideosBean() {
        return mVideosBean;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setLastPlayChapterPos(int lastPlayChapterPos) {
        mLastPlayChapterPos = lastPlayChapterPos;
    }

    public void setLastPlayUnitPos(int lastPlayUnitPos) {
        mLastPlayUnitPos = lastPlayUnitPos;
    }

    public void setVideosBean(DirectoryBean.VideosBean videosBean) {
        mVideosBean = videosBean;
    }
}
