/*
 * Wraps one NetworkState value from the constructor; the field is public, so callers may use it
 * directly or through the accessors, and a null is kept as given.
 */
package com.zenlavex.common.event;

import com.zenlavex.basic.util.network.NetworkState;

public class NetWorkStateChangeEvent {

    /**
     * 网络状态
     */
    public NetworkState networkState;

    public NetWorkStateChangeEvent(NetworkState networkState) {
        this.networkState = networkState;
    }

    public NetworkState getNetworkState() {
        return networkState;
    }

    public void setNetworkState(NetworkState networkState) {
        this.networkState = networkState;
    }
}
