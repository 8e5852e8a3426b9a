/*
 * Models an activity detail page. The top level combines the activity's DetailBean, its guest
 * list, two tag lists, a link, the viewer's follow and guest flags, and an int status.
 * ShowCountBean sits inside DetailBean, and each GuestListBean carries its own tag list of the
 * same UserTagBean type as the top-level tags. All classes are passive holders with no derived
 * values, so a field filled by a parser or caller is returned exactly as stored, and unset
 * primitives read as 0 or false.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.common.entity.user.UserTagBean;

import java.io.Serializable;
import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class WenActivityDetailEntity extends JsonSerializable implements Serializable{

    /**
     * Kept apart from DetailBean and filled only through setLink; nothing here builds it from the
     * detail's id.
     */
    private String link;
    private DetailBean detail;
    /**
     * The accessors are named isIsGuest and setIsGuest, so JavaBeans-style tools that derive
     * property names from accessors see a property called isGuest.
     */
    private boolean isGuest;
    /**
     * 嘉宾的信息
     */
    private List<GuestListBean> guestList;
    /**
     * 活动标签
     */
    private List<UserTagBean> tags;
    /**
     * Separate from tags: tags holds UserTagBean entries while tagList holds TagListBean entries,
     * and the two lists are stored and returned independently.
     */
    private List<TagListBean> tagList;
    /**
     * 是否关注活动
     */
    private boolean isFollow;
    /**
     * 活动状态
     */
    private int activeStatus;

    /**
     * activeStatus is returned as given. It is not derived from DetailBean's startTime and
     * endTime, so the two can disagree if only one is updated.
     */
    public int getActiveStatus() {
        return activeStatus;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public List<GuestListBean> getGuestList() {
        return guestList;
    }

    public String getLink() {
        return link;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public boolean isIsGuest() {
        return isGuest;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public void setGuestList(List<GuestListBean> guestList) {
        this.guestList = guestList;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsGuest(boolean isGuest) {
        this.isGuest = isGuest;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    public void setTags(List<UserTagBean> tags) {
        this.tags = tags;
    }

    /**
     * Numeric times and their preformatted string forms are separate fields, so setStartTime does
     * not refresh startTimeStr and either can be stale relative to the other.
     */
    public static class DetailBean {

        private int id;
        private String name;
        private String description;
        private long startTime;
        private long endTime;
        private String startTimeStr;
        private String endTimeStr;
        private int UID;
        private String UName;
        private String UAvatar;
        private String UDep;
        private String img;
        private String listImg;
        private String appBackImg;
        private int state;
        /**
         * imgState is an int kept apart from the image strings img, listImg, appBackImg and
         * recommendImg; no getter checks it before returning an image string.
         */
        private int imgState;
        private long createTime;
        /**
         * guestUID holds a single int while guestUids holds a String. Nothing here keeps them
         * consistent or splits the string into values, and the top-level guestList is a third,
         * independent source of guest data.
         */
        private int guestUID;
        private String guestUids;
        /**
         * Null unless set, and getShowCount returns it as is, so readers must null-check before
         * reading the per-client counters.
         */
        private ShowCountBean showCount;
        private String customColumn1;
        private String customColumn2;
        /**
         * questionCount, replyCount and attentionCount are stored counts, not computed from
         * guestList or any other list in this class.
         */
        private int questionCount;
        private int replyCount;
        /**
         * An int rather than a boolean, so any value is possible; this class does not interpret it
         * and callers compare the number themselves.
         */
        private int isRecommend;
        private int attentionCount;
        private int UVAuth;
        private String recommendImg;

        public String getAppBackImg() {
            return appBackImg;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCustomColumn1() {
            return customColumn1;
        }

        public String getCustomColumn2() {
            return customColumn2;
        }

        public String getDescription() {
            return description;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public int getGuestUID() {
            return guestUID;
        }

        public String getGuestUids() {
            return guestUids;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getImgState() {
            return imgState;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public String getListImg() {
            return listImg;
        }

        public String getName() {
            return name;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public String getRecommendImg() {
            return recommendImg;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public ShowCountBean getShowCount() {
            return showCount;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public int getState() {
            return state;
        }

        public String getUAvatar() {
            return UAvatar;
        }

        public String getUDep() {
            return UDep;
        }

        public int getUID() {
            return UID;
        }

        public String getUName() {
            return UName;
        }

        public int getUVAuth() {
            return UVAuth;
        }

        public void setAppBackImg(String appBackImg) {
            this.appBackImg = appBackImg;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCustomColumn1(String customColumn1) {
            this.customColumn1 = customColumn1;
        }

        public void setCustomColumn2(String customColumn2) {
            this.customColumn2 = customColumn2;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        public void setGuestUID(int guestUID) {
            this.guestUID = guestUID;
        }

        public void setGuestUids(String guestUids) {
            this.guestUids = guestUids;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgState(int imgState) {
            this.imgState = imgState;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setListImg(String listImg) {
            this.listImg = listImg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public void setRecommendImg(String recommendImg) {
            this.recommendImg = recommendImg;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public void setShowCount(ShowCountBean showCount) {
            this.showCount = showCount;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUAvatar(String UAvatar) {
            this.UAvatar = UAvatar;
        }

        public void setUDep(String UDep) {
            this.UDep = UDep;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }

        public void setUVAuth(int UVAuth) {
            this.UVAuth = UVAuth;
        }

        /**
         * Four independent per-client counters with no total. A sum must be added up by the
         * caller, and mobile is stored on its own rather than computed from android and ios.
         */
        public static class ShowCountBean {

            private int android;
            private int ios;
            private int mobile;
            private int pc;

            public int getAndroid() {
                return android;
            }

            public int getIos() {
                return ios;
            }

            public int getMobile() {
                return mobile;
            }

            public int getPc() {
                return pc;
            }

            public void setAndroid(int android) {
                this.android = android;
            }

            public void setIos(int ios) {
                this.ios = ios;
            }

            public void setMobile(int mobile) {
                this.mobile = mobile;
            }

            public void setPc(int pc) {
                this.pc = pc;
            }
        }
    }

    /**
     * Unlike DetailBean, this nested class itself extends JsonSerializable and implements
     * Serializable, so guest entries can be handled apart from the enclosing entity.
     */
    public static class GuestListBean extends JsonSerializable implements Serializable{

        /**
         * UID and uid are two separate int fields that differ only in case. getUID/setUID touch
         * only UID and getUid/setUid touch only uid, so a value written to one is never visible
         * through the other.
         */
        private int UID;
        /**
         * Per-guest follow flag, independent of the activity-level isFollow in the enclosing
         * class.
         */
        private boolean isFollow;
        private int uid;
        private String nickName;
        private String company;
        private String description;
        private String userTypeName;
        private int userTypeCode;
        private String avartar;
        private int vAuth;
        /**
         * Per-guest tags, independent of the activity-level tags list even though both hold
         * UserTagBean entries.
         */
        private List<UserTagBean> tags;

        public String getAvartar() {
            return avartar;
        }

        public String getCompany() {
            return company;
        }

        public String getDescription() {
            return description;
        }

        public String getNickName() {
            return nickName;
        }

        public List<UserTagBean> getTags() {
            return tags;
        }

        public int getUID() {
            return UID;
        }

        public int getUid() {
            return uid;
        }

        public int getUserTypeCode() {
            return userTypeCode;
        }

        public String getUserTypeName() {
            return userTypeName;
        }

        /**
         * The field is vAuth while the accessors say VAuth. Which spelling a JSON key must use
         * depends on whether the mapper reads fields or accessors.
         */
        public int getVAuth() {
            return vAuth;
        }

        public boolean isIsFollow() {
            return isFollow;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIsFollow(boolean isFollow) {
            this.isFollow = isFollow;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setTags(List<UserTagBean> tags) {
            this.tags = tags;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserTypeCode(int userTypeCode) {
            this.userTypeCode = userTypeCode;
        }

        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }

        public void setVAuth(int vAuth) {
            this.vAuth = vAuth;
        }
    }
}
