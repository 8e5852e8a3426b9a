/*
 * Gson fills these fields. Any string whose key is missing stays null, and a missing expired_time
 * leaves 0.
 */
package com.tencent.tddiag.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * COS 临时密钥（上传票据）；expiredTime 为秒
 */
public final class TmpCosSecretInfo {
    @SerializedName("secret_id")
    public String secretId;
    @SerializedName("secret_key")
    public String secretKey;
    @SerializedName("security_token")
    public String securityToken;
    @SerializedName("expired_time")
    public long expiredTime;
}
