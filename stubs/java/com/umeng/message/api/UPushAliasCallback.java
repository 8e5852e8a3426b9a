// Stand-in for the Umeng push SDK 6.4+ (com.umeng.umsdk:push, not served in that version): alias result.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
