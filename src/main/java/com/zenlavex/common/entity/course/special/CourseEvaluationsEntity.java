/*
 * Carries one page of course evaluations: paging numbers plus a list of RecordsBean entries, each
 * holding one evaluation's text, score, tag and author details. Every field is public, with
 * matching getters and setters that store and return values as given. Nothing ties records to the
 * paging fields, so records.size() may differ from pageSize. total and totalCount are two separate
 * counts, each set on its own.
 */
package com.zenlavex.common.entity.course.special;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class CourseEvaluationsEntity extends JsonSerializable {
    /**
     * Paging ints default to 0 when absent, and no check keeps pageNow or pageSize positive.
     */
    public int pageNow;
    public int pageSize;
    public List<RecordsBean> records;
    public int total;
    public int totalCount;

    public int getPageNow() {
        return pageNow;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * A static nested class, so records can be built without an outer entity. evaluationTime is
     * kept as a String and never parsed into a time type.
     */
    public static class RecordsBean {
        public String avartar;
        public String comment;
        public String evaluationTime;
        public String nickName;
        /**
         * Stored as an int with no range check, so any value, including a negative one, is kept as
         * given.
         */
        public int score;
        public String tag;
        public int uid;

        public String getAvartar() {
            return avartar;
        }

        public String getComment() {
            return comment;
        }

        public String getEvaluationTime() {
            return evaluationTime;
        }

        public String getNickName() {
            return nickName;
        }

        public int getScore() {
            return score;
        }

        public String getTag() {
            return tag;
        }

        public int getUid() {
            return uid;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setEvaluationTime(String evaluationTime) {
            this.evaluationTime = evaluationTime;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
