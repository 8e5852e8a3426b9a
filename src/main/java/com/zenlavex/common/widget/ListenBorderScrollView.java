/*
 * A ScrollView that sorts its scroll position into top, middle or bottom after every scroll change
 * and reports it to one OnBorderListener. onScrollChanged calls doOnBorderListener, which stores
 * the position in mNowLocation. While the user drags, onTouchEvent reads that value to repeat
 * onTop or onBottom when the view is already at an edge. Bottom detection needs the first child,
 * captured by setOnBorderListener, so the listener should be set after the content is added.
 * setOnTouchListener wraps any listener it is given so the border touch listener runs first.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 监听ScrollView的边界回调类。
 * <br/>
 * 回调函数有 上中下 三个方向。
 * <ul>
 * <li>需要回调哪方面时，就实现那个函数。</li>
 * <li>如果要使用回调，就必须设置OnBorderListener。</li>
 * </ul>
 */

public class ListenBorderScrollView extends ScrollView {

    @SuppressWarnings("unused")
    public interface OnBorderListener {
        /**
         * 滚动到顶部时执行
         */
        void onTop();

        /**
         * 滑动到中间时执行
         */
        void onMiddle();

        /**
         * 滚动到底部时执行
         */
        void onBottom();
    }

    /**
     * 记录当前的滚动位置
     * 0-顶 1-中 2-底
     */
    @SuppressWarnings("FieldCanBeLocal")
    private int mNowLocation = 0;

    /**
     * 记录手指按下时和移动时的Y坐标，用来判断是否在顶部或底部继续拖动。
     */
    private float downY,moveY;

    /**
     * 内容子View，用于计算是否滚动到底部
     */
    private View mContentView;
    private OnBorderListener mOnBorderListener;
    /**
     * 边界监听所用的OnTouchListener，会在用户设置的OnTouchListener之前执行
     */
    private View.OnTouchListener mOnBorderTouchListener;
    /**
     * 用户设置的OnTouchListener
     */
    private View.OnTouchListener mUserTouchListener;

    /**
     * 执行监听
     */
    private void doOnBorderListener() {
        // Bottom is tested first: with content 800 tall in a view 1000 tall at scrollY 0, 800 <=
        // 1000, so onBottom fires, not onTop. Without a captured child, bottom is never reported.
        if (mContentView != null && mContentView.getMeasuredHeight() <= getScrollY() + getHeight()) {
            mNowLocation = 2;
            if (mOnBorderListener != null) {
                mOnBorderListener.onBottom();
            }
        } else if (getScrollY() == 0) {
            mNowLocation = 0;
            if (mOnBorderListener != null) {
                mOnBorderListener.onTop();
            }
        } else {
            mNowLocation = 1;
            if (mOnBorderListener != null) {
                mOnBorderListener.onMiddle();
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs on every change of the scroll offset, so the callbacks repeat at each step while in
        // the middle, not only when a border is crossed.
        doOnBorderListener();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            moveY = event.getY();

            // With downY 100: moveY 150 gives -50 < 30, so this branch runs (onTop if at the top);
            // moveY 50 gives 50, so the next test applies, where -50 < 30 fires onBottom if at the
            // bottom.
            if (downY - moveY < 30){
                if (mNowLocation == 0 && mOnBorderListener != null){
                    mOnBorderListener.onTop();
                }
            } else if (moveY - downY < 30){
                if (mNowLocation == 2 && mOnBorderListener != null){
                    mOnBorderListener.onBottom();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnBorderListener(OnBorderListener onBorderListener) {
        if (null == onBorderListener) {
            mOnBorderListener = null;
            mOnBorderTouchListener = null;
        } else {
            mOnBorderListener = onBorderListener;
            if (mContentView == null) {
                // Captured only once; getChildAt returns null when no child has been added yet,
                // which leaves bottom detection off.
                mContentView = getChildAt(0);
            }

            mOnBorderTouchListener = new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent ev) {
                    ev.getAction();
                    return false;
                }

            };
            // Reinstalls the wrapper around the last listener passed to setOnTouchListener, which
            // may be null.
            setOnTouchListener(mUserTouchListener);
        }
    }

    // 包装用户设置的OnTouchListener，先执行边界监听。
    @Override
    public void setOnTouchListener(final View.OnTouchListener listener) {
        mUserTouchListener = listener;
        super.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // If the caller's listener returns true, the touch is consumed and onTouchEvent,
                // with its edge-drag callbacks, does not run; a null listener yields false, so
                // scrolling goes on.
                if (mOnBorderTouchListener != null)
                    // 先执行监听
                    mOnBorderTouchListener.onTouch(v, event);

                // 再返回
                return listener != null && listener.onTouch(v, event);
            }
        });
    }

    public ListenBorderScrollView(Context context) {
        super(context);
    }

    public ListenBorderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public ListenBorderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
