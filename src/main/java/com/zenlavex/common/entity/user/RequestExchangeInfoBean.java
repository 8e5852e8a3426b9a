/*
 * Request body for exchanging a physical item, filled in by the caller. Set id to the goods id,
 * build an ExpressInfoBean through its setters, then attach it with setExpressInfo. The outer
 * class has setters only, so it is written and sent, never read back through accessors.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 兑换实物商品的请求体：商品id及收货信息
 */
public class RequestExchangeInfoBean extends JsonSerializable {

    /**
     * No getters exist for id or expressInfo; they are set here and read only through the object
     * as a whole.
     */
    private int id;
    /**
     * Null until setExpressInfo is called, so an item needing delivery must have it attached
     * before sending.
     */
    private ExpressInfoBean expressInfo;

    public void setId(int id) {
        this.id = id;
    }

    public void setExpressInfo(ExpressInfoBean expressInfo) {
        this.expressInfo = expressInfo;
    }

    /**
     * 收货信息，没有区或备注时不设置
     */
    public static class ExpressInfoBean extends JsonSerializable {
        private String name;
        private String mobile;
        private String province;
        private String city;
        /**
         * Leave null when the address has no district, per the rule above, rather than setting an
         * empty string.
         */
        private String district;
        private String address;
        /**
         * Optional like district: set only when the user entered a note.
         */
        private String remark;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
