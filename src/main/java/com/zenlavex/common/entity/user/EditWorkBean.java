/*
 * Holds one work entry (company, industry, job and a time span) as plain fields with getters and
 * setters, storing each value as given without validation.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.basic.util.JsonSerializable;

public class EditWorkBean extends JsonSerializable {
    private String company;
    /**
     * endTime and fromTime are unparsed strings; no ordering or format rule is applied, so any
     * text, an empty string or null is kept.
     */
    private String endTime;
    private String fromTime;
    /**
     * id is the only numeric field and defaults to 0 when unset; there is no way to tell an unset
     * id from an id of 0.
     */
    private int id;
    private String industry;
    private String job;


    public String getCompany() {
        return company;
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

    public String getIndustry() {
        return industry;
    }

    public String getJob() {
        return job;
    }

    public void setCompany(String company) {
        this.company = company;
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

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setJob(String job) {
        this.job = job;
    }
}
