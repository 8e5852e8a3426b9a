/*
 * One query entry. queryKey maps to query_key, and either value may be null.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class ExtQueryInfo(
  @SerializedName("query_key")
  @JvmField
  var queryKey: String?,
  @JvmField
  var source: String?
)
