/*
 * Plain holder for one search-history record: a nullable Long key, the keyword and the search time
 * kept as a string.
 */
package com.zenlavex.common.db.dao;

/**
 * 搜索历史，一个关键词一条
 */
public class SearchHistory {
    private Long id; // id主键
    private String name; // 搜索关键词
    private String time; // 搜索时间

    /**
     * Copies the three values as given; the empty constructor leaves all three null.
     */
    public SearchHistory(Long id, String name, String time) {
        this.id = id;
        this.name = name;
        this.time = time;
    }

    public SearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
