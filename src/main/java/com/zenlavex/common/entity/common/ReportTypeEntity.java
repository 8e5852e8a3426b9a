/*
 * One report type: an int code and its display name, with getters only.
 */
package com.zenlavex.common.entity.common;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 举报类型
 */
public class ReportTypeEntity extends JsonSerializable {

    private int code;
    private String name;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
