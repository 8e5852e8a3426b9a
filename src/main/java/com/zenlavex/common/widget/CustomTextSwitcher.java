/*
 * Cycles a TextSwitcher through a bound list of strings at a fixed interval. bindData supplies the
 * list, startSwitch posts a runnable that shows the next item and reposts itself on a Handler, and
 * endSwitch or detaching cancels it. makeView builds each child TextView from the colour, size and
 * line fields.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.AnimRes;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.R;

import java.util.List;

/**
 * desc: 文本切换
 */

public class CustomTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Context          mContext;
    /**
     * 切换时间
     */
    private long             mTimeInterval = 2000;
    /**
     * 对应数据
     */
    private List<String>     mData;
    /**
     * 消息
     */
    private Handler          mSwitchHandler;
    /**
     * current index
     */
    private int              mCurrentIndex = 0;

    /**
     * This is a colour resource id, not a colour value. Like text size and lines, it is read in
     * makeView, and its setter also restyles the children already made.
     */
    private int              mColorId = R.color.text_medium;
    /**
     * Text size in dp, and the exact number of lines each child shows.
     */
    private int              mTextSize = 12;
    private int              mMaxLines = 2;
    /**
     * Shows the item at the running index modulo the list size, then reposts itself; with three
     * items the order is 0, 1, 2, 0. A one-item list is shown once without reposting. The index is
     * never reset, so a restart or a new list continues the count.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mData != null && mData.size() > 1) {
                int k = mCurrentIndex % mData.size();
                mCurrentIndex += 1;

                if (mData.size() > k) {
                    setText(mData.get(k));
                }
                mSwitchHandler.postDelayed(this, mTimeInterval);
            }else if(mData != null && mData.size() == 1){
                setText(mData.get(0));
            }
        }
    };

    public CustomTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // setFactory builds both child TextViews at once, so the colour, size and lines setters
        // restyle them.
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(mContext);
        tv.setTextColor(ContextCompat.getColor(mContext,mColorId));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
        // Fixes each child to exactly mMaxLines lines; longer text is cut with an ellipsis at the
        // end.
        tv.setLines(mMaxLines);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    public CustomTextSwitcher setInAnimation(@AnimRes int anim) {
        setInAnimation(AnimationUtils.loadAnimation(mContext, anim));
        return this;
    }

    public CustomTextSwitcher setOutAnimation(@AnimRes int anim) {
        setOutAnimation(AnimationUtils.loadAnimation(mContext, anim));
        return this;
    }

    public void startSwitch(long mTimeInterval) {
        // Cancelling first keeps a single chain of posts; the first item appears at once, later
        // ones after each interval.
        endSwitch();
        this.mTimeInterval = mTimeInterval;

        if (mData != null && mData.size() > 0) {
            // Created on first use, on the looper of the calling thread.
            if (mSwitchHandler == null) {
                mSwitchHandler = new Handler();
            }
            mSwitchHandler.post(mRunnable);
        } else {
            // The endSwitch above still applies, so a null or empty list also stops any running
            // rotation.
            LogUtils.logE("mData is Empty");
        }
    }

    public CustomTextSwitcher endSwitch() {
        if (mSwitchHandler != null) {
            mSwitchHandler.removeCallbacks(mRunnable);
        }
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The self-posting runnable would otherwise keep switching, and keep this view, after the
        // screen is gone.
        endSwitch();
    }

    public CustomTextSwitcher bindData(List<String> data) {
        // A running rotation reads the new list on its next run without a restart.
        mData = data;
        return this;
    }

    public CustomTextSwitcher setTextColor(int colorId){
        mColorId=colorId;
        // Makes the next switch show the new colour; makeView reads the field for any later child.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(mContext, colorId));
        }
        return this;
    }

    public CustomTextSwitcher setTextSize(int textSize){
        mTextSize=textSize;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        return this;
    }

    public CustomTextSwitcher setLines(int maxLines){
        mMaxLines=maxLines;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setLines(maxLines);
        }
        return this;
    }
}
