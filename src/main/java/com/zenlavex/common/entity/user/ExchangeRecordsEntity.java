/*
 * Holds a list of exchange log entries plus a total count. The fields are public, so callers can
 * assign them directly as well as through the setters, and both paths write the same storage. The
 * outer class and LogsBean both implement Serializable, so every object in the tree is of a
 * Serializable type.
 */
package com.zenlavex.common.entity.user;

import java.io.Serializable;
import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class ExchangeRecordsEntity extends JsonSerializable implements Serializable{

    /**
     * Public and mutable; a direct assignment skips the setter but has the same effect.
     */
    public List<LogsBean> logs;
    /**
     * totalSize is not derived from logs; for example, setting a list of 10 entries leaves
     * totalSize at 0 until setTotalSize is called.
     */
    public int totalSize;

    public List<LogsBean> getLogs() {
        return logs;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Implements Serializable but does not extend JsonSerializable, unlike the outer class.
     */
    public static class LogsBean implements Serializable{
        public String exchangedGoodsName;
        /**
         * exchangedTime is a long with no string companion here, so any formatting happens outside
         * this class.
         */
        public long exchangedTime;
        public int exchangedType;
        public int gid;
        public int id;
        /**
         * minusIntegrals takes any int; its sign is neither checked nor flipped anywhere in this
         * class.
         */
        public int minusIntegrals;
        public int uid;

        public String getExchangedGoodsName() {
            return exchangedGoodsName;
        }

        public long getExchangedTime() {
            return exchangedTime;
        }

        public int getExchangedType() {
            return exchangedType;
        }

        public int getGid() {
            return gid;
        }

        public int getId() {
            return id;
        }

        public int getMinusIntegrals() {
            return minusIntegrals;
        }

        public int getUid() {
            return uid;
        }

        public void setExchangedGoodsName(String exchangedGoodsName) {
            this.exchangedGoodsName = exchangedGoodsName;
        }

        public void setExchangedTime(long exchangedTime) {
            this.exchangedTime = exchangedTime;
        }

        public void setExchangedType(int exchangedType) {
            this.exchangedType = exchangedType;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMinusIntegrals(int minusIntegrals) {
            this.minusIntegrals = minusIntegrals;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
