/*
 * Read-only login response. It holds a password-change flag and the token pair that later requests
 * send as headers.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 登录结果，isNeedChangePwd为1时需要修改密码
 */
public class LoginEntity extends JsonSerializable {

    /**
     * An int flag, not a boolean, so test it against 1 as the class rule states.
     */
    private int isNeedChangePwd;
    /**
     * Null when the response omits it; the getter does no checking.
     */
    private PMCookieBean pmCookie;

    public int getIsNeedChangePwd() {
        return isNeedChangePwd;
    }

    public PMCookieBean getPmCookie() {
        return pmCookie;
    }

    /**
     * 登录凭证，请求头中的COMMON_ACCESS_TOKEN及COMMON_ACCESS_TOKEN_SECRET
     */
    public static class PMCookieBean extends JsonSerializable {
        private String token;
        private String tokenSecret;

        public String getToken() {
            return token;
        }

        public String getTokenSecret() {
            return tokenSecret;
        }
    }
}
