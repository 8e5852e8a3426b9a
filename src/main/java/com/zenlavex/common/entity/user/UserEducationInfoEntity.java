/*
 * Holds one education record tied to a user by uid, with degree, school, major, a from and end
 * period, and record times. Every method only reads or overwrites one field, so no ordering or
 * validation happens here.
 */
package com.zenlavex.common.entity.user;

import java.io.Serializable;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 用户教育信息
 */

public class UserEducationInfoEntity extends JsonSerializable implements Serializable {


    /**
     * createTime : 1519522748000
     * degree : 0
     * endTime : 2014-01
     * fromTime : 2018-01
     * id : 58
     * updateTime : 1521081600000
     */

    private long createTime;
    /**
     * An int code, 0 in the sample; no setter checks its range.
     */
    private int degree;
    /**
     * fromTime and endTime are Strings in year-month form such as 2014-01 in the sample, while
     * createTime and updateTime are longs, so the two pairs need converting before comparison;
     * nothing here checks that fromTime comes before endTime.
     */
    private String endTime;
    private String fromTime;
    private int id;
    private String major;
    private String school;
    private int uid;
    private long updateTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
