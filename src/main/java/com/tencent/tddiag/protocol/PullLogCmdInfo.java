/*
 * An acknowledgement holding only the task id, which Gson writes as pull_task_id.
 */
package com.tencent.tddiag.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * 已收到的拉取日志任务（回报给后台）
 */
public final class PullLogCmdInfo {
    @SerializedName("pull_task_id")
    public long taskId;

    public PullLogCmdInfo(long taskId) {
        this.taskId = taskId;
    }
}
