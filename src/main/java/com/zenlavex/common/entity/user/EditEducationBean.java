/*
 * Holds one education entry as plain fields with getters and setters. The id, degree and the two
 * time strings are kept exactly as given, with no validation.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.basic.util.JsonSerializable;

public class EditEducationBean extends JsonSerializable {

    /**
     * degree is an int whose values are not checked; any int, including 0 from an unset field, is
     * stored.
     */
    private int degree;
    /**
     * endTime and fromTime are free strings; nothing compares them, so an endTime earlier than
     * fromTime is accepted.
     */
    private String endTime;
    private String fromTime;
    /**
     * id reads as 0 until set, which the class does not distinguish from a real id of 0.
     */
    private int id;
    private String major;
    private String school;


    public int getDegree() {
        return degree;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFromTime() {
        return fromTime;
    }

    public int getId() {
        return id;
    }

    public String getMajor() {
        return major;
    }

    public String getSchool() {
        return school;
    }


    public void setDegree(int degree) {
        this.degree = degree;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setSchool(String school) {
        this.school = school;
    }
}
