/*
 * Holds the sign-up page payload: a banner, an advice block with contact lists, and a list of
 * course plans reduced to city, start day and state. Its nested classes repeat names and fields
 * from OffLineCourseBeanEntity but are separate types, so values from one entity cannot be
 * assigned to the other without copying. All members are plain getters and setters over private
 * fields.
 */
package com.zenlavex.common.entity.course;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class SignUpEntity extends JsonSerializable{


    private BannerBean banner;
    private AdviceBean advice;
    /**
     * Null when absent. Each entry carries only city, startDay and state, unlike the fuller
     * CoursePlansBean of OffLineCourseBeanEntity.
     */
    private List<CoursePlansBean> coursePlans;

    public AdviceBean getAdvice() {
        return advice;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public List<CoursePlansBean> getCoursePlans() {
        return coursePlans;
    }

    public void setAdvice(AdviceBean advice) {
        this.advice = advice;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public void setCoursePlans(List<CoursePlansBean> coursePlans) {
        this.coursePlans = coursePlans;
    }

    public static class BannerBean extends JsonSerializable{

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    public static class AdviceBean extends JsonSerializable{

        private String assistantURL;
        private List<String> qqContact;
        private List<String> weixinContact;

        public String getAssistantURL() {
            return assistantURL;
        }

        public List<String> getQqContact() {
            return qqContact;
        }

        public List<String> getWeixinContact() {
            return weixinContact;
        }

        public void setAssistantURL(String assistantURL) {
            this.assistantURL = assistantURL;
        }

        public void setQqContact(List<String> qqContact) {
            this.qqContact = qqContact;
        }

        public void setWeixinContact(List<String> weixinContact) {
            this.weixinContact = weixinContact;
        }
    }

    public static class CoursePlansBean extends JsonSerializable{

        private String city;
        /**
         * Kept as a raw string with no date parsing or format check.
         */
        private String startDay;
        /**
         * An int with no constants defined here; reads 0 when the value is absent.
         */
        private int state;

        public String getCity() {
            return city;
        }

        public String getStartDay() {
            return startDay;
        }

        public int getState() {
            return state;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setStartDay(String startDay) {
            this.startDay = startDay;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
