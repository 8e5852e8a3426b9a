package com.zenlavex.common.entity.question;

import com.google.gson.annotations.SerializedName;
import com.zenlavex.basic.util.JsonSerializable;

import java.util.List;

/**
 * 问题详情：问题信息、悬赏信息、当前用户可领取的悬赏红包(isHasReward，id大于0时有效)
 */
public class QuestionDetailEntity extends JsonSerializable {

    private DetailBean detail;
    private RewardInfoBean rewardInfo;
    private IsHasRewardBean isHasReward;

    public DetailBean getDetail() {
        return detail;
    }

    public RewardInfoBean getRewardInfo() {
        return rewardInfo;
    }

    public IsHasRewardBean getIsHasReward() {
        return isHasReward;
    }

    public static class DetailBean extends JsonSerializable {
        private int id;
        private String title;
        private int uid;
        @SerializedName("UName")
        private String uName;
        @SerializedName("UAvatar")
        private String uAvatar;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }

        public String getUName() {
            return uName;
        }

        public String getUAvatar() {
            return uAvatar;
        }
    }

    public static class RewardInfoBean extends JsonSerializable {
        private List<RewardListBean> rewardList;

        public List<RewardListBean> getRewardList() {
            return rewardList;
        }

        /**
         * 悬赏人
         */
        public static class RewardListBean extends JsonSerializable {
            @SerializedName("UAvatar")
            private String uAvatar;

            public String getUAvatar() {
                return uAvatar;
            }
        }
    }

    public static class IsHasRewardBean extends JsonSerializable {
        private int id;

        public int getId() {
            return id;
        }
    }
}
