/*
 * Gson-mapped response to a log config update, carrying a return code and message.
 */
package com.tencent.tddiag.protocol;

import com.google.gson.annotations.SerializedName;

public final class RspUpdateLogConfigStatus {
    @SerializedName("ret_code")
    public int code;
    @SerializedName("ret_msg")
    public String msg;
}
