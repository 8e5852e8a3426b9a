/*
 * Holds a click message: a type string, an x/y point and an untyped payload, all in public fields
 * that the getters and setters read and write directly.
 */
package com.zenlavex.common.entity.web;

import java.io.Serializable;

/**
 * 点击H5中的某个提痛或者块的时候，H5向安卓或者web发送的带点击位置的消息体
 */
public class ClickRectInfoBean implements Serializable {

    /**
     * 改消息体类的类型
     */
    public String type;

    public PointBean point;

    public Object data;

    public Object getData() {
        return data;
    }

    public PointBean getPoint() {
        return point;
    }

    public String getType() {
        return type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setPoint(PointBean point) {
        this.point = point;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Serializable as well, because Java serialization of the outer message fails on a non-null
     * point field whose class is not serializable.
     */
    public static class PointBean implements Serializable {
        public double x;
        public double y;
    }
}
