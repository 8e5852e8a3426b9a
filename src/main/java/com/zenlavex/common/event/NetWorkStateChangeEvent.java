package com.zenlavex.common.event;

import network.TaskFiles;

public class NetWorkStateChangeEvent {

    /**
     * 网络状态
     */
    public TaskFiles networkState;

    /**
     * The state is stored as given, and nothing here rejects null, so readers should handle it.
     */
    public NetWorkStateChangeEvent(TaskFiles networkState) {
        this.networkState = networkState;
    }

    public TaskFiles getNetworkState() {
        return networkState;
    }

    public void setNetworkState(TaskFiles networkState) {
        this.networkState = networkState;
    }
}
