/*
 * Carries one int refresh type, whose candidate values are nested in RefreshType.
 */
package com.zenlavex.common.event.question;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: 通用的刷新逻辑, 一个信号值判断是谁的变化
 * @Package: com.zenlavex.common.event.question
 */

public class RefreshDataEvent {
    private int refreshType;

    public RefreshDataEvent(int refreshType) {
        this.refreshType = refreshType;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    /**
     * SOURCE retention drops the annotation at compile time, but its constants stay plain ints:
     * 0xFF01 is 65281 and 0xFF02 is 65282. The constructor and setter still accept any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RefreshType {
        int TYPE_QUESTION = 0xFF01;
        int TYPE_ANSWER = 0xFF02;
    }
}
