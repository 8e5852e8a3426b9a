/*
 * Request body for creating a sentence card: an int bizId, the sentence content and an int type.
 * Each value is stored and returned unchanged by its getter and setter, with no check of value or
 * range.
 */
package com.zenlavex.common.entity.article;

import com.zenlavex.basic.util.JsonSerializable;

public class CreateSentenceCardRequestBody extends JsonSerializable {
    private int bizId;
    private String content;
    private int type;

    public int getBizId() {
        return bizId;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public void setBizId(int bizId) {
        this.bizId = bizId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }
}
