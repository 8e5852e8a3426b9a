/*
 * Result object carrying only a message string, exposed through a getter and no setter.
 */
package com.zenlavex.common.entity;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 只带一条提示信息的通用结果
 */
public class DefaultBean extends JsonSerializable {

    private String message;

    public String getMessage() {
        return message;
    }
}
