/*
 * Carries a single list of TabCourseSectionsBean, reachable through a public field and through its
 * getter and setter, and null until assigned.
 */
package com.zenlavex.common.entity.course;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 课程tab
 */
public class CourseTabEntity extends JsonSerializable {
    public List<TabCourseSectionsBean> sections;

    public List<TabCourseSectionsBean> getSections() {
        return sections;
    }

    public void setSections(List<TabCourseSectionsBean> sections) {
        this.sections = sections;
    }
}
