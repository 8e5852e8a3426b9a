/*
 * Persists each push platform's device token in a dedicated MMKV store keyed by platform name;
 * MMKV must already be initialised, and an unsaved platform reads back as null.
 */
package com.zenlavex.push.store;

import com.tencent.mmkv.MMKV;

/**
 * 各推送平台的设备 Token 持久化（按平台名保存）
 */
public class PushTokenStore {
    /**
     * Identifies the MMKV store; changing it leaves tokens saved earlier unreachable.
     */
    private static final String MMAP_ID = "PushTokenStore";

    public static void savePushToken(String platformName, String pushToken) {
        MMKV.mmkvWithID(MMAP_ID).encode(platformName, pushToken);
    }

    public static String getPushToken(String platformName) {
        return MMKV.mmkvWithID(MMAP_ID).decodeString(platformName, null);
    }
}
