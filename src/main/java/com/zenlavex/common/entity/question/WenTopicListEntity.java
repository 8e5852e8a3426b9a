/*
 * Holds a list of question topics as ListBean entries together with a separate totalRecords count,
 * all read-only.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

import java.util.List;

/**
 * 问答话题列表
 */
public class WenTopicListEntity extends JsonSerializable {

    /**
     * totalRecords is stored apart from list, and nothing here keeps it equal to the list's size.
     */
    private int totalRecords;
    private List<ListBean> list;

    public int getTotalRecords() {
        return totalRecords;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Repeats QaSubjectInfoEntity's fields without the subscription flag and share data, as its
     * own class; a change to one does not carry over to the other.
     */
    public static class ListBean extends JsonSerializable {
        private int id;
        private String name;
        private String image;
        private String description;
        private int questionCount;
        private int commentCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }
}
