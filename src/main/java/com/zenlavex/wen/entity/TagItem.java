/*
 * Immutable value holding a tag's kind, display name and id, all three fixed at construction.
 */
package com.zenlavex.wen.entity;

/**
 * 问题的标签：type为1时是话题(id为话题id)，为2时是标签(按name搜索)
 */
public class TagItem {

    private final int type;
    private final String name;
    private final int id;

    public TagItem(int type, String name, int id) {
        this.type = type;
        this.name = name;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
