/*
 * Holds two nested groups of strings, author details in AuthorInfoBean and ten settings in
 * SysInfoBean, which are reached through getAuthorInfo and getSysInfo. The classes share no state
 * and need no call order. Each field stays null until its setter runs, and no method validates,
 * copies or derives a value.
 */
package com.zenlavex.common.entity.article;

import com.zenlavex.basic.util.JsonSerializable;

public class PayInfoEntity extends JsonSerializable{

    /**
     * Null until setAuthorInfo is called. The getter returns the same instance that was set, so
     * edits made through it change this entity.
     */
    private AuthorInfoBean authorInfo;
    private SysInfoBean sysInfo;

    public AuthorInfoBean getAuthorInfo() {
        return authorInfo;
    }

    public SysInfoBean getSysInfo() {
        return sysInfo;
    }

    public void setAuthorInfo(AuthorInfoBean authorInfo) {
        this.authorInfo = authorInfo;
    }

    public void setSysInfo(SysInfoBean sysInfo) {
        this.sysInfo = sysInfo;
    }

    /**
     * Holder for three author strings. Unlike the outer class, it does not extend
     * JsonSerializable.
     */
    public static class AuthorInfoBean {

        private String nickName;
        private String title;
        /**
         * The field is spelled userAtavar, and its getter and setter use the same spelling, so
         * anything keyed by property name must match it exactly.
         */
        private String userAtavar;

        public String getNickName() {
            return nickName;
        }

        public String getTitle() {
            return title;
        }

        public String getUserAtavar() {
            return userAtavar;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserAtavar(String userAtavar) {
            this.userAtavar = userAtavar;
        }
    }

    /**
     * Every setting here is a free String. No method compares, parses or checks them against each
     * other, so their relative values are whatever was set.
     */
    public static class SysInfoBean {

        private String appShowHead;
        /**
         * Fee values are kept as text, so a caller must parse them before any arithmetic and must
         * handle null or non-numeric text itself. For example, "5" has to become 5 first.
         */
        private String defRewardFee;
        /**
         * This on/off switch is a String, not a boolean, as homeTipsOnOff is too. Nothing here
         * maps the stored text to true or false.
         */
        private String giftOnOff;
        private String homeTipsOnOff;
        private String payType;
        private String pmShowHead;
        private String rewardMaxFee;
        private String rewardMidFee;
        private String rewardMinFee;
        private String rewardWord;

        public String getAppShowHead() {
            return appShowHead;
        }

        public String getDefRewardFee() {
            return defRewardFee;
        }

        public String getGiftOnOff() {
            return giftOnOff;
        }

        public String getHomeTipsOnOff() {
            return homeTipsOnOff;
        }

        public String getPayType() {
            return payType;
        }

        public String getPmShowHead() {
            return pmShowHead;
        }

        public String getRewardMaxFee() {
            return rewardMaxFee;
        }

        public String getRewardMidFee() {
            return rewardMidFee;
        }

        public String getRewardMinFee() {
            return rewardMinFee;
        }

        public String getRewardWord() {
            return rewardWord;
        }

        public void setAppShowHead(String appShowHead) {
            this.appShowHead = appShowHead;
        }

        public void setDefRewardFee(String defRewardFee) {
            this.defRewardFee = defRewardFee;
        }

        public void setGiftOnOff(String giftOnOff) {
            this.giftOnOff = giftOnOff;
        }

        public void setHomeTipsOnOff(String homeTipsOnOff) {
            this.homeTipsOnOff = homeTipsOnOff;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPmShowHead(String pmShowHead) {
            this.pmShowHead = pmShowHead;
        }

        public void setRewardMaxFee(String rewardMaxFee) {
            this.rewardMaxFee = rewardMaxFee;
        }

        public void setRewardMidFee(String rewardMidFee) {
            this.rewardMidFee = rewardMidFee;
        }

        public void setRewardMinFee(String rewardMinFee) {
            this.rewardMinFee = rewardMinFee;
        }

        public void setRewardWord(String rewardWord) {
            this.rewardWord = rewardWord;
        }
    }
}
