/*
 * Gson fills these fields. A missing numeric key leaves 0 and a missing pull_path_list leaves
 * pathList null, so readers must allow for both.
 */
package com.tencent.tddiag.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 后台下发的拉取日志任务；时间戳单位为秒
 */
public final class PullLogCmdDetail {
    @SerializedName("pull_task_id")
    public long taskId;

    @SerializedName("pull_start_stamp")
    public long startTimestamp;

    @SerializedName("pull_end_stamp")
    public long endTimestamp;

    @SerializedName("pull_path_list")
    public List<String> pathList;
}
