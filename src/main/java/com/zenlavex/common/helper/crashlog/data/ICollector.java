/*
 * Contract for crash data collectors that turn a Context into a text block; implementers share one
 * static map.
 */
package com.zenlavex.common.helper.crashlog.data;

import android.content.Context;
import android.os.Build;
import android.util.ArrayMap;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.KITKAT)
public interface ICollector {
    ArrayMap<String, String> CRASH_INFO_MAP = new ArrayMap<>();

    String collectInfo(Context context);
}
