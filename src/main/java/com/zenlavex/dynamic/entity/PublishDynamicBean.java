/*
 * Collects the fields sent to publish a dynamic. These are text content, images and tag ids as
 * single strings, an optional link id, and the location as latitude, longitude and a place string.
 * A view type is carried as well. Callers fill it with setters after the no-argument constructor,
 * and each getter returns the stored value unchanged.
 */
package com.zenlavex.dynamic.entity;

import com.zenlavex.basic.util.JsonSerializable;

public class PublishDynamicBean extends JsonSerializable {

    private String content;

    private String images;

    /**
     * Latitude and longitude are primitive doubles, so an unset location reads as 0.0 rather than
     * null.
     */
    private double latitude;

    /**
     * Stays 0 when no link is set, because an int field cannot be null.
     */
    private int linkId;

    private double longitude;

    private String pushLocation;

    private String tagIds;

    /**
     * Defaults to 2 unless setViewType is called.
     */
    private int viewType = 2;

    public PublishDynamicBean() {
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLinkId() {
        return linkId;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPushLocation() {
        return pushLocation;
    }

    public String getTagIds() {
        return tagIds;
    }

    public int getViewType() {
        return viewType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLinkId(int linkId) {
        this.linkId = linkId;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPushLocation(String pushLocation) {
        this.pushLocation = pushLocation;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
