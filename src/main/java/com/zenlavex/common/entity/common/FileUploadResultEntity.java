/*
 * Carries the outcome of an upload: how many files succeeded and failed, a format string, and one
 * FilesBean per returned file with its new URL and size. It is a plain holder with paired getters
 * and setters and no checks. The counts, the list length and the format are each set on their own,
 * and nothing ties them together.
 */
package com.zenlavex.common.entity.common;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class FileUploadResultEntity extends JsonSerializable {

    private int failCount;
    private String format;
    private int successCount;
    /**
     * Stored and returned as the same reference, and null until setFiles is called; its size need
     * not match successCount.
     */
    private List<FilesBean> files;

    public int getFailCount() {
        return failCount;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public String getFormat() {
        return format;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    /**
     * Entry for a single file, holding its new URL, height and width; unlike the outer class it
     * does not extend JsonSerializable.
     */
    public static class FilesBean {

        private int height;
        private String newUrl;
        private String originName;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getNewUrl() {
            return newUrl;
        }


        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setNewUrl(String newUrl) {
            this.newUrl = newUrl;
        }


        public void setWidth(int width) {
            this.width = width;
        }
    }


}
