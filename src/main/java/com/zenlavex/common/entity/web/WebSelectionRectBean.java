/*
 * Serializable pair of the selected web text and its rectangle in dp. All fields are public with
 * no accessors.
 */
package com.zenlavex.common.entity.web;

import java.io.Serializable;

/**
 * 网页中选中的文字及其位置，坐标单位为dp
 */
public class WebSelectionRectBean implements Serializable {

    public String text;
    public RectBean rect;

    /**
     * Same four public doubles as the mark rectangle, but a separate class, so the two are not
     * interchangeable.
     */
    public static class RectBean implements Serializable {
        public double x;
        public double y;
        public double width;
        public double height;
    }
}
