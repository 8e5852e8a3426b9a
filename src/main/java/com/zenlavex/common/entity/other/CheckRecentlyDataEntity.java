/*
 * Wraps a single boolean, hasRecentlyData, read through isHasRecentlyData; it reads false until
 * setHasRecentlyData(true) runs.
 */
package com.zenlavex.common.entity.other;

import com.zenlavex.basic.util.JsonSerializable;

public class CheckRecentlyDataEntity extends JsonSerializable {
    private boolean hasRecentlyData;

    public boolean isHasRecentlyData() {
        return hasRecentlyData;
    }

    public void setHasRecentlyData(boolean hasRecentlyData) {
        this.hasRecentlyData = hasRecentlyData;
    }
}
