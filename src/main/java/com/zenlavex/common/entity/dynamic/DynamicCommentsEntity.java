/*
 * Wrapper whose list field holds the top-level comments of a dynamic.
 */
package com.zenlavex.common.entity.dynamic;

import com.zenlavex.basic.util.JsonSerializable;

import java.util.List;

public class DynamicCommentsEntity extends JsonSerializable {

    private List<DynamicCommentEntity> list;

    public List<DynamicCommentEntity> getList() {
        return list;
    }
}
