/*
 * Describes one live course entry: an int id, a name, an int platform type code, a course url and
 * a sign-in url, each held as set.
 */
package com.zenlavex.common.entity.recommend;

import com.zenlavex.basic.util.JsonSerializable;

public class LiveStreamEntity extends JsonSerializable {
    // 课程id
    private int id;
    // 课程名称
    private String name;
    // 平台类型
    public int platType;
    // 课程url
    private String courseUrl;
    // 签到url
    private String signUrl;

    public String getCourseUrl() {
        return courseUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPlatType() {
        return platType;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatType(int platType) {
        this.platType = platType;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }
}
