/*
 * Shows toasts from any thread by posting each one to the main looper, using the application
 * context saved by init. Plain messages go through Toast.makeText, while showIconShort inflates a
 * custom centred layout holding an icon glyph and a text. init must run before any show call,
 * because sContext is read for inflating and for the toast itself.
 */
package com.zenlavex.basic.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.zenlavex.basic.databinding.LayoutCustomToastBinding;

/**
 * 吐司提示（在主线程显示）
 */
public class ToastUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    /**
     * 初始化，保存应用上下文
     */
    public static void init(Context context) {
        // Stores the application context rather than the given one, so this static field does not
        // keep an Activity alive.
        sContext = context.getApplicationContext();
    }

    public static void showShort(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showShort(@StringRes int messageId) {
        // The string is resolved on the calling thread before posting, so sContext must already be
        // set at that point.
        show(sContext.getString(messageId), Toast.LENGTH_SHORT);
    }

    /**
     * Uses Toast.LENGTH_LONG.
     */
    public static void showShortLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    /**
     * 带图标的吐司
     *
     * @param message 文字
     * @param icon    图标字符（iconfont）
     */
    public static void showIconShort(String message, String icon) {
        // Creates a new main-looper Handler on each call, and inflates the layout inside the
        // posted block so all view work happens on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            LayoutCustomToastBinding binding = LayoutCustomToastBinding.inflate(LayoutInflater.from(sContext));
            // The tips view gets the icon glyph and the toast view gets the message text.
            binding.tips.setText(icon);
            binding.toast.setText(message);
            Toast toast = new Toast(sContext);
            toast.setView(binding.getRoot());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    private static void show(String message, int duration) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(sContext, message, duration).show());
    }
}
