// Stand-in for the Umeng push SDK 6.4+ (com.umeng.umsdk:push, not served in that version).
// There is no push service behind this build: settings are logged, and registration, enable/disable,
// alias and tag requests are answered as failed ("not available"), never as a faked success.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;
import com.umeng.message.tag.TagManager;

public class PushAgent {
    public static final String TAG = "UPushStub";
    public static final String NOT_AVAILABLE = "Umeng push is not available in this build";
    private static final String CODE_NOT_AVAILABLE = "-1";
    private static volatile PushAgent instance;
    private final TagManager tagManager = new TagManager();

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        if (instance == null) {
            synchronized (PushAgent.class) {
                if (instance == null) {
                    instance = new PushAgent();
                }
            }
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
        Log.i(TAG, "setResourcePackageName " + packageName);
    }

    /**
     * Here, as in enable, disable and the alias calls, the callback runs before the method
     * returns, while the real SDK answers after its server replies.
     */
    public void register(UPushRegisterCallback callback) {
        Log.i(TAG, "register -> not available");
        callback.onFailure(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
    }

    public void setPushCheck(boolean check) {
        Log.i(TAG, "setPushCheck " + check);
    }

    public void setDisplayNotificationNumber(int number) {
        Log.i(TAG, "setDisplayNotificationNumber " + number);
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
        Log.i(TAG, "setNoDisturbMode " + startHour + ":" + startMinute + "-" + endHour + ":" + endMinute);
    }

    public void enable(UPushSettingCallback callback) {
        Log.i(TAG, "enable -> not available");
        callback.onFailure(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
    }

    public void disable(UPushSettingCallback callback) {
        Log.i(TAG, "disable -> not available");
        callback.onFailure(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
    }

    /**
     * The handler is not kept, so its getNotification is never called, unlike in the real agent.
     */
    public void setMessageHandler(UmengMessageHandler handler) {
        Log.i(TAG, "setMessageHandler " + handler.getClass().getName());
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        Log.i(TAG, "setNotificationClickHandler " + handler.getClass().getName());
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        Log.i(TAG, "setAlias " + alias + " (" + type + ") -> not available");
        callback.onMessage(false, NOT_AVAILABLE);
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        Log.i(TAG, "deleteAlias " + alias + " (" + type + ") -> not available");
        callback.onMessage(false, NOT_AVAILABLE);
    }
}
