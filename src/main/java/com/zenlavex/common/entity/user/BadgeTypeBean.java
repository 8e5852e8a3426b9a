/*
 * Mutable display item whose three fields cover both roles and badges. By the rule above, a role
 * has a type above 0 and a badge has an image, so callers can tell them apart by which field is
 * set. Its fields match the two item shapes in UserRoleInfoBean.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 展示用的角色/徽章：角色有type(大于0)，徽章有image
 */
public class BadgeTypeBean extends JsonSerializable {

    private String name;
    /**
     * Stays 0 for a badge, so a type > 0 test is false for it.
     */
    private int type;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
