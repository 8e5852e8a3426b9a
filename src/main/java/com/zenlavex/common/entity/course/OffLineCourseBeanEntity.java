/*
 * Models the offline-course detail payload as a tree of plain beans. The root holds one advice
 * block, one banner, a list of city names, a list of course plans and a list of tutors, and each
 * course plan nests its own extra-info block and tutor list. Every class here extends
 * JsonSerializable and exposes each private field through a matching getter and setter. There is
 * no logic, validation or shared state, so no call order matters. Fields that were never set stay
 * null, and the one int field, CoursePlansBean.state, stays 0.
 */
package com.zenlavex.common.entity.course;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 类用途: 线下课详情数据
 */
public class OffLineCourseBeanEntity extends JsonSerializable {

    /**
     * A single advice block that is null until set, so callers reading its contact lists have to
     * check it first.
     */
    private AdviceBean advice;
    private BannerBean banner;
    /**
     * Stored exactly as given, with no sorting or removal of duplicates; the setter keeps the
     * caller's list reference rather than a copy, so later changes to that list show here.
     */
    private List<String> cityList;
    private List<CoursePlansBean> coursePlans;
    /**
     * Typed with the top-level TutorsBean (avatar, description, job, name, projects), not the
     * shorter CoursePlansBean.TutorsBean used inside each plan.
     */
    private List<TutorsBean> tutors;

    public AdviceBean getAdvice() {
        return advice;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public List<String> getCityList() {
        return cityList;
    }

    public List<CoursePlansBean> getCoursePlans() {
        return coursePlans;
    }

    public List<TutorsBean> getTutors() {
        return tutors;
    }

    public void setAdvice(AdviceBean advice) {
        this.advice = advice;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

    public void setCoursePlans(List<CoursePlansBean> coursePlans) {
        this.coursePlans = coursePlans;
    }

    public void setTutors(List<TutorsBean> tutors) {
        this.tutors = tutors;
    }

    /**
     * Contact block with one assistant URL plus two lists of contact strings. SignUpEntity
     * declares a separate class with the same name and shape, but the two are different types and
     * cannot be assigned to each other.
     */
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

    public static class BannerBean extends JsonSerializable{

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * Full tutor record: job is a nested JobBean rather than a string, and projects is a single
     * string rather than a list.
     */
    public static class TutorsBean extends JsonSerializable{

        private String h5Avatar;
        private String h5Desc;
        private JobBean job;
        private String name;
        private String projects;

        public String getH5Avatar() {
            return h5Avatar;
        }

        public String getH5Desc() {
            return h5Desc;
        }

        public JobBean getJob() {
            return job;
        }

        public String getName() {
            return name;
        }

        public String getProjects() {
            return projects;
        }

        public void setH5Avatar(String h5Avatar) {
            this.h5Avatar = h5Avatar;
        }

        public void setH5Desc(String h5Desc) {
            this.h5Desc = h5Desc;
        }

        public void setJob(JobBean job) {
            this.job = job;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProjects(String projects) {
            this.projects = projects;
        }

        /**
         * Carries two alternative job strings, h5Job and pcJob. Nothing here chooses between them,
         * and either may be null independently of the other.
         */
        public static class JobBean extends JsonSerializable{

            private String h5Job;
            private String pcJob;

            public String getH5Job() {
                return h5Job;
            }

            public String getPcJob() {
                return pcJob;
            }

            public void setH5Job(String h5Job) {
                this.h5Job = h5Job;
            }

            public void setPcJob(String pcJob) {
                this.pcJob = pcJob;
            }
        }
    }

    /**
     * One scheduled run of the course: place, dates, price text, state and its own tutors.
     * startDay and endDay are kept as raw strings with no parsing or ordering check, so an endDay
     * earlier than startDay is stored unchanged.
     */
    public static class CoursePlansBean extends JsonSerializable {

        private String address;
        private String city;
        private String endDay;
        private ExtendInfoBean extendInfo;
        private String priceDes;
        private String startDay;
        /**
         * A plain int with no constants defined here; an absent value reads as 0, the same as an
         * explicit 0.
         */
        private int state;
        /**
         * Inside CoursePlansBean the simple name TutorsBean resolves to the nested
         * CoursePlansBean.TutorsBean below, which shadows the outer class of the same name. So
         * this list holds only an avatar and a name per tutor.
         */
        private List<TutorsBean> tutors;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getEndDay() {
            return endDay;
        }

        public ExtendInfoBean getExtendInfo() {
            return extendInfo;
        }

        public String getPriceDes() {
            return priceDes;
        }

        public String getStartDay() {
            return startDay;
        }

        public int getState() {
            return state;
        }

        public List<TutorsBean> getTutors() {
            return tutors;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setEndDay(String endDay) {
            this.endDay = endDay;
        }

        public void setExtendInfo(ExtendInfoBean extendInfo) {
            this.extendInfo = extendInfo;
        }

        public void setPriceDes(String priceDes) {
            this.priceDes = priceDes;
        }

        public void setStartDay(String startDay) {
            this.startDay = startDay;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTutors(List<TutorsBean> tutors) {
            this.tutors = tutors;
        }

        /**
         * Extra per-plan strings such as the apply URL and the course-date text; all are free text
         * and none is checked or parsed.
         */
        public static class ExtendInfoBean extends JsonSerializable {

            private String applyUrl;
            private String assistantInfo;
            private String benefit;
            private String courseDate;
            private String qqGroup;

            public String getApplyUrl() {
                return applyUrl;
            }

            public String getAssistantInfo() {
                return assistantInfo;
            }

            public String getBenefit() {
                return benefit;
            }

            public String getCourseDate() {
                return courseDate;
            }

            public String getQqGroup() {
                return qqGroup;
            }

            public void setApplyUrl(String applyUrl) {
                this.applyUrl = applyUrl;
            }

            public void setAssistantInfo(String assistantInfo) {
                this.assistantInfo = assistantInfo;
            }

            public void setBenefit(String benefit) {
                this.benefit = benefit;
            }

            public void setCourseDate(String courseDate) {
                this.courseDate = courseDate;
            }

            public void setQqGroup(String qqGroup) {
                this.qqGroup = qqGroup;
            }
        }

        /**
         * Shortened tutor with only an avatar and a name. It is unrelated to the outer TutorsBean,
         * so converting between them means copying fields by hand.
         */
        public static class TutorsBean extends JsonSerializable{

            private String avatar;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
