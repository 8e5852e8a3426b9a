/*
 * Carries the result of one log upload as a request body that Gson serializes, with each field
 * written under the JSON key that its SerializedName gives.
 */
package com.tencent.tddiag.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * 上传日志的结果
 */
public final class ReqUpdateLogUploadStatus {
    @SerializedName("time_stamp")
    public long timestamp;
    @UploadLogFailReasonType
    @SerializedName("reason_type")
    public int reasonType;
    /**
     * With no SerializedName here, Gson derives this key from the field name, so renaming the
     * field changes the JSON it writes.
     */
    public long seq;
    @SerializedName("client_info")
    public ClientInfo clientInfo;
    @UploadType
    @SerializedName("upload_type")
    public int uploadType;
    /**
     * Gson writes these as plain ints; the annotations do not constrain the values.
     */
    @UploadStatus
    @SerializedName("upload_status")
    public int uploadStatus;
    @SerializedName("upload_fail_reason")
    public String uploadFailReason;
    @SerializedName("pull_log_cmd_info")
    public PullLogCmdInfo pullLogCmdInfo;
    @SerializedName("auto_log_info")
    public AutoLogInfo autoLogInfo;
    @SerializedName("cos_url")
    public String cosUrl;
    @SerializedName("ext_info")
    public String extInfo;
    @SerializedName("encrypted_version")
    public String encryptedVersion;
}
