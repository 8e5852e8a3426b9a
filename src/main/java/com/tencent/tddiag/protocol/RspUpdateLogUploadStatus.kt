/*
 * The Gson target for an upload status reply. ret_code and ret_msg fill code and msg, and the
 * ticket and urlPrefix stay null unless the reply carries them.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class RspUpdateLogUploadStatus {

  @SerializedName("ret_code")
  @JvmField
  var code = 0

  @SerializedName("ret_msg")
  @JvmField
  var msg: String? = null

  /**
   * 服务器时间（秒），0 表示未下发
   */
  @SerializedName("server_time")
  @JvmField
  var serverTime: Long = 0

  /**
   * 开始上传时下发的 COS 票据
   */
  @SerializedName("cos_secret_info")
  @JvmField
  var cosSecretInfo: TmpCosSecretInfo? = null

  /**
   * 开始上传时下发的对象地址前缀
   */
  @SerializedName("upload_url")
  @JvmField
  var uploadUrl: String? = null
}
