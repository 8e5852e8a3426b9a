// Stand-in for the Umeng push SDK 6.4+ (com.umeng.umsdk:push, not served in that version): registration result.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
