/*
 * Package-private constants for crash log storage: a recording switch, a 30 MiB size limit
 * (31,457,280 bytes), and the folder and file names.
 */
package com.zenlavex.common.helper.crashlog.log;

class CrashLogConfig {

    private CrashLogConfig() {
    }

    /**
     * 是否持久保存开关
     */
    static final boolean IS_RECORD = true;
    /**
     * 块文件象大小(以字节为单位)
     */
    static final int MAX_BYTES = 30 * 1024 * 1024;
    /**
     * 日志文件存储文件夹
     */
    static final String LOG_FOLDER_NAME = "crashlog/";
    /**
     * 日志文件名
     */
    static final String LOG_FILE_NAME = "CrashLog.txt";
}
