/*
 * Holds one notice as read-only values: a numeric createTime with its preformatted text form, two
 * content strings, a page url, three flags and an int reward.
 */
package com.zenlavex.common.entity.message;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 通知消息
 */
public class InformEntity extends JsonSerializable {

    private long createTime;
    private String createTimeStr;
    private String fullyContent;
    private String relativeContent1;
    private String pageUrl;
    /**
     * answered, rewardQuestion and distributed are independent booleans, false when unset; no
     * combination is enforced here.
     */
    private boolean answered;
    private boolean rewardQuestion;
    private boolean distributed;
    /**
     * reward reads 0 both when unset and when genuinely zero.
     */
    private int reward;

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getFullyContent() {
        return fullyContent;
    }

    public String getRelativeContent1() {
        return relativeContent1;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public boolean isAnswered() {
        return answered;
    }

    public boolean isRewardQuestion() {
        return rewardQuestion;
    }

    public boolean isDistributed() {
        return distributed;
    }

    public int getReward() {
        return reward;
    }
}
