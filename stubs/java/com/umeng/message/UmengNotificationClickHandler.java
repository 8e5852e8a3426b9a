// Stand-in for the Umeng push SDK 6.4+ (com.umeng.umsdk:push, not served in that version): what a tap on a
// push notification does. launchApp opens the app; the other defaults only log.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void openActivity(Context context, UMessage msg) {
        Log.i(PushAgent.TAG, "openActivity for message " + msg.msg_id);
    }

    public void openUrl(Context context, UMessage msg) {
        Log.i(PushAgent.TAG, "openUrl for message " + msg.msg_id);
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
        Log.i(PushAgent.TAG, "custom action for message " + msg.msg_id + ": " + msg.custom);
    }
}
