/*
 * Event value holding whether a points exchange succeeded, set once in the constructor.
 */
package com.zenlavex.common.event.user;

/**
 * 积分兑换商品结果
 */
public class ExchangeGoodsEvent {
    private boolean isSuccess;

    public ExchangeGoodsEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
