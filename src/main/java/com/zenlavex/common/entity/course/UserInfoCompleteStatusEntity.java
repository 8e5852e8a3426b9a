/*
 * Holds a profile-completion status as an int isComplete, an int subjectId and an InfoBean of
 * profile details. Both classes implement java.io.Serializable so the object can be written and
 * read by Java serialization.
 */
package com.zenlavex.common.entity.course;

import java.io.Serializable;

import com.zenlavex.basic.util.JsonSerializable;

public class UserInfoCompleteStatusEntity extends JsonSerializable implements Serializable{

    private InfoBean info;
    /**
     * An int, not a boolean; no values are defined here, and an absent value reads as 0.
     */
    private int isComplete;
    private int subjectId;

    public InfoBean getInfo() {
        return info;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Has to stay Serializable because the outer class serializes its info field; a
     * non-serializable InfoBean would make writeObject throw NotSerializableException. With no
     * serialVersionUID declared, adding or removing fields changes the computed id, and previously
     * serialized copies can no longer be read.
     */
    public static class InfoBean implements Serializable{

        private String city;
        private String company;
        private String job;
        private String mobile;
        private String province;
        private String trueName;
        private int workyear;


        public String getCity() {
            return city;
        }

        public String getCompany() {
            return company;
        }

        public String getJob() {
            return job;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getTrueName() {
            return trueName;
        }

        public int getWorkyear() {
            return workyear;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public void setWorkyear(int workyear) {
            this.workyear = workyear;
        }
    }
}
