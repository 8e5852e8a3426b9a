/*
 * Holds crash-handling settings in one shared object, created on first use and reached through
 * getInstance. getCleanInstance returns that same object after restoring its defaults, and the
 * chained setters then change it in place. Since the fields are public and shared, a change made
 * by any caller is seen by every other caller.
 */
package com.zenlavex.common.helper.crashlog;

import com.zenlavex.common.helper.crashlog.send.email.EmailConfigBean;

/**
 * description: sdk配置
 */

public class CrashConfig {
    public String crashServerUrl = "";
    //是否以email的方式发送
    public boolean isSendWithEmail = true;
    //是否以email的方式发送文件
    public boolean isSendEmailWithFile = true;
    public boolean isSendWithNet = true;
    //应用崩溃退出前的等待时间
    public int exitWaitTime = 3000;
    //应用崩溃提示
    public String crashDescription = "程序出现异常,需要重启应用";

    public EmailConfigBean emailConfigBean;

    /**
     * Private so that only the holder below creates the single instance.
     */
    private CrashConfig() {
    }

    /**
     * This does not build a new object: it resets the shared one, overwriting any settings made
     * earlier elsewhere.
     */
    public static CrashConfig getCleanInstance() {
        CrashConfig crashConfig = getInstance();
        crashConfig.reset();
        return crashConfig;
    }

    /**
     * Every field but emailConfigBean goes back to its initial value; an email config set earlier
     * stays in place.
     */
    private void reset() {
        crashServerUrl = "";
        //是否以email的方式发送
        isSendWithEmail = true;
        //是否以email的方式发送文件
        isSendEmailWithFile = true;
        isSendWithNet = true;
        //应用崩溃退出前的等待时间
        exitWaitTime = 3000;
        //应用崩溃提示
        crashDescription = "程序出现异常,需要重启应用";
    }

    public static CrashConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The JVM initializes this class on the first getInstance call, which creates INSTANCE once
     * even under concurrent first calls.
     */
    private static final class InstanceHolder {
        private final static CrashConfig INSTANCE = new CrashConfig();

        static CrashConfig getInstance() {
            return INSTANCE;
        }
    }


    /**
     * Each setter returns this so calls chain, e.g.
     * getCleanInstance().setExitWaitTime(5000).setSendWithNet(false).
     */
    public CrashConfig setCrashDescription(String crashDescription) {
        this.crashDescription = crashDescription;
        return this;
    }

    public CrashConfig setCrashServerUrl(String crashServerUrl) {
        this.crashServerUrl = crashServerUrl;
        return this;
    }

    public CrashConfig setEmailConfig(EmailConfigBean emailConfigBean) {
        this.emailConfigBean = emailConfigBean;
        return this;
    }

    public CrashConfig setExitWaitTime(int exitWaitTime) {
        this.exitWaitTime = exitWaitTime;
        return this;
    }


    public CrashConfig setSendEmailWithFile(boolean sendEmailWithFile) {
        isSendEmailWithFile = sendEmailWithFile;
        return this;
    }

    public CrashConfig setSendWithEmail(boolean sendWithEmail) {
        isSendWithEmail = sendWithEmail;
        return this;
    }


    public CrashConfig setSendWithNet(boolean sendWithNet) {
        isSendWithNet = sendWithNet;
        return this;
    }
}
