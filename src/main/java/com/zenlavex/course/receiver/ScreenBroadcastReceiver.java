/*
 * Turns the system's screen-on and screen-off broadcasts into calls on the ScreenStateListener
 * given to the constructor, and ignores any other action.
 */
package com.zenlavex.course.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenBroadcastReceiver extends BroadcastReceiver {

    //自定义一个接口
    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();
    }

    private ScreenStateListener listener;
    private String action = null;

    public ScreenBroadcastReceiver(ScreenStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The action is stored in a field that every broadcast overwrites. The listener is used
        // only when one of the two screen actions arrives, so it must be non-null by then.
        action = intent.getAction();

        if (Intent.ACTION_SCREEN_ON.equals(action)) {        // 开屏
            listener.onScreenOn();

        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {// 锁屏
            listener.onScreenOff();
        }
    }
}
