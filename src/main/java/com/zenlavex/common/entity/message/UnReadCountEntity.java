/*
 * Wraps a single unread count; as a primitive int it reads 0 when unset, never null.
 */
package com.zenlavex.common.entity.message;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 未读消息数
 */
public class UnReadCountEntity extends JsonSerializable {

    private int unReadCount;

    public int getUnReadCount() {
        return unReadCount;
    }
}
