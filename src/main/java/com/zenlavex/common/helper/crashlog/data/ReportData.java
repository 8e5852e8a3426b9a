/*
 * Wraps one collector chosen at construction and forwards collectInfo to it, so callers can supply
 * any ICollector implementation without changing the call.
 */
package com.zenlavex.common.helper.crashlog.data;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

public class ReportData {

    private ICollector iCollector;

    public ReportData(ICollector iCollector) {
        this.iCollector = iCollector;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public String collectInfo(Context mContext) {
        return iCollector.collectInfo(mContext);
    }
}
