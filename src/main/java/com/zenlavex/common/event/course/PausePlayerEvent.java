/*
 * Carries a course id as a String, fixed at construction with no setter.
 */
package com.zenlavex.common.event.course;

/**
 * 暂停
 */
public class PausePlayerEvent {

    private String mCourseId;

    public PausePlayerEvent(String courseId) {
        mCourseId = courseId;
    }

    public String getCourseId() {
        return mCourseId;
    }
}
