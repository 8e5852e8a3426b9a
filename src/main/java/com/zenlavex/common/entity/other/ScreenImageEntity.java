/*
 * Holds one ImgsBean behind getImgs and setImgs, and all the data lives in that nested bean.
 * ImgsBean stores display fields, per-platform counters, several String locations, an AdInfoBean,
 * and its own GroupInfoBean that holds only a TimeBean. These are separate types from the
 * same-named classes in AdPopEntity, so values cannot be assigned between the two without copying
 * field by field. No method derives or validates anything; unset objects are null and unset
 * numbers are 0.
 */
package com.zenlavex.common.entity.other;

import com.zenlavex.basic.util.JsonSerializable;

public class ScreenImageEntity extends JsonSerializable {
    /**
     * The field is null until setImgs runs, so getImgs().getImgUrl() on a fresh entity throws
     * NullPointerException.
     */
    private ImgsBean imgs;

    public ImgsBean getImgs() {
        return imgs;
    }

    public void setImgs(ImgsBean imgs) {
        this.imgs = imgs;
    }

    /**
     * Most fields repeat AdPopEntity.PopConfigListBean by name and type. However, groupInfo has a
     * different type here, and ipAdress, localPath, url, urlNew, adInfo, time, img and urlType
     * exist only in this class. Unlike PopConfigListBean, it extends JsonSerializable.
     */
    public static class ImgsBean extends JsonSerializable {
        /**
         * The field and its accessors keep this spelling, so getIpAdress gives property ipAdress.
         */
        private String ipAdress;
        /**
         * createTime is a long, while time further down is an int. They are separate fields, and
         * nothing here links them.
         */
        private long createTime;
        private String loctionType;
        private int clientType;
        /**
         * These are eight independent per-platform show and click counters. showCount and
         * clickCount are separate fields that nothing here recalculates from them.
         */
        private int ios_show;
        private int ios_click;
        private int h5_show;
        private int h5_click;
        private int android_show;
        private int android_click;
        private int pc_show;
        private int pc_click;
        private int projectType;
        /**
         * Each count and its String form are set separately, so this class allows a state such as
         * showCount 0 beside a non-empty showCountStr.
         */
        private int showCount;
        private String showCountStr;
        private int clickCount;
        private String clickCountStr;
        private int targetId;
        private int targetType;
        private String targetUrl;
        private String text;
        private String name;
        /**
         * Several String locations coexist: targetUrl, pageURL, localPath, imgUrl, url, urlNew and
         * img. Each has its own accessor, and setting one never fills another.
         */
        private String pageURL;
        private String localPath;
        private int adCategory;
        private int adType;
        private String imgUrl;
        /**
         * groupInfo uses this class's own GroupInfoBean, so an AdPopEntity GroupInfoBean cannot be
         * passed to setGroupInfo.
         */
        private GroupInfoBean groupInfo;
        private int cornerMark;
        private String url;
        private String urlNew;
        private int id;
        /**
         * getUID yields bean property UID and getId yields id, because JavaBeans decapitalisation
         * leaves a name unchanged when its first two letters are capitals.
         */
        private int UID;
        /**
         * adInfo is public, unlike its neighbours, so code can read or replace it directly as well
         * as through getAdInfo and setAdInfo. Both routes touch the same field.
         */
        public AdInfoBean adInfo;
        private int time;
        private String img;
        /**
         * urlType is an int kept apart from the URL Strings, and this class gives its values no
         * meaning.
         */
        private int urlType;

        public int getAdCategory() {
            return adCategory;
        }

        public AdInfoBean getAdInfo() {
            return adInfo;
        }

        public int getAdType() {
            return adType;
        }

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

        public String getImg() {
            return img;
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

        public String getIpAdress() {
            return ipAdress;
        }

        public String getLocalPath() {
            return localPath;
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

        public int getTime() {
            return time;
        }

        public int getUID() {
            return UID;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlNew() {
            return urlNew;
        }

        public int getUrlType() {
            return urlType;
        }

        public void setAdCategory(int adCategory) {
            this.adCategory = adCategory;
        }

        public void setAdInfo(AdInfoBean adInfo) {
            this.adInfo = adInfo;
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

        public void setImg(String img) {
            this.img = img;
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

        public void setIpAdress(String ipAdress) {
            this.ipAdress = ipAdress;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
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

        public void setTime(int time) {
            this.time = time;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlNew(String urlNew) {
            this.urlNew = urlNew;
        }

        public void setUrlType(int urlType) {
            this.urlType = urlType;
        }

        /**
         * Holds two public String fields with matching accessors. Direct field access and the
         * getters see the same values, and both start null.
         */
        public static class AdInfoBean {

            public String buttonText;
            public String buttonType;

            public String getButtonText() {
                return buttonText;
            }

            public String getButtonType() {
                return buttonType;
            }

            public void setButtonText(String buttonText) {
                this.buttonText = buttonText;
            }

            public void setButtonType(String buttonType) {
                this.buttonType = buttonType;
            }
        }

        /**
         * Narrower than AdPopEntity's GroupInfoBean: it holds only time, and getTime returns null
         * until setTime runs.
         */
        public static class GroupInfoBean {
            private TimeBean time;

            public TimeBean getTime() {
                return time;
            }

            public void setTime(TimeBean time) {
                this.time = time;
            }

            /**
             * Holds a begin and an end as longs with no ordering check. A TimeBean on which only
             * setBeginTime was called reads endTime as 0.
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
