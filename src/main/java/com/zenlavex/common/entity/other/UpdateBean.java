/*
 * Stores six values (curVersion, tips, downUrl, urlType, startfulsh and frequency) and returns
 * them unchanged, doing no parsing, comparison or validation.
 */
package com.zenlavex.common.entity.other;

import com.zenlavex.basic.util.JsonSerializable;

public class UpdateBean extends JsonSerializable {

    /**
     * curVersion is plain text, so any ordering of versions is left to the caller; compared as
     * strings, "10" sorts before "9".
     */
    private String curVersion;
    private String tips;
    private String downUrl;

    private int urlType;
    private int startfulsh;
    /**
     * frequency is a String, unlike the int fields beside it, so it must be parsed before any
     * numeric use; when unset it is null, while urlType and startfulsh read 0.
     */
    private String frequency;

    public String getCurVersion() {
        return curVersion;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getFrequency() {
        return frequency;
    }

    public int getStartfulsh() {
        return startfulsh;
    }

    public String getTips() {
        return tips;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setStartfulsh(int startfulsh) {
        this.startfulsh = startfulsh;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }
}
