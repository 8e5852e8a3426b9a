/*
 * Plain data holder for a question history entry: title, name, a head picture reference, a string
 * question id and a read time. All fields are object types, so any of them can be null, and the
 * no-arg constructor leaves every one null.
 */
package com.zenlavex.common.db.dao;

public class QuesHistory {
    private Long id;
    private String quesTitle;
    private String quesName;
    private String quesHeadPic;
    private String quesId;
    /**
     * A boxed Long, unlike the primitive time fields in the other records, so getReadTime can
     * return null. Unboxing it into a long without a null check throws NullPointerException.
     */
    private Long readTime;

    public QuesHistory(Long id, String quesTitle, String quesName,
                       String quesHeadPic, String quesId, Long readTime) {
        this.id = id;
        this.quesTitle = quesTitle;
        this.quesName = quesName;
        this.quesHeadPic = quesHeadPic;
        this.quesId = quesId;
        this.readTime = readTime;
    }

    public QuesHistory() {
    }

    public Long getId() {
        return id;
    }

    public String getQuesHeadPic() {
        return quesHeadPic;
    }

    public String getQuesId() {
        return quesId;
    }

    public String getQuesName() {
        return quesName;
    }

    public String getQuesTitle() {
        return quesTitle;
    }

    public Long getReadTime() {
        return readTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setQuesHeadPic(String quesHeadPic) {
        this.quesHeadPic = quesHeadPic;
    }

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }

    public void setQuesName(String quesName) {
        this.quesName = quesName;
    }

    public void setQuesTitle(String quesTitle) {
        this.quesTitle = quesTitle;
    }

    public void setReadTime(Long readTime) {
        this.readTime = readTime;
    }

}
