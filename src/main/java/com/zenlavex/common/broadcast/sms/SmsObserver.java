/*
 * Watches the SMS inbox content provider, and on each change that falls outside a one-second
 * window, queries unread inbox messages newest first and hands the newest one's sender and body to
 * the listener. register starts watching and unregister stops it, both on the context given to the
 * constructor.
 */
package com.zenlavex.common.broadcast.sms;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zenlavex.basic.util.LogUtils;

public class SmsObserver extends ContentObserver {
    private static final String TAG = "SmsReceiver2";
    private Context mContext;
    private ReceiveSmsMessageListener mListener;
    private long lastTime;

    public SmsObserver(Context context) {
        // The handler on the main looper makes onChange, including its inbox query, run on the
        // main thread.
        super(new Handler(Looper.getMainLooper()));
        mContext = context;
    }

    public void register() {
        // Passing true also reports changes to URIs beneath the inbox URI.
        mContext.getContentResolver().registerContentObserver(Uri.parse("content://sms/inbox"), true, this);
    }

    public void unregister() {
        mContext.getContentResolver().unregisterContentObserver(this);
    }

    public void setReceiveSmsMessageListener(ReceiveSmsMessageListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        LogUtils.logD(TAG, "短信收件箱改变：--" + selfChange);
        // Ignore changes arriving within one second of the last handled one
        if (System.currentTimeMillis() - lastTime < 1000) {
            return;
        }
        // lastTime starts at 0, so the first change always passes; with lastTime 4500 a change at
        // 5200 is skipped, while one at 5600 is handled and moves lastTime to 5600.
        lastTime = System.currentTimeMillis();
        // Selects only rows with read equal to 0, newest date first, so the first row is the
        // latest unread message.
        Cursor cursor = mContext.getContentResolver().query(Uri.parse("content://sms/inbox"), new String[]{"_id", "address", "body", "date"}, "read=?", new String[]{"0"}, "date DESC");
        if (cursor == null) {
            return;
        }

        while (cursor.moveToNext()) {

            String address = cursor.getString(cursor.getColumnIndex("address"));
            String body = cursor.getString(cursor.getColumnIndex("body"));
            LogUtils.logD(TAG, "短信号码：--" + address + "\n短信内容：--" + body);
            // With a listener, only the first row is reported and the loop stops; without one,
            // every unread row is logged.
            if (mListener != null) {
                mListener.onReceive(address, body);
                break;
            }

        }

        // Closes the cursor after reading so the query result is released.
        if (!cursor.isClosed()) cursor.close();
    }
}
