package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

import java.util.List;

/**
 * 保存悬赏问题的结果：可用支付方式、悬赏订单；verify为1时需要验证
 */
public class SaveRewardQuesResultEntity extends JsonSerializable {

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
        private String orderNo;

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }

    public static class PayTypesBean extends JsonSerializable {
        private int typeCode;
        private String name;
        private String showName;

        public int getTypeCode() {
            return typeCode;
        }

        public String getName() {
            return name;
        }

        public String getShowName() {
            return showName;
        }
    }
}
