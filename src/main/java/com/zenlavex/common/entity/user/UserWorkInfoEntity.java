/*
 * Holds one work-history entry as plain fields with pass-through getters and setters. It extends
 * JsonSerializable and also implements java.io.Serializable, and UserInfoEntity keeps these
 * entries in its work list.
 */
package com.zenlavex.common.entity.user;

import java.io.Serializable;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * APP_工作经历 实体类
 */
public class UserWorkInfoEntity extends JsonSerializable implements Serializable {

    private int id;
    private int uid;
    /**
     * Start and end are free text with no parsing or order check, so an endTime earlier than
     * fromTime is kept as-is.
     */
    private String fromTime;
    private String endTime;
    private String industry;
    private String company;
    /**
     * Longs that default to 0 when the source omits them; no method here sets them automatically.
     */
    private long createTime;
    private long updateTime;
    private String job;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCompany() {
        return company;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getJob() {
        return job;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setJob(String job) {
        this.job = job;
    }
}
