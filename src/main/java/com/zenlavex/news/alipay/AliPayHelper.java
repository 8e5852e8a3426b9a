/*
 * Starts an Alipay payment on a worker thread and reports the outcome on the main thread through
 * one statically registered callback. pay reads that callback once, signals the start, runs
 * PayTask.payV2 off the main thread, then posts dispatchResult to the main looper. dispatchResult
 * maps resultStatus to exactly one callback method. The callback is captured when pay starts, so a
 * later setListener call does not redirect a payment already running.
 */
package com.zenlavex.news.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起 PayTask，按 resultStatus 把结果回调到主线程
 */
public class AliPayHelper {

    /**
     * Shared by every instance and replaced by each setListener call; it is never cleared here.
     */
    private static PayCallback sPayCallback;

    private final Activity mActivity;

    public AliPayHelper(Activity activity) {
        this.mActivity = activity;
    }

    public static void setListener(PayCallback callback) {
        sPayCallback = callback;
    }

    /**
     * @param orderInfo 服务端签好的订单串
     */
    public void pay(String orderInfo) {
        PayCallback callback = sPayCallback;
        if (callback != null) {
            callback.onPayStart();
        }
        // Bound to the main looper rather than the calling thread, so results are delivered on the
        // main thread whichever thread called pay.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // payV2 waits until the Alipay flow ends, which is why it runs on this worker thread
            // and not the main thread.
            Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
            handler.post(() -> dispatchResult(callback, result));
        }).start();
    }

    /**
     * 9000 成功，6001 取消，8000/6004 结果确认中，其余为失败
     */
    private static void dispatchResult(PayCallback callback, Map<String, String> result) {
        if (callback == null) {
            return;
        }
        // A null map or a missing status falls through to onPayFailed, as does any other code such
        // as "4000".
        String status = result == null ? null : result.get("resultStatus");
        if ("9000".equals(status)) {
            callback.onSuccess();
        } else if ("6001".equals(status)) {
            callback.onCancel();
        } else if ("8000".equals(status) || "6004".equals(status)) {
            String memo = result.get("memo");
            // With status "8000" and an empty memo, the fixed pending text is passed instead.
            callback.onPayMessage(TextUtils.isEmpty(memo) ? "支付结果确认中" : memo);
        } else {
            callback.onPayFailed();
        }
    }

    public interface PayCallback {
        void onPayStart();

        void onSuccess();

        void onPayMessage(String message);

        void onPayFailed();

        void onCancel();
    }
}
