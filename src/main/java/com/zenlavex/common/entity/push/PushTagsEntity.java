/*
 * Wraps a list of tag strings; nothing assigns it here, so getTags can return null, and it returns
 * the stored list itself.
 */
package com.zenlavex.common.entity.push;

import com.zenlavex.basic.util.JsonSerializable;

import java.util.List;

/**
 * 用户的推送标签
 */
public class PushTagsEntity extends JsonSerializable {

    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }

}
