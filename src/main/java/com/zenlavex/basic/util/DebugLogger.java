/*
 * Both methods pass the message unchanged to LogUtils.logD under the tag "DebugLogger".
 */
package com.zenlavex.basic.util;

/**
 * 调试日志（推送、场景跳转），输出与否同 LogUtils 的调试开关
 */
public class DebugLogger {
    private static final String TAG = "DebugLogger";

    public static void d(String msg) {
        LogUtils.logD(TAG, msg);
    }

    public static void debug(String msg) {
        LogUtils.logD(TAG, msg);
    }
}
