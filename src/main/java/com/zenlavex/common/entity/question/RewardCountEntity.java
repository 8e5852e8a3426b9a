/*
 * Wraps a single int count, 0 when unset and exposed only through getCount.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 悬赏金额对应的最少回答数
 */
public class RewardCountEntity extends JsonSerializable {

    private int count;

    public int getCount() {
        return count;
    }
}
