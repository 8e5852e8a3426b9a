package com.zenlavex.common.broadcast.sms;

/**
 * 接收短信监听
 */
public interface ReceiveSmsMessageListener {
    /**
     * 接收到短信
     *
     * @param number  手机号
     * @param content 短信内容
     */
    void onReceive(String number, String content);
}
