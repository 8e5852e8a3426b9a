/*
 * Holds reward option settings: an int minimum and maximum, an int flag named
 * isAllowRewardQuestion, and two lists of RewardListBean options. The class does not check that
 * minReward is at most maxReward, or that list entries fall inside that range; it only stores what
 * is set.
 */
package com.zenlavex.common.entity.question;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class RewardTypeListEntity extends JsonSerializable {

    private int maxReward;
    private int minReward;
    private int isAllowRewardQuestion;
    private List<RewardListBean> bestList;
    private List<RewardListBean> randomList;

    public List<RewardListBean> getBestList() {
        return bestList;
    }

    public int getIsAllowRewardQuestion() {
        return isAllowRewardQuestion;
    }

    public int getMaxReward() {
        return maxReward;
    }

    public int getMinReward() {
        return minReward;
    }

    public List<RewardListBean> getRandomList() {
        return randomList;
    }

    public void setBestList(List<RewardListBean> bestList) {
        this.bestList = bestList;
    }

    public void setIsAllowRewardQuestion(int isAllowRewardQuestion) {
        this.isAllowRewardQuestion = isAllowRewardQuestion;
    }

    public void setMaxReward(int maxReward) {
        this.maxReward = maxReward;
    }

    public void setMinReward(int minReward) {
        this.minReward = minReward;
    }

    public void setRandomList(List<RewardListBean> randomList) {
        this.randomList = randomList;
    }

    public static class RewardListBean {

        private int reward;
        private int count;
        /**
         * Under the JavaBeans rule, isCustomReward() and setCustomReward form a property named
         * customReward, not isCustomReward like the field. Property-based and field-based mappers
         * therefore see different names.
         */
        private boolean isCustomReward;

        public int getCount() {
            return count;
        }

        public int getReward() {
            return reward;
        }

        public boolean isCustomReward() {
            return isCustomReward;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCustomReward(boolean customReward) {
            isCustomReward = customReward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }
    }
}
