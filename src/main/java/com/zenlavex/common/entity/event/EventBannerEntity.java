/*
 * Holds a list of banner entries, each an ActivesBean describing one item: its image and text,
 * what it points to through a target id, type or URL, and show and click counters broken down by
 * client. Every member is a plain getter or setter with no validation or derived values. The outer
 * class only stores and returns the list reference it is given. Only the outer holder extends
 * JsonSerializable; ActivesBean does not.
 */
package com.zenlavex.common.entity.event;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class EventBannerEntity extends JsonSerializable {

    /**
     * Starts null and stays null until setActives is called, so readers must handle a missing list
     * as well as an empty one.
     */
    private List<ActivesBean> actives;

    public List<ActivesBean> getActives() {
        return actives;
    }

    public void setActives(List<ActivesBean> actives) {
        this.actives = actives;
    }

    /**
     * Being a static nested class, banner entries can be built and held on their own. Its int
     * fields default to 0 and its strings to null when not set.
     */
    public static class ActivesBean {

        private int    adCategory;
        private int    adType;
        /**
         * Per-client counters come in click and show pairs for android, h5, ios and pc. The
         * accessors keep the underscore, as in getAndroid_click, so the property names match the
         * field names exactly.
         */
        private int    android_click;
        private int    android_show;
        /**
         * Totals are held both as ints and as separate strings. Nothing here derives one from the
         * other or checks that they agree, so setting clickCount leaves clickCountStr unchanged,
         * and likewise for showCount and showCountStr.
         */
        private int    clickCount;
        private String clickCountStr;
        private int    clientType;
        /**
         * This is the only long field here; narrowing it to int would truncate values above
         * 2147483647.
         */
        private long   createTime;
        private int    h5_click;
        private int    h5_show;
        private int    id;
        private String imgUrl;
        private int    ios_click;
        private int    ios_show;
        private String loctionType;
        private String name;
        /**
         * pageURL, imgUrl and targetUrl are kept as unparsed strings, and no format check is done
         * when they are set.
         */
        private String pageURL;
        private int    pc_click;
        private int    pc_show;
        private int    projectType;
        private int    showCount;
        private String showCountStr;
        /**
         * targetId, targetType and targetUrl are stored independently; nothing here ties which of
         * them is meaningful to the value of targetType.
         */
        private int    targetId;
        private int    targetType;
        private String targetUrl;
        private String text;
        /**
         * With getUID and setUID, the JavaBeans property name stays UID, because a name starting
         * with two capitals is not decapitalized.
         */
        private int    UID;

        public int getAdCategory() {
            return adCategory;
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

        public long getCreateTime() {
            return createTime;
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

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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
    }
}
