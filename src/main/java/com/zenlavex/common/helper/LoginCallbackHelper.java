/*
 * Final holder of one static method that passes a login result (flag, type, scene, data map)
 * toward a login listener.
 */
package com.zenlavex.common.helper;

import java.util.Map;

public final class LoginCallbackHelper {

    public static void dispatchLoginResult(ThirdLoginHelper.OnLoginListener loginListener, boolean isLogin, String type, String scene, Map data) {
    }
}
