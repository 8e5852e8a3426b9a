/*
 * The Gson target for the config reply. code and msg come from ret_code and ret_msg. An omitted
 * key leaves numbers at 0 and objects at null, so colorInfo and pullLogInfo need null checks.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class RspGetLogConfig {

  @SerializedName("ret_code")
  @JvmField
  var code = 0

  @SerializedName("ret_msg")
  @JvmField
  var msg: String? = null

  @JvmField
  var version: String? = null

  /**
   * 服务器时间（秒）
   */
  @SerializedName("server_time")
  @JvmField
  var serverTime: Long = 0

  /**
   * 距下次检查的间隔（秒）
   */
  @SerializedName("req_interval")
  @JvmField
  var reqInterval: Long = 0

  @SerializedName("color_info")
  @JvmField
  var colorInfo: ColorLogInfo? = null

  @SerializedName("pull_log_info")
  @JvmField
  var pullLogInfo: PullLogInfo? = null
}
