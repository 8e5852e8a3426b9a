/*
 * Holds one saved sentence: its id, its text, a share card URL and the highlight source it came
 * from. Fields are public and also have getters and setters, so direct writes and setter calls
 * change the same state. It extends JsonSerializable and implements Serializable.
 */
package com.zenlavex.common.entity.article;

import com.zenlavex.common.entity.web.MarkMetaInfoBean;

import java.io.Serializable;

import com.zenlavex.basic.util.JsonSerializable;

public class GoldenSentenceEntity extends JsonSerializable implements Serializable {
    public int id;
    public String content;
    public String shareCardUrl;
    public MarkMetaInfoBean highlightSource;

    public String getContent() {
        return content;
    }

    public MarkMetaInfoBean getHighlightSource() {
        return highlightSource;
    }

    public int getId() {
        return id;
    }

    public String getShareCardUrl() {
        return shareCardUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHighlightSource(MarkMetaInfoBean highlightSource) {
        this.highlightSource = highlightSource;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShareCardUrl(String shareCardUrl) {
        this.shareCardUrl = shareCardUrl;
    }
}
