/*
 * Holds one sign-in record: whether signing and a gift are present, today's sequence number, the
 * running total, the gift list and the xpConfig table. The gift items reuse
 * SignGiftEntity.GiftListBean, so they can also be passed through a Parcel. XpConfigBean is a
 * plain score and sequence pair.
 */
package com.zenlavex.common.entity.user;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class SignRecordEntity extends JsonSerializable {

    private List<SignGiftEntity.GiftListBean> giftList;
    private List<XpConfigBean> xpConfig;
    private boolean hasSign;
    private boolean hasGift;
    /**
     * Spelled todaySeuence in both the field and its accessors, so keep them matching if you
     * rename it.
     */
    private int todaySeuence;
    private int totalSign; // 累积签到次数


    public List<SignGiftEntity.GiftListBean> getGiftList() {
        return giftList;
    }

    public int getTodaySeuence() {
        return todaySeuence;
    }

    public int getTotalSign() {
        return totalSign;
    }

    public List<XpConfigBean> getXpConfig() {
        return xpConfig;
    }

    public boolean isHasGift() {
        return hasGift;
    }

    public boolean isHasSign() {
        return hasSign;
    }

    public void setGiftList(List<SignGiftEntity.GiftListBean> giftList) {
        this.giftList = giftList;
    }

    public void setHasGift(boolean hasGift) {
        this.hasGift = hasGift;
    }

    public void setHasSign(boolean hasSign) {
        this.hasSign = hasSign;
    }

    public void setTodaySeuence(int todaySeuence) {
        this.todaySeuence = todaySeuence;
    }

    public void setTotalSign(int totalSign) {
        this.totalSign = totalSign;
    }

    public void setXpConfig(List<XpConfigBean> xpConfig) {
        this.xpConfig = xpConfig;
    }

    /**
     * Neither JsonSerializable nor Parcelable, unlike the gift items. Its sequence has no link in
     * this code to GiftListBean.sequence or todaySeuence.
     */
    public static class XpConfigBean {

        private int score;
        private int sequence;

        public int getScore() {
            return score;
        }

        public int getSequence() {
            return sequence;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }
    }
}
