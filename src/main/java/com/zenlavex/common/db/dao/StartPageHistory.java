/*
 * Plain data holder for a start-page history entry: a restart time and a page name, both Strings,
 * plus a boxed id.
 */
package com.zenlavex.common.db.dao;

public class StartPageHistory {
    private Long id;
    /**
     * The time is text, not a number, so ordering or comparing entries depends on how callers
     * format it.
     */
    private String restartTime;
    private String pageName;

    public StartPageHistory(Long id, String restartTime, String pageName) {
        this.id = id;
        this.restartTime = restartTime;
        this.pageName = pageName;
    }

    public StartPageHistory() {
    }


    public Long getId() {
        return id;
    }


    public String getPageName() {
        return pageName;
    }


    public String getRestartTime() {
        return restartTime;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public void setPageName(String pageName) {
        this.pageName = pageName;
    }


    public void setRestartTime(String restartTime) {
        this.restartTime = restartTime;
    }


}
