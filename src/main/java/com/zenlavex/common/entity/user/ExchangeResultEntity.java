/*
 * Read-only outcome of a points exchange or an exchange-permission check. code selects the
 * outcome, message carries text, and url matters only for the codes named below.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 积分兑换结果/兑换权限，code为1、2时需跳转url
 */
public class ExchangeResultEntity extends JsonSerializable {

    private int code;
    private String message;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
