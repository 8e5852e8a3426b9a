package com.zenlavex.basic.util.network;

/**
 * 网络状态
 */
public enum NetworkState {
    /** 无网络 */
    NONE,
    /** WiFi（含以太网） */
    WIFI,
    /** 蜂窝数据 */
    CELLULAR
}
