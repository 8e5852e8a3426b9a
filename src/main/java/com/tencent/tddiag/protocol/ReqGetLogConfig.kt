/*
 * The request body for fetching the config. seq and version keep their field names in the JSON,
 * and the other fields use their snake_case names.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class ReqGetLogConfig {

  @SerializedName("client_info")
  @JvmField
  var clientInfo: ClientInfo? = null

  @SerializedName("is_color_state")
  @JvmField
  var isColorState = false

  @JvmField
  var seq: Long = 0

  @SerializedName("time_stamp")
  @JvmField
  var timestamp: Long = 0

  /**
   * 本地缓存的配置版本，未缓存时为 "0"
   */
  @JvmField
  var version: String? = null
}
