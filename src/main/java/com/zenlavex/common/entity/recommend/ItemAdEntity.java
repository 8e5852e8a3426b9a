/*
 * Describes one banner or ad: an image url, a target page url, separate ad and banner titles, and
 * two boolean flags. Nothing here ties the flags to each other or to which title is filled, so
 * both flags can be true, or both false.
 */
package com.zenlavex.common.entity.recommend;

import com.zenlavex.basic.util.JsonSerializable;

public class ItemAdEntity extends JsonSerializable {
    /**
     * Both urls are plain strings. Nothing in this class checks their format or whether they are
     * empty.
     */
    private String imageUrl;
    private String pageUrl;
    private String adTitle;
    private String bannerTitle;
    private boolean advertisement;
    private boolean recommend;

    public String getAdTitle() {
        return adTitle;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public boolean isAdvertisement() {
        return advertisement;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdvertisement(boolean advertisement) {
        this.advertisement = advertisement;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }
}
