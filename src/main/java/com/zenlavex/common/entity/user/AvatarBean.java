/*
 * Carries two avatar URL strings, set and read independently, with no check on their format and
 * null until set.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.basic.util.JsonSerializable;

public class AvatarBean extends JsonSerializable {
    private String avatarUrl;
    private String authAvatarUrl;


    public String getAuthAvatarUrl() {
        return authAvatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAuthAvatarUrl(String authAvatarUrl) {
        this.authAvatarUrl = authAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
