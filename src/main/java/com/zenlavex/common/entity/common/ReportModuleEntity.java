/*
 * One report module: an int id and a display name, both read-only.
 */
package com.zenlavex.common.entity.common;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 举报模块，id为获取举报类型时的moduleId
 */
public class ReportModuleEntity extends JsonSerializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
