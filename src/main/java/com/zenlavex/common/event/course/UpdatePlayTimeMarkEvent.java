/*
 * Carries the course id, the unit and chapter positions, and a time mark, all ints set by the
 * constructor and replaceable through setters.
 */
package com.zenlavex.common.event.course;

/**
 * 更新播放时间的事件
 */
public class UpdatePlayTimeMarkEvent {

    private int courseId;
    private int mLastPlayUnitPos;
    private int mLastPlayChapterPos;
    /**
     * Unlike the other fields this one is public, so it can be changed without going through
     * setTimeMark.
     */
    public int mTimeMark;

    /**
     * Four ints in a row: course id, unit position, chapter position, time mark; a swap still
     * compiles, so the order matters at every call site.
     */
    public UpdatePlayTimeMarkEvent(int courseId, int lastPlayUnitPos, int lastPlayChapterPos, int timeMark) {
        this.courseId = courseId;
        mLastPlayUnitPos = lastPlayUnitPos;
        mLastPlayChapterPos = lastPlayChapterPos;
        mTimeMark = timeMark;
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

    public int getTimeMark() {
        return mTimeMark;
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

    public void setTimeMark(int timeMark) {
        mTimeMark = timeMark;
    }
}
