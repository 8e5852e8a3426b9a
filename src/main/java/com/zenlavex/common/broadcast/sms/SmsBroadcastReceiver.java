/*
 * Listens for incoming SMS broadcasts once register has been called, takes the first message part
 * from each broadcast, logs its sender and body, and passes them to the listener set through
 * setReceiveSmsMessageListener. unregister must be called with a context that was used for
 * register.
 */
package com.zenlavex.common.broadcast.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.zenlavex.basic.util.LogUtils;

public class SmsBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "SmsReceiver1";
    private ReceiveSmsMessageListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored; the action string is matched exactly.
        if ("android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
            SmsMessage smsMessage = getSmsMessage(intent);
            // Null when the intent held no messages, in which case nothing is logged or reported.
            if (smsMessage == null) return;
            String address = smsMessage.getOriginatingAddress();
            String body = smsMessage.getMessageBody();
            LogUtils.logD(TAG, "短信号码：--" + address + "\n短信内容：--" + body);
            if (mListener != null) {
                mListener.onReceive(address, body);
            }
        }
    }

    private SmsMessage getSmsMessage(Intent intent) {
        SmsMessage smsMessage = null;
        // Only element 0 of the returned array is used, so the body passed on is the text of that
        // first part alone.
        SmsMessage[] splitMessages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (splitMessages != null && splitMessages.length != 0) {
            smsMessage = splitMessages[0];
        }
        return smsMessage;
    }

    /**
     * A null listener is allowed; messages are then only logged.
     */
    public void setReceiveSmsMessageListener(ReceiveSmsMessageListener listener) {
        this.mListener = listener;
    }

    /**
     * Android throws IllegalArgumentException if this receiver was not registered on that context.
     */
    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // A higher priority places this receiver earlier among receivers of an ordered broadcast.
        intentFilter.setPriority(1000);
        context.registerReceiver(this, intentFilter);
    }
}
