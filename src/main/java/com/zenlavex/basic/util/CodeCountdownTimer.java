/*
 * Drives a verification-code button countdown on Android. CountDownTimer calls onTick about once a
 * second, which disables the TextView and shows the remaining seconds, with an optional prefix.
 * onFinish notifies the optional listener, sets the finish text when one is given, re-enables the
 * view and sets ready back to true. Callers read ready to see whether a countdown is under way.
 */
package com.zenlavex.basic.util;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.zenlavex.basic.R;

/**
 * 验证码倒数工具类
 */
public class CodeCountdownTimer extends CountDownTimer {

    //倒计时时间
    public static final int TIME_COUNT = 60000;
    private TextView view;
    private String tickPrefix;
    private int finishTextId;

    /**
     * Starts true before start() and turns false on the first tick.
     */
    private boolean ready=true;

    private OnFinishListener finishListener;

    public CodeCountdownTimer(final long millisInFuture, final long countDownInterval, final TextView view,final int textId) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.finishTextId = textId;
    }

    @Override
    public void onFinish() {
        if(finishListener!=null){
            finishListener.onFinish();
        }
        if(view!=null){
            // An id of 0 means no finish text, so the last tick text stays.
            if(finishTextId!=0){
                view.setText(finishTextId);
            }
            view.setEnabled(true);
        }
        ready=true;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        view.setEnabled(false);
        ready=false;
        if (TextUtils.isEmpty(tickPrefix)) {
            // Integer division truncates, e.g. 59400 ms shows "59S", or "prefix(59S)" with a
            // prefix.
            view.setText(millisUntilFinished / 1000 + "S");
        } else {
            view.setText(tickPrefix + "(" + millisUntilFinished / 1000 + "S)");
        }

    }

    public CodeCountdownTimer(TextView view, int textId) {
        super(TIME_COUNT, 1000);
        this.view = view;
        this.finishTextId = textId;
    }
    public CodeCountdownTimer(TextView view) {
        super(TIME_COUNT, 1000);
        this.view = view;
        this.finishTextId = R.string.common_msg_code_varify;
    }

    public CodeCountdownTimer(TextView view, String tickPrefix, int finishTextId) {
        super(TIME_COUNT, 1000/* 表示毫秒，就是每1000毫秒提醒一次 */);
        this.view = view;
        this.tickPrefix = tickPrefix;
        this.finishTextId = finishTextId;
    }

    /**
     * finishTextId stays 0 here, so onFinish changes no text itself.
     */
    public CodeCountdownTimer(TextView view, String tickPrefix,OnFinishListener finishListener) {
        super(TIME_COUNT, 1000/* 表示毫秒，就是每1000毫秒提醒一次 */);
        this.view = view;
        this.tickPrefix = tickPrefix;
        this.finishListener = finishListener;
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public boolean getReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }
}
