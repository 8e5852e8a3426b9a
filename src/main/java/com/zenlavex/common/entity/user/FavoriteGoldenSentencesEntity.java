/*
 * Read-only page of saved quotes. totalSize is reported separately from the goldenSentences list.
 * Each entry holds its text, a source title, a creation time, a share-card address and a type that
 * tells how to read bizId.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.basic.util.JsonSerializable;

import java.util.List;

/**
 * 收藏的金句
 */
public class FavoriteGoldenSentencesEntity extends JsonSerializable {

    /**
     * Comes from the response rather than from goldenSentences.size(), so the two may differ on a
     * partial page.
     */
    private int totalSize;
    private List<GoldenSentencesBean> goldenSentences;

    public int getTotalSize() {
        return totalSize;
    }

    public List<GoldenSentencesBean> getGoldenSentences() {
        return goldenSentences;
    }

    /**
     * type为1时bizId是文章id
     */
    public static class GoldenSentencesBean extends JsonSerializable {
        private int id;
        private int type;
        private int bizId;
        private String title;
        private String content;
        /**
         * A long rather than an int, so large timestamp values do not overflow; the shown code
         * does not fix the unit.
         */
        private long createTime;
        private String shareCardUrl;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getBizId() {
            return bizId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getShareCardUrl() {
            return shareCardUrl;
        }
    }
}
