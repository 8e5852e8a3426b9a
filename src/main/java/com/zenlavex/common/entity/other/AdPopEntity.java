/*
 * Holds a pop-up configuration result as plain data: a city string, a show-job flag and a list of
 * PopConfigListBean entries. Each entry nests an ExtendInfoBean and a GroupInfoBean, and
 * GroupInfoBean in turn nests a VersionBean and a TimeBean. Every class here only stores and
 * returns values through matching getter and setter pairs; nothing validates, copies or derives
 * anything. Unset fields keep Java defaults, so numbers read 0, flags false, and every String,
 * list or nested bean is null until its setter runs. Code walking entity, list, entry, groupInfo
 * and time needs a null check at each object step.
 */
package com.zenlavex.common.entity.other;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class AdPopEntity  extends JsonSerializable {
    private String city;
    /**
     * The boolean is exposed through getIsShowJob and setIsShowJob rather than isIsShowJob, so
     * under JavaBeans naming the property is called isShowJob. Renaming either accessor changes
     * that property name.
     */
    private boolean isShowJob;
    /**
     * The setter stores and the getter returns the very list reference passed in, so later changes
     * a caller makes to that list show through this entity. The field stays null, not empty, if it
     * is never set.
     */
    private List<PopConfigListBean> popConfigList;

    public String getCity() {
        return city;
    }

    public boolean getIsShowJob() {
        return isShowJob;
    }

    public List<PopConfigListBean> getPopConfigList() {
        return popConfigList;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIsShowJob(boolean isShowJob) {
        this.isShowJob = isShowJob;
    }

    public void setPopConfigList(List<PopConfigListBean> popConfigList) {
        this.popConfigList = popConfigList;
    }

    /**
     * One pop-up entry, holding ints id, UID and targetId, per-platform show and click counters,
     * totals with string forms, display strings and two nested beans. It is static and extends
     * nothing, so it can be created without an AdPopEntity instance.
     */
    public static class PopConfigListBean {
        private int targetId;
        private String name;
        /**
         * createTime is the only long at this level, and the class puts no unit or range on it.
         */
        private long createTime;
        private String loctionType;
        private int clientType;
        /**
         * There are eight separate int counters: a show and a click for each of ios, h5, android
         * and pc. Nothing here sums them into showCount or clickCount, so the totals hold whatever
         * was last set.
         */
        private int ios_show;
        private int ios_click;
        private int h5_show;
        private int h5_click;
        private int android_show;
        private int android_click;
        private int pc_show;
        private int pc_click;
        private int targetType;
        private int projectType;
        /**
         * showCount and showCountStr are set independently, so the int and the string can
         * disagree; for example, showCount 1200 can sit beside a showCountStr of any text. The
         * same holds for clickCount and clickCountStr.
         */
        private int showCount;
        private String showCountStr;
        private int clickCount;
        private String clickCountStr;
        private int adCategory;
        private int adType;
        private String imgUrl;
        private String pageURL;
        /**
         * Both nested beans stay null until set, so getExtendInfo and getGroupInfo return null for
         * an entry built without them.
         */
        private ExtendInfoBean extendInfo;
        private GroupInfoBean groupInfo;
        private int cornerMark;
        private String text;
        private String targetUrl;
        private int id;
        /**
         * Under JavaBeans decapitalisation, getUID and setUID map to property UID because its
         * first two letters are capitals, while getId maps to id. These are two distinct fields.
         */
        private int UID;

        public int getAdCategory() {
            return adCategory;
        }

        public int getAdType() {
            return adType;
        }

        /**
         * Underscored field names carry through to the accessors, so getAndroid_click gives
         * property android_click and getH5_show gives h5_show.
         */
        public int getAndroid_click() {
            return android_click;
        }

        public int getAndroid_show() {
            return android_show;
        }

        public int getClickCount() {
            return clickCount;
        }

        public String getClickCountStr() {
            return clickCountStr;
        }

        public int getClientType() {
            return clientType;
        }

        public int getCornerMark() {
            return cornerMark;
        }

        public long getCreateTime() {
            return createTime;
        }

        public ExtendInfoBean getExtendInfo() {
            return extendInfo;
        }

        public GroupInfoBean getGroupInfo() {
            return groupInfo;
        }

        public int getH5_click() {
            return h5_click;
        }

        public int getH5_show() {
            return h5_show;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIos_click() {
            return ios_click;
        }

        public int getIos_show() {
            return ios_show;
        }

        public String getLoctionType() {
            return loctionType;
        }

        public String getName() {
            return name;
        }

        public String getPageURL() {
            return pageURL;
        }

        public int getPc_click() {
            return pc_click;
        }

        public int getPc_show() {
            return pc_show;
        }

        public int getProjectType() {
            return projectType;
        }

        public int getShowCount() {
            return showCount;
        }

        public String getShowCountStr() {
            return showCountStr;
        }

        public int getTargetId() {
            return targetId;
        }

        public int getTargetType() {
            return targetType;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getText() {
            return text;
        }

        public int getUID() {
            return UID;
        }

        public void setAdCategory(int adCategory) {
            this.adCategory = adCategory;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setAndroid_click(int android_click) {
            this.android_click = android_click;
        }

        public void setAndroid_show(int android_show) {
            this.android_show = android_show;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setCornerMark(int cornerMark) {
            this.cornerMark = cornerMark;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setExtendInfo(ExtendInfoBean extendInfo) {
            this.extendInfo = extendInfo;
        }

        public void setGroupInfo(GroupInfoBean groupInfo) {
            this.groupInfo = groupInfo;
        }

        public void setH5_click(int h5_click) {
            this.h5_click = h5_click;
        }

        public void setH5_show(int h5_show) {
            this.h5_show = h5_show;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIos_click(int ios_click) {
            this.ios_click = ios_click;
        }

        public void setIos_show(int ios_show) {
            this.ios_show = ios_show;
        }

        public void setLoctionType(String loctionType) {
            this.loctionType = loctionType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPageURL(String pageURL) {
            this.pageURL = pageURL;
        }

        public void setPc_click(int pc_click) {
            this.pc_click = pc_click;
        }

        public void setPc_show(int pc_show) {
            this.pc_show = pc_show;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public void setShowCountStr(String showCountStr) {
            this.showCountStr = showCountStr;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        /**
         * Holds four String settings for an entry. Nothing here parses them into numbers or other
         * types, and each is null when not set.
         */
        public static class ExtendInfoBean {
            private String popPage;
            private String popSystem;
            private String frequency;
            /**
             * The accessors use this same spelling, getPriorty and setPriorty. Renaming only one
             * side leaves a getter without a matching setter for the property.
             */
            private String priorty;

            public String getFrequency() {
                return frequency;
            }

            public String getPopPage() {
                return popPage;
            }

            public String getPopSystem() {
                return popSystem;
            }

            public String getPriorty() {
                return priorty;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public void setPopPage(String popPage) {
                this.popPage = popPage;
            }

            public void setPopSystem(String popSystem) {
                this.popSystem = popSystem;
            }

            public void setPriorty(String priorty) {
                this.priorty = priorty;
            }
        }

        /**
         * Combines three String fields with two nested beans, VersionBean and TimeBean. Both
         * nested beans are null until their setters run.
         */
        public static class GroupInfoBean {
            private String authorType;
            private String newUser;
            /**
             * Version values are plain Strings per platform, so nothing here orders or compares
             * them.
             */
            private VersionBean version;
            private String loginState;
            private TimeBean time;

            public String getAuthorType() {
                return authorType;
            }

            public String getLoginState() {
                return loginState;
            }

            public String getNewUser() {
                return newUser;
            }

            public TimeBean getTime() {
                return time;
            }

            public VersionBean getVersion() {
                return version;
            }

            public void setAuthorType(String authorType) {
                this.authorType = authorType;
            }

            public void setLoginState(String loginState) {
                this.loginState = loginState;
            }

            public void setNewUser(String newUser) {
                this.newUser = newUser;
            }

            public void setTime(TimeBean time) {
                this.time = time;
            }

            public void setVersion(VersionBean version) {
                this.version = version;
            }

            /**
             * Holds one String for android and one for ios, and either may be null independently
             * of the other.
             */
            public static class VersionBean {
                private String android;
                private String ios;

                public String getAndroid() {
                    return android;
                }

                public String getIos() {
                    return ios;
                }

                public void setAndroid(String android) {
                    this.android = android;
                }

                public void setIos(String ios) {
                    this.ios = ios;
                }
            }

            /**
             * Holds a begin and an end as longs. Nothing checks that endTime is not before
             * beginTime, and an unset value reads 0.
             */
            public static class TimeBean {
                private long beginTime;
                private long endTime;

                public long getBeginTime() {
                    return beginTime;
                }

                public long getEndTime() {
                    return endTime;
                }

                public void setBeginTime(long beginTime) {
                    this.beginTime = beginTime;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }
            }
        }
    }
}
