/*
 * Read-only model of the combined search response, split into one group per result type. Each
 * group carries a title, a total and untyped items, so consumers read type before deciding how to
 * convert the items.
 */
package com.zenlavex.common.entity.search;

import com.zenlavex.basic.util.JsonSerializable;

import java.util.List;

/**
 * 综合搜索结果，按类型分组
 */
public class SearchTypeEntity extends JsonSerializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一组搜索结果，list按type解析为对应类型的条目
     */
    public static class DataBean extends JsonSerializable {
        private int type; // 0文章，1用户，2问答
        private String title;
        private int total;
        /**
         * Items stay as plain Objects after parsing, so each caller must convert them according to
         * the group's type.
         */
        private List<Object> list;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal() {
            return total;
        }

        public List<Object> getList() {
            return list;
        }
    }
}
