/*
 * Three plain strings, each null until set, with no check of their form.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 问答模块广告
 */

public class WenItemAdEntity extends JsonSerializable {

    private String imgUrl;
    private String text;
    /**
     * pageURL keeps its capitalised suffix, so a field-name based mapper needs the key written
     * exactly as pageURL.
     */
    private String pageURL;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPageURL() {
        return pageURL;
    }

    public String getText() {
        return text;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPageURL(String pageURL) {
        this.pageURL = pageURL;
    }

    public void setText(String text) {
        this.text = text;
    }
}
