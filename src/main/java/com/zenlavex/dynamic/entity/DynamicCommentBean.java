/*
 * Carries a new comment on a dynamic: its text, images as one string and a source code. Text can
 * be set either through the constructor or through setContent.
 */
package com.zenlavex.dynamic.entity;

import com.zenlavex.basic.util.JsonSerializable;

public class DynamicCommentBean extends JsonSerializable {

    private String content;

    private String images;

    /**
     * Starts at 4 whichever constructor runs; only setSource changes it.
     */
    private int source = 4;

    public DynamicCommentBean() {

    }

    public DynamicCommentBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public int getSource() {
        return source;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setSource(int source) {
        this.source = source;
    }

}
