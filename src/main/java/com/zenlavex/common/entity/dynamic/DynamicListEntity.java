/*
 * Wraps one list of DynamicEntity items; nothing in the class assigns it, so getList can return
 * null.
 */
package com.zenlavex.common.entity.dynamic;

import com.zenlavex.basic.util.JsonSerializable;

import java.util.List;

public class DynamicListEntity extends JsonSerializable {

    private List<DynamicEntity> list;

    public List<DynamicEntity> getList() {
        return list;
    }
}
