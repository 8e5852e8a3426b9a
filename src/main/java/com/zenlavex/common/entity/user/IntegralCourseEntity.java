/*
 * Describes one course item through public fields with matching getters and setters, so a direct
 * write and a setter call change the same storage. Its fields mirror the coupon class, but
 * originalPrice here is a double and there is no expiry date or usage rule.
 */
package com.zenlavex.common.entity.user;

import java.io.Serializable;

import com.zenlavex.basic.util.JsonSerializable;

public class IntegralCourseEntity extends JsonSerializable implements Serializable {

    public String description;
    public int exchangeStatus;
    public int id;
    public String imageUrl;
    /**
     * The points cost is a plain int with no bounds; 0 and negative values are accepted.
     */
    public int integrals;
    public int limitCount;
    public int limitDays;
    /**
     * limitType is stored without checking it against limitCount or limitDays.
     */
    public int limitType;
    public String name;
    public String notice;
    /**
     * As a double, originalPrice keeps fractional values, though decimal amounts such as 0.1 are
     * stored as the nearest binary value, not exactly.
     */
    public double originalPrice;
    public int type;

    public String getDescription() {
        return description;
    }

    public int getExchangeStatus() {
        return exchangeStatus;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIntegrals() {
        return integrals;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getLimitDays() {
        return limitDays;
    }

    public int getLimitType() {
        return limitType;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExchangeStatus(int exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIntegrals(int integrals) {
        this.integrals = integrals;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setLimitDays(int limitDays) {
        this.limitDays = limitDays;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * Stores the double as given; NaN and negative values are not rejected.
     */
    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setType(int type) {
        this.type = type;
    }
}
