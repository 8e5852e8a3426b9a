/*
 * Wraps a single image address string, read-only here and null until filled.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 问答列表中的悬赏条目
 */
public class WenItemRewardEntity extends JsonSerializable {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
