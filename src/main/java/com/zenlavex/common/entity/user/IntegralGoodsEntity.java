/*
 * Holds the available point balance together with goods grouped by species: each
 * IntegralMallGoodsBean has a key, a name and a list of ItemsBean. All three levels use public
 * fields plus getters and setters and implement Serializable, so every class in the tree can be
 * serialized. Lists are stored and returned by reference with no copying. No method compares the
 * balance with an item's cost or filters items, so any such decision is made outside these
 * classes.
 */
package com.zenlavex.common.entity.user;

import java.io.Serializable;
import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class IntegralGoodsEntity extends JsonSerializable implements Serializable {

    /**
     * availableIntegral is not checked against any item's integrals; with a balance of 100 and an
     * item costing 150, both values are simply stored.
     */
    public int availableIntegral;
    /**
     * Null until set; a group list can be empty, and each group's items list can be null on its
     * own.
     */
    public List<IntegralMallGoodsBean> integralMallGoods;

    public int getAvailableIntegral() {
        return availableIntegral;
    }

    public List<IntegralMallGoodsBean> getIntegralMallGoods() {
        return integralMallGoods;
    }

    public void setAvailableIntegral(int availableIntegral) {
        this.availableIntegral = availableIntegral;
    }

    public void setIntegralMallGoods(List<IntegralMallGoodsBean> integralMallGoods) {
        this.integralMallGoods = integralMallGoods;
    }

    /**
     * One group of items: speciesKey and speciesName are free strings, and nothing enforces that
     * keys are unique across groups.
     */
    public static class IntegralMallGoodsBean implements Serializable{
        public List<ItemsBean> items;
        public String speciesKey;
        public String speciesName;

        /**
         * Returns the group's own list instance, so edits through it change this group.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public String getSpeciesKey() {
            return speciesKey;
        }

        public String getSpeciesName() {
            return speciesName;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setSpeciesKey(String speciesKey) {
            this.speciesKey = speciesKey;
        }

        public void setSpeciesName(String speciesName) {
            this.speciesName = speciesName;
        }

        /**
         * One exchangeable item; its fields overlap the coupon, course and material classes and
         * add commentsReceivable and parValue.
         */
        public static class ItemsBean implements Serializable{
            /**
             * commentsReceivable is an int with no range check.
             */
            public int commentsReceivable;
            public String description;
            public int exchangeStatus;
            public int id;
            public String imageUrl;
            /**
             * integrals is the item's points cost as given; nothing here subtracts it from
             * availableIntegral.
             */
            public int integrals;
            public int limitCount;
            public int limitDays;
            public int limitType;
            public String name;
            public String notice;
            /**
             * originalPrice and parValue are floats, which keep only about seven significant
             * digits; a value like 1234567.8 can lose its last digit.
             */
            public float originalPrice;
            public float parValue;
            public int type;

            public int getCommentsReceivable() {
                return commentsReceivable;
            }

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

            public float getOriginalPrice() {
                return originalPrice;
            }

            public float getParValue() {
                return parValue;
            }

            public int getType() {
                return type;
            }

            public void setCommentsReceivable(int commentsReceivable) {
                this.commentsReceivable = commentsReceivable;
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
             * Stores the float as given; negative values and NaN are not rejected.
             */
            public void setOriginalPrice(float originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setParValue(float parValue) {
                this.parValue = parValue;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
