// Stand-in for the Umeng push SDK 6.4+ (com.umeng.umsdk:push, not served in that version): the activity a
// vendor-channel notification opens. An intent carrying the message JSON in its "body" extra is handed to
// onMessage(Intent) once the subclass has finished onCreate / onNewIntent.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UmengNotifyClickActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatch(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        dispatch(intent);
    }

    private void dispatch(Intent intent) {
        if (intent != null && intent.getStringExtra("body") != null) {
            new Handler(Looper.getMainLooper()).post(() -> onMessage(intent));
        }
    }

    public void onMessage(Intent intent) {
        Log.i(PushAgent.TAG, "vendor message: " + intent.getStringExtra("body"));
    }

    public void onMessage(UMessage msg) {
        Log.i(PushAgent.TAG, "message " + msg.msg_id);
    }
}
