/*
 * Serializable pair of a clicked mark's id and its rectangle in dp. The fields are public, and
 * only id also has a getter.
 */
package com.zenlavex.common.entity.web;

import java.io.Serializable;

/**
 * 网页中被点击的划线(标记)及其位置，坐标单位为dp
 */
public class MarkRectInfoBean implements Serializable {

    public String id;
    /**
     * rect has no accessor, so callers read it and its four doubles directly as fields.
     */
    public RectBean rect;

    public String getId() {
        return id;
    }

    public static class RectBean implements Serializable {
        public double x;
        public double y;
        public double width;
        public double height;
    }
}
