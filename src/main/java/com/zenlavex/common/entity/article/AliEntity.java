/*
 * Payment response read as is: getCODE gives the status number and getRESULT the nested bean
 * holding payInfo.
 */
package com.zenlavex.common.entity.article;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 支付宝支付参数，接口直接返回此结构(不经HttpResult包装)，CODE为200时成功
 */
public class AliEntity extends JsonSerializable {

    private int CODE;
    private RESULTBean RESULT;

    public int getCODE() {
        return CODE;
    }

    public RESULTBean getRESULT() {
        return RESULT;
    }

    /**
     * Nested result whose only field is the payInfo string.
     */
    public static class RESULTBean extends JsonSerializable {
        private String payInfo;

        public String getPayInfo() {
            return payInfo;
        }
    }
}
