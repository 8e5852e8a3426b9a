/*
 * Two int constants, 100001 and 100003, used as route extra flags.
 */
package com.zenlavex.common.constant;

public class ARouterExtras {
    public static final int IS_TRACK = 100003;//是否打点
    public static final int IS_LOGIN = 100001;//是否登录
}
