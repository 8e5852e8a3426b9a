/*
 * Gson-mapped long-term color state: a log level plus an enabled flag from
 * is_color_guid_long_term.
 */
package com.tencent.tddiag.protocol;

import com.google.gson.annotations.SerializedName;

public final class ColorStateLongTerm {
    @LogLevel
    @SerializedName("color_level")
    public int level;

    @SerializedName("is_color_guid_long_term")
    public boolean enabled;
}
