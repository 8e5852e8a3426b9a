/*
 * Carries an int code and a text tip in public fields, which any holder of the instance can
 * overwrite.
 */
package com.zenlavex.common.event.user;

/**
 * @Description: 统一处理Token失效的Event
 */

public class TokenInvalidEvent {
    public int tokenInvalidCode;
    public String tokenInvalidTips;

    public TokenInvalidEvent(int tokenInvalidCode, String tokenInvalidTips) {
        this.tokenInvalidCode = tokenInvalidCode;
        this.tokenInvalidTips = tokenInvalidTips;
    }
}
