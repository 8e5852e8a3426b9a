/*
 * Wraps a list of similar questions, each a ListBean with a read-only id, title, attention count
 * and comment count.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

import java.util.List;

/**
 * 相似问题
 */
public class SimilarQuesResultEntity extends JsonSerializable {

    /**
     * list may be null when unset, and each ListBean's counts default to 0.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends JsonSerializable {
        private int id;
        private String title;
        private int attentionCount;
        private int commentCount;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }
}
