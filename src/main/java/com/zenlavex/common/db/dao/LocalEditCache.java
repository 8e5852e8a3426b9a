/*
 * Data holder for one locally saved draft, keyed by a nullable Long id and told apart by the type
 * of content and the edited object's id. It stores title, body, reply text and whether the body
 * has pictures, all readable and writable through getters and setters.
 */
package com.zenlavex.common.db.dao;

/**
 * 本地编辑草稿，按类型(type)和编辑对象id(editId)区分
 */
public class LocalEditCache {
    /**
     * A Long rather than a long, so a draft that has no key yet can hold null here.
     */
    private Long id; // id主键
    private int type; // 编辑内容的类型
    private String editId; // 编辑对象id
    private String title; // 标题
    private String content; // 内容
    private String replyContent; // 回复内容
    private boolean hasPic; // 内容是否含图片

    /**
     * Copies every value as given, with no checks. The no-argument constructor below leaves the
     * fields at null, 0 and false.
     */
    public LocalEditCache(Long id, int type, String editId, String title,
                          String content, String replyContent, boolean hasPic) {
        this.id = id;
        this.type = type;
        this.editId = editId;
        this.title = title;
        this.content = content;
        this.replyContent = replyContent;
        this.hasPic = hasPic;
    }

    public LocalEditCache() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEditId() {
        return editId;
    }

    public void setEditId(String editId) {
        this.editId = editId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    /**
     * The boolean getter is named getHasPic, not isHasPic.
     */
    public boolean getHasPic() {
        return hasPic;
    }

    public void setHasPic(boolean hasPic) {
        this.hasPic = hasPic;
    }
}
