/*
 * Holds a list of per-type favourite counts, each UserCollectionsCountBean pairing a count with a
 * numeric type and its display name, as in the sample 25, 4 and 回答.
 */
package com.zenlavex.common.entity.user;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 我的收藏类型列表实体
 */
public class UserFavoriteTypeListEntity extends JsonSerializable {


    /**
     * Null until set; the setter keeps the given list itself.
     */
    private List<UserCollectionsCountBean> userCollectionsCount;

    public List<UserCollectionsCountBean> getUserCollectionsCount() {
        return userCollectionsCount;
    }

    public void setUserCollectionsCount(List<UserCollectionsCountBean> userCollectionsCount) {
        this.userCollectionsCount = userCollectionsCount;
    }

    /**
     * Extends JsonSerializable itself, unlike the other nested beans in these files; type and
     * typeName are set separately, so nothing keeps them matching.
     */
    public static class UserCollectionsCountBean extends JsonSerializable {
        /**
         * count : 25
         * type : 4
         * typeName : 回答
         */

        private int count;
        private int type;
        private String typeName;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
