/*
 * Receives push callbacks from the platform implementation (command results, arriving
 * notifications and notification clicks) and only writes them to the debug log. The context
 * parameters are not used. Each line starts with TAG, and null values print as "null".
 * UMengPushService reports its commands through transmitCommandResult with the codes listed below.
 */
package com.zenlavex.push.core;

import android.content.Context;

import com.zenlavex.basic.util.DebugLogger;

import java.util.Map;

/**
 * 推送平台回调转发：命令结果、收到的通知和通知点击，写入推送调试日志
 */
public class PushCommandBridge {
    /**
     * Prefix for every log line here, so that bridge output can be filtered.
     */
    private static final String TAG = "PmPushBridge-";

    /**
     * 命令结果
     *
     * @param command    命令码（2000 注册，2002 添加标签，2003 删除标签，2004 获取标签，2005 设置别名，2006 删除别名，2009 开启，2010 关闭）
     * @param resultCode 0 成功，1 失败
     * @param content    结果内容
     * @param errorCode  平台错误码
     * @param errorMsg   平台错误信息
     */
    public static void transmitCommandResult(Context context, int command, int resultCode, String content,
                                             String errorCode, String errorMsg) {
        // For example, command 2005 with result 0 and content "x" logs "PmPushBridge-command:2005
        // result:0 content:x errorCode:null errorMsg:null".
        DebugLogger.d(TAG + "command:" + command + " result:" + resultCode + " content:" + content
                + " errorCode:" + errorCode + " errorMsg:" + errorMsg);
    }

    /**
     * 收到通知
     */
    public static void transmitNotification(Context context, String msgId, String title, String content,
                                            String ticker, String custom, Map<String, String> extra) {
        DebugLogger.d(TAG + "notification:" + msgId + " title:" + title + " content:" + content
                + " ticker:" + ticker + " custom:" + custom + " extra:" + extra);
    }

    /**
     * 通知点击
     */
    public static void transmitNotificationClick(Context context, String msgId, String title, String ticker,
                                                 String custom, Map<String, String> extra) {
        DebugLogger.d(TAG + "notificationClick:" + msgId + " title:" + title + " ticker:" + ticker
                + " custom:" + custom + " extra:" + extra);
    }
}
