/*
 * A single callback that reports whether an operation succeeded or failed.
 */
package com.zenlavex.basic.listener;

/**
 * @description 作用:状态监听接口
 */
public interface StateListener {

    void onStateChanged(boolean success);

}
