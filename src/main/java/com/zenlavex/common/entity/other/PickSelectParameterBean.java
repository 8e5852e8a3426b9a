/*
 * Holds the picker mode string and three millisecond times, all read-only here.
 */
package com.zenlavex.common.entity.other;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 网页调起时间选择器的参数
 * type：YM年月，MD月日，YMD年月日，YMDHM年月日时分；时间均为毫秒值，0表示未指定
 */
public class PickSelectParameterBean extends JsonSerializable {

    private String type;
    /**
     * The times are longs, so millisecond values beyond the int range fit; 0 is both the unset
     * default and the not-specified marker.
     */
    private long startTime;
    private long endTime;
    private long defaultTime;

    public String getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getDefaultTime() {
        return defaultTime;
    }
}
