/*
 * Request body for a favorite-sentence call. It holds the same bizId, content and type as the
 * sentence card request, plus an operateType and a highlightSource of type MarkMetaInfoBean.
 * Accessors store and return values without checks or copies.
 */
package com.zenlavex.common.entity.article;

import com.zenlavex.common.entity.web.MarkMetaInfoBean;

import com.zenlavex.basic.util.JsonSerializable;

public class FavoriteSentenceRequestBody extends JsonSerializable {
    private int bizId;
    private String content;
    /**
     * An int code whose meaning is not defined in this class. It reads 0 if never set.
     */
    private int operateType;
    private int type;
    private MarkMetaInfoBean highlightSource;
    public int getBizId() {
        return bizId;
    }

    public String getContent() {
        return content;
    }

    public int getOperateType() {
        return operateType;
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

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MarkMetaInfoBean getHighlightSource() {
        return highlightSource;
    }

    public void setHighlightSource(MarkMetaInfoBean highlightSource) {
        this.highlightSource = highlightSource;
    }
}
