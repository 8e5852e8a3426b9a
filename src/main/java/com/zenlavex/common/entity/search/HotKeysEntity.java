/*
 * Wraps an array of keyword strings; getKeys returns the stored array itself, so writing into it
 * changes this object.
 */
package com.zenlavex.common.entity.search;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 热门搜索词
 */
public class HotKeysEntity extends JsonSerializable {

    private String[] keys;

    public String[] getKeys() {
        return keys;
    }
}
