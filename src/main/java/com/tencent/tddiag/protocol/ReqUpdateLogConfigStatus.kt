/*
 * The body for reporting received tasks: client info, seq and timestamp, one optional color task
 * id, and an optional list of pull task acknowledgements. Gson serializes it.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

/**
 * 回报已收到的染色与拉取任务
 */
class ReqUpdateLogConfigStatus {

  @SerializedName("client_info")
  @JvmField
  var clientInfo: ClientInfo? = null

  @JvmField
  var seq: Long = 0

  @SerializedName("time_stamp")
  @JvmField
  var timestamp: Long = 0

  @SerializedName("color_log_cmd_info")
  @JvmField
  var colorLogCmdInfo: ColorLogCmdInfo? = null

  @SerializedName("pull_log_cmd_infos")
  @JvmField
  var pullLogCmdInfos: List<PullLogCmdInfo>? = null
}
