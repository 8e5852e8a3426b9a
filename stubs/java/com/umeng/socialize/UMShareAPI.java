// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core, not served by any registry).
// Third-party login is not reachable from this build: getPlatformInfo logs the request and answers
// onError on the main thread, never a faked login.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** Action code the SDK reports for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;
    private static volatile UMShareAPI instance;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            synchronized (UMShareAPI.class) {
                if (instance == null) {
                    instance = new UMShareAPI();
                }
            }
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(ShareAction.TAG, "onActivityResult(" + requestCode + ", " + resultCode + ", " + data + ") ignored");
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Log.i(ShareAction.TAG, "getPlatformInfo " + platform + " from " + activity.getClass().getName() + " -> not available");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onError(platform, ACTION_GET_PROFILE, new Throwable("第三方登录服务不可用（本版本未集成友盟分享）")));
        }
    }
}
