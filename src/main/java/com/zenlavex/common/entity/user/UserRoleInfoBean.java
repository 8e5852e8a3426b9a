/*
 * The outer class has no fields of its own and only groups two nested item shapes. A role carries
 * a name and a numeric type, and a badge carries a name and an image; BadgeTypeBean can hold
 * either.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 用户的角色与徽章
 */
public class UserRoleInfoBean extends JsonSerializable {

    public static class UserRoleListBean extends JsonSerializable {
        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }

    public static class UserBadgeListBean extends JsonSerializable {
        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
