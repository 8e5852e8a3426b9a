// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core, not served by any registry).
// No share platform is reachable from this build: share() logs what was asked and answers the
// callback with onError on the main thread, never with a faked success (onStart is not sent either,
// because nothing starts).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    static final String TAG = "UMShareStub";
    static final String NOT_AVAILABLE = "分享服务不可用（本版本未集成友盟分享）";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Log.i(TAG, "share to " + platform + " from " + activity.getClass().getName() + ": " + media + " -> not available");
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(target, new Throwable(NOT_AVAILABLE)));
        }
    }
}
