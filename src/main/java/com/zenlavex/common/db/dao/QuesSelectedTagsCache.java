/*
 * Plain data holder caching the selected tag list for one question as a JSON string, separated by
 * an int type, with a boxed id.
 */
package com.zenlavex.common.db.dao;

public class QuesSelectedTagsCache {
    private Long id; // id主键
    private String quesId; // 问题id
    private int type; // 类型
    /**
     * Held as raw JSON text; nothing here parses or checks it, so building and reading the list is
     * left to callers. The no-arg constructor leaves it null and type at 0.
     */
    private String selectedListJson; // 选中的列表

    public QuesSelectedTagsCache(Long id, String quesId, int type,
                                 String selectedListJson) {
        this.id = id;
        this.quesId = quesId;
        this.type = type;
        this.selectedListJson = selectedListJson;
    }

    public QuesSelectedTagsCache() {
    }


    public Long getId() {
        return id;
    }


    public String getQuesId() {
        return quesId;
    }


    public String getSelectedListJson() {
        return selectedListJson;
    }


    public int getType() {
        return type;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }


    public void setSelectedListJson(String selectedListJson) {
        this.selectedListJson = selectedListJson;
    }


    public void setType(int type) {
        this.type = type;
    }
}
