package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

/**
 * 已收到的染色任务（回报给后台）
 */
class ColorLogCmdInfo(
  @SerializedName("color_task_id")
  @JvmField
  var taskId: Long
)
