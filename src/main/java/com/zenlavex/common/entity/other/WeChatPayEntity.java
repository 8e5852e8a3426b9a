/*
 * Holds six read-only strings that make up one payment request's parameters.
 */
package com.zenlavex.common.entity.other;

import com.google.gson.annotations.SerializedName;
import com.zenlavex.basic.util.JsonSerializable;

/**
 * 微信支付参数
 */
public class WeChatPayEntity extends JsonSerializable {

    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword and cannot be a field name, so SerializedName maps that JSON key
     * onto PACKAGE, which getPACKAGE reads.
     */
    @SerializedName("package")
    private String PACKAGE;
    private String noncestr;
    /**
     * timestamp is kept as a String, not a number, so it passes through unchanged.
     */
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPACKAGE() {
        return PACKAGE;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
