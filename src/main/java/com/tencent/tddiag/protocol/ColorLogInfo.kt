/*
 * Gson fills these fields from a response. A key missing from the JSON leaves its default (false
 * or null), so every part is optional.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

/**
 * 下发的染色信息：短期染色命令、长期染色状态，或重置
 */
class ColorLogInfo {

  @SerializedName("reset_color_level")
  @JvmField
  var resetColorLevel = false

  @SerializedName("color_cmd")
  @JvmField
  var colorCmd: ColorCmdDetail? = null

  @SerializedName("color_state_long_term")
  @JvmField
  var colorStateLongTerm: ColorStateLongTerm? = null
}
