/*
 * Gson-mapped wrapper holding the list of pull command details under pull_cmd_infos.
 */
package com.tencent.tddiag.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PullLogInfo {
    @SerializedName("pull_cmd_infos")
    public List<PullLogCmdDetail> cmdInfos;
}
