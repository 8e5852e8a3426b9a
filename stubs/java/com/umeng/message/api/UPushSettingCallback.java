// Stand-in for the Umeng push SDK 6.4+ (com.umeng.umsdk:push, not served in that version): enable/disable result.
package com.umeng.message.api;

public interface UPushSettingCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
