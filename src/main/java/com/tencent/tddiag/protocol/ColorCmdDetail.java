/*
 * Gson-mapped color command details: a log level, task id and end timestamp read from JSON keys.
 */
package com.tencent.tddiag.protocol;

import com.google.gson.annotations.SerializedName;

public final class ColorCmdDetail {
    @LogLevel
    @SerializedName("color_level")
    public int level;

    @SerializedName("color_task_id")
    public long taskId;

    @SerializedName("color_end_stamp")
    public long endTimestamp;
}
