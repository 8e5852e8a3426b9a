/*
 * Holds only the url of the flash-news share poster, and exposes it read-only.
 */
package com.zenlavex.common.entity.article;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 快讯分享海报
 */
public class ShareFlashNewsCardEntity extends JsonSerializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
