/*
 * Contract for a push platform. init must run before register, followed by the switch, alias and
 * tag operations. These are void, so outcomes arrive asynchronously, in U-Push through
 * PushCommandBridge.
 */
package com.zenlavex.push.core;

import android.content.Context;

import java.util.List;

/**
 * 推送平台服务：注册、开关、别名与标签（友盟实现见 umeng.UMengPushService）
 */
public interface PushService {

    void init(Context context);

    void register();

    void unRegister();

    int getPlatformCode();

    String getPlatformName();

    int getChannelType();

    String getPushToken();

    void resetState();

    void enablePush();

    void disablePush();

    void listTags();

    void deleteAlias(String alias);

    void setAlias(String alias);

    void deleteTags(List<String> tags);

    void setTags(List<String> tags);

    void addTags(List<String> tags);

    void clearTags();
}
