/*
 * Describes one coupon item through public fields that also have getters and setters, so direct
 * field writes and setter calls change the same values. Nothing checks values against each other:
 * a limit type, count and days, an exchange status and a price in points are all plain ints.
 */
package com.zenlavex.common.entity.user;

import java.io.Serializable;

import com.zenlavex.basic.util.JsonSerializable;

public class IntegralCouponEntity extends JsonSerializable implements Serializable {

    public String description;
    public int exchangeStatus;
    /**
     * expiryDate is a String that is neither parsed nor checked for format.
     */
    public String expiryDate;
    public int id;
    public String imageUrl;
    /**
     * integrals is an int with no range check, so a negative or zero cost is stored as given.
     */
    public int integrals;
    /**
     * limitCount, limitDays and limitType are three independent ints; no rule here ties one to
     * another, so each must be set on its own.
     */
    public int limitCount;
    public int limitDays;
    public int limitType;
    public String name;
    public String notice;
    /**
     * originalPrice is an int here, so it holds only whole numbers; 9.9 cannot be stored without
     * truncation by the caller.
     */
    public int originalPrice;
    public int type;
    /**
     * usageRule is free text; this field has no equivalent in the course or material classes.
     */
    public String usageRule;

    public String getDescription() {
        return description;
    }

    public int getExchangeStatus() {
        return exchangeStatus;
    }

    public String getExpiryDate() {
        return expiryDate;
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

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getType() {
        return type;
    }

    public String getUsageRule() {
        return usageRule;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The setter stores any int; no transition between status values is enforced.
     */
    public void setExchangeStatus(int exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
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

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsageRule(String usageRule) {
        this.usageRule = usageRule;
    }
}
