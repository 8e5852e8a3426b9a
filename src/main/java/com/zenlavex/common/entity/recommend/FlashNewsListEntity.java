/*
 * Holds a list of flash news Records plus a totalCount. Each record has an id, a title, two time
 * strings and two flags, all read-only.
 */
package com.zenlavex.common.entity.recommend;

import com.zenlavex.basic.util.JsonSerializable;

import java.util.List;

/**
 * 快讯列表
 */
public class FlashNewsListEntity extends JsonSerializable {

    private int totalCount;
    /**
     * totalCount is stored apart from records, and nothing here keeps the two in step.
     */
    private List<Records> records;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Records> getRecords() {
        return records;
    }

    public static class Records extends JsonSerializable {
        private int id;
        private String title;
        /**
         * createTime and time are separate Strings; nothing here derives one from the other.
         */
        private String createTime;
        private String time;
        private boolean important;
        /**
         * dailyFirst and important are independent booleans, false when unset.
         */
        private boolean dailyFirst;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTime() {
            return time;
        }

        public boolean isImportant() {
            return important;
        }

        public boolean isDailyFirst() {
            return dailyFirst;
        }
    }
}
