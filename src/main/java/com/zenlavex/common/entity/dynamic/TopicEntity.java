/*
 * Holds one topic's data as plain fields with getters and setters and no logic: its description,
 * image, tag, follow and view counts, id, and whether it is followed. It extends JsonSerializable.
 */
package com.zenlavex.common.entity.dynamic;

import com.zenlavex.basic.util.JsonSerializable;

public class TopicEntity extends JsonSerializable {

    private String description;
    private int    followCount;
    private int    id;
    private String image;
    /**
     * The field is named isFollow, but its accessors isFollow() and setFollow() form the JavaBeans
     * boolean property follow, so code that maps by field name and code that maps by accessor name
     * see different keys.
     */
    private boolean isFollow;
    private String tag;
    private int    viewCount;

    public String getDescription() {
        return description;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTag() {
        return tag;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
