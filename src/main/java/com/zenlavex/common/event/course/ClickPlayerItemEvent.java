/*
 * Carries a click on an item in the player's list with the same four values and accessors as
 * ClickChapterItemEvent: course id, unit position, chapter position and a
 * DirectoryBean.VideosBean. Because it is a separate class, receivers can tell the two sources
 * apart by type.
 */
package com.zenlavex.common.event.course;

import com.zenlavex.common.entity.course.special.DirectoryBean;

/**
 * 点击了播放器中的列表的子条目的事件
 */
public class ClickPlayerItemEvent {

    private int courseId;
    private int mLastPlayUnitPos;
    private int mLastPlayChapterPos;
    private DirectoryBean.VideosBean mVideosBean;

    /**
     * Arguments run course id, unit position, chapter position, then the video entry; the three
     * ints can be swapped without a compile error, so call sites must keep this order.
     */
    public ClickPlayerItemEvent(int courseId, int lastPlayUnitPos, int lastPlayChapterPos, DirectoryBean.VideosBean videosBean) {
        this.courseId = courseId;
        mLastPlayUnitPos = lastPlayUnitPos;
        mLastPlayChapterPos = lastPlayChapterPos;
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
