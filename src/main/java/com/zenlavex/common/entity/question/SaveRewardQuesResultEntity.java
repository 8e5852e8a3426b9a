/*
 * Bundles the outcome of saving a reward question: a verify value, the created reward order in
 * RewardInfoBean, and the payment methods in PayTypesBean, all read-only.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

import java.util.List;

/**
 * 保存悬赏问题的结果：可用支付方式、悬赏订单；verify为1时需要验证
 */
public class SaveRewardQuesResultEntity extends JsonSerializable {

    /**
     * verify is an int rather than a boolean and reads 0 when unset.
     */
    private int verify;
    private RewardInfoBean rewardInfo;
    private List<PayTypesBean> payTypes;

    public int getVerify() {
        return verify;
    }

    public RewardInfoBean getRewardInfo() {
        return rewardInfo;
    }

    public List<PayTypesBean> getPayTypes() {
        return payTypes;
    }

    public static class RewardInfoBean extends JsonSerializable {
        private int id;
        /**
         * orderNo is a String kept alongside the int id, so the order carries two separate
         * identifiers.
         */
        private String orderNo;
        private int questionType;
        private int reward;

        public int getId() {
            return id;
        }

        /**
         * 1 悬赏最佳，2 悬赏随机
         */
        public int getQuestionType() {
            return questionType;
        }

        public int getReward() {
            return reward;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }

    /**
     * typeCode, name and showName identify one payment method. Entries whose state is not 1 can
     * still appear in the list, so filter by getState before offering one.
     */
    public static class PayTypesBean extends JsonSerializable {
        private int typeCode;
        private String name;
        private String showName;
        private int state;

        public int getTypeCode() {
            return typeCode;
        }

        /**
         * 1 表示该支付方式可用
         */
        public int getState() {
            return state;
        }

        public String getName() {
            return name;
        }

        public String getShowName() {
            return showName;
        }
    }
}
