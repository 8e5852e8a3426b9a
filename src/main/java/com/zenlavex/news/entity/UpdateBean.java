/*
 * Holds the result of an update check: a version string, a download link, tip text, and a force
 * flag. The force flag is stored as an int but read back as a boolean.
 */
package com.zenlavex.news.entity;

import com.zenlavex.news.entity.base.BaseBean;

public class UpdateBean extends BaseBean {


    private String curVersion;
    private String downUrl;
    private String tips;
    private int isForceUpdate;


    public String getCurVersion() {
        return curVersion;
    }

    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }

    /**
     * 下载链接
     *
     * @return
     */
    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    /**
     * 提示信息
     *
     * @return
     */
    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * 1强制 0 不强制
     *
     * @param isForceUpdate
     */
    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    /**
     * Only the value 1 means forced. Any other value reads as not forced, including the default 0
     * when the setter was never called.
     */
    public boolean isForceUpdate() {
        return (1 == isForceUpdate);
    }
}
