/*
 * Holds payment parameters as plain fields with getters and setters: app id, nonce string, prepay
 * id, partner id, timestamp, package value, sign and a payInfo string. The class does not extend
 * JsonSerializable.
 */
package com.zenlavex.common.entity.question;

import com.google.gson.annotations.SerializedName;

public class PublishQuesPayInfoEntity{
    private String appId;
    private String noncestr;
    private String prepayid;
    private String partnerid;
    /**
     * timestamp is the only long here; every other field is a String.
     */
    private long timestamp;

    public void setPACKAGE(String PACKAGE) {
        this.PACKAGE = PACKAGE;
    }

    @SerializedName("package")
    private String PACKAGE;
    private String sign;
    private String payInfo;

    public String getAppId() {
        return appId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPACKAGE() {
        return PACKAGE;
    }

    public String getSign() {
        return sign;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
