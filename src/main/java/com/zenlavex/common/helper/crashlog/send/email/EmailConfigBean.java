/*
 * Immutable holder of three strings fixed in the constructor; the class exposes no getters.
 */
package com.zenlavex.common.helper.crashlog.send.email;

/**
 * 崩溃日志邮件发送配置：发件账号、密码、收件地址。本应用只在本地保存崩溃日志，不发送邮件。
 */
public class EmailConfigBean {
    private final String sendEmail;
    private final String sendPassword;
    private final String receiveEmail;

    public EmailConfigBean(String sendEmail, String sendPassword, String receiveEmail) {
        this.sendEmail = sendEmail;
        this.sendPassword = sendPassword;
        this.receiveEmail = receiveEmail;
    }
}
