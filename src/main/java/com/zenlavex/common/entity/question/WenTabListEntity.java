/*
 * Holds one page of a tab: a list of banner entries and a list of mixed-type records. Records use
 * the raw WenItemBaseEntity type, so each entry's payload comes back as Object and must be cast
 * according to its moduleType. Banners are plain RecommendBannerBean holders. Both lists are null
 * until set, so callers must tell a missing list apart from an empty one.
 */
package com.zenlavex.common.entity.question;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class WenTabListEntity extends JsonSerializable {


    private List<RecommendBannerBean> recommendBanner;

    /**
     * Raw type: the compiler does not check any entry's payload type, so a wrong cast fails only
     * at run time with a ClassCastException.
     */
    private List<WenItemBaseEntity> records;

    public List<RecommendBannerBean> getRecommendBanner() {
        return recommendBanner;
    }

    public List<WenItemBaseEntity> getRecords() {
        return records;
    }

    public void setRecommendBanner(List<RecommendBannerBean> recommendBanner) {
        this.recommendBanner = recommendBanner;
    }

    public void setRecords(List<WenItemBaseEntity> records) {
        this.records = records;
    }


    /**
     * Carries targetUrl and pageURL as separate strings, plus a numeric targetType and targetId.
     * This class does not choose among them; the caller decides which target to follow.
     */
    public static class RecommendBannerBean extends JsonSerializable {

        private int id;
        private String name;
        private int adCategory;
        /**
         * A String, while the other category and type fields are ints, so it is compared as text.
         */
        private String loctionType;
        private int clientType;
        private int targetType;
        private String targetUrl;
        private String imgUrl;
        private String text;
        private int targetId;
        private int adType;
        /**
         * UID keeps its capital letters, so a field-name based mapper fills it only from the key
         * UID.
         */
        private int UID;
        private String pageURL;
        private long createTime;

        public int getAdCategory() {
            return adCategory;
        }

        public int getAdType() {
            return adType;
        }

        public int getClientType() {
            return clientType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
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

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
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
