/*
 * Holds one crash log message paired with a SaveCrashLogImpl.IFileCloseListener; both fields are
 * null until their setters are called, and the getters return them as stored.
 */
package com.zenlavex.common.helper.crashlog.log;

public class CrashLogBean {

    private String message;
    private SaveCrashLogImpl.IFileCloseListener iFileCloseListener;

    public SaveCrashLogImpl.IFileCloseListener getIFileCloseListener() {
        return iFileCloseListener;
    }

    public String getMessage() {
        return message;
    }

    public void setIFileCloseListener(SaveCrashLogImpl.IFileCloseListener iFileCloseListener) {
        this.iFileCloseListener = iFileCloseListener;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
