/*
 * Holds one dated news entry: a date string, a list of text lines and a url. Each is set and read
 * through plain accessors with no checks, so any value may be null.
 */
package com.zenlavex.common.entity.recommend;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class DailyNewsEntity extends JsonSerializable {
    private String date;
    /**
     * The setter stores the caller's list itself and the getter returns that same list, so edits
     * made through either show up in this object.
     */
    private List<String> news;
    private String url;

    public String getDate() {
        return date;
    }

    public List<String> getNews() {
        return news;
    }

    public String getUrl() {
        return url;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNews(List<String> news) {
        this.news = news;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
