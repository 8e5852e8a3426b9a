package com.zenlavex.common.event.main;

/**
 * @Description: 刷新问答好友邀请信息
 */

public class MainRefreshInviteDataEvent {

}
