/*
 * Holds one course's id, name, image, detail URL and price as fields with plain get and set pairs;
 * nothing is computed, and unset fields read 0, 0.0 or null.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 用户课程
 */

public class UserCourseEntity extends JsonSerializable {
    private int id;
    private String courseName;
    private String courseImage;
    private String detailUrl;
    /**
     * A float, so fractional amounts are held at float precision; reads 0.0 when unset.
     */
    private float price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
