/*
 * Holds a topic's id, name and image as read-only values; id is 0 and the strings null when unset.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 问答列表中的话题条目
 */
public class WenItemTopicEntity extends JsonSerializable {

    private int id;
    private String name;
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
