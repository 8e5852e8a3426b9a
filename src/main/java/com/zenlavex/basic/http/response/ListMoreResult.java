/*
 * Holds one page of records and a flag for whether more follow, with no totals or page numbers.
 */
package com.zenlavex.basic.http.response;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * @description 分页通用响应实体
 */
public class ListMoreResult<T> extends JsonSerializable {
    //数据列表

    private List<T> records;

    //是否还有更多
    private boolean hasMore;

    /**
     * Returns the stored list unchanged, so it is null until setRecords runs.
     */
    public List<T> getRecords() {

        return records;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
