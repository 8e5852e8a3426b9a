/*
 * Wraps one CourseDetailEntity.DirectoryBean.VideosBean, set in the constructor; there is no
 * setter, so the reference cannot be swapped after creation.
 */
package com.zenlavex.common.event.course;

import com.zenlavex.common.entity.course.CourseDetailEntity;

/**
 * 切换Vid
 */
public class ChangeVidEvent {

    private CourseDetailEntity.DirectoryBean.VideosBean videosBean;

    public ChangeVidEvent(CourseDetailEntity.DirectoryBean.VideosBean videosBean) {
        this.videosBean = videosBean;
    }

    public CourseDetailEntity.DirectoryBean.VideosBean getVideosBean() {
        return videosBean;
    }
}
