/*
 * Wraps a single device id string, read-only here and null until filled.
 */
package com.zenlavex.common.entity.other;

import com.zenlavex.basic.util.JsonSerializable;

public class DeviceIdEntity extends JsonSerializable {

    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
