/*
 * Carries one page of records with its paging figures: total, totalCount, pageSize, pageNow and a
 * hasMore flag. All are plain fields behind getters and setters, and nothing here checks them
 * against each other.
 */
package com.zenlavex.basic.http.response;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * @description 分页通用响应实体
 */
public class ListResult<T> extends JsonSerializable {
    //总页数

    private int total ;

    //总记录数

    private int totalCount;

    //每页记录数

    private int pageSize;

    //当前页

    private int pageNow;

    //数据列表

    private List<T> records;

    //是否还有更多
    private boolean hasMore;

    public int getPageNow() {
        return pageNow;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Null until setRecords runs; no empty list is put in its place.
     */
    public List<T> getRecords() {

        return records;
    }

    /**
     * Nothing keeps total, totalCount, pageSize and pageNow consistent; each returns whatever was
     * last set.
     */
    public int getTotal() {
        return total;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
