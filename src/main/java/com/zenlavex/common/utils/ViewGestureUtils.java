/*
 * Adds upward-swipe detection to a view. A GestureDetector fed by the view's touch listener checks
 * each scroll step, and once the finger has risen more than 20 px from its down point with mostly
 * vertical movement, it calls the callback.
 */
package com.zenlavex.common.utils;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 视图手势：给视图加上滑动识别，向上滑动时回调（如上滑关闭顶部弹窗）
 */
public class ViewGestureUtils {

    /**
     * 向上滑动超过该距离（像素）才算上滑
     */
    private static final float MIN_SCROLL_DISTANCE = 20f;

    /**
     * The single shared instance holds no state, so one object serves every view.
     */
    private static final ViewGestureUtils INSTANCE = new ViewGestureUtils();

    public static ViewGestureUtils getInstance() {
        return INSTANCE;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void addTouchEventCallBack(View view, MyGestureCallBack callBack) {
        // With a null view or callback, nothing is attached.
        if (view == null || callBack == null) return;
        GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // onDown must return true, or GestureDetector delivers no later scroll events for
                // the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1.getY() - e2.getY() is the total upward travel since the down event, while
                // distanceX and distanceY cover only the last step. For example, a down at 300 and
                // a move at 270 give 30 > 20. Once both conditions hold, the callback runs on
                // every qualifying move event, not once per gesture.
                if (e1 != null && e1.getY() - e2.getY() > MIN_SCROLL_DISTANCE && Math.abs(distanceY) > Math.abs(distanceX)) {
                    callBack.scrollToTop(distanceX, distanceY);
                    return true;
                }
                return false;
            }
        });
        // This replaces any touch listener already on the view, and the view's own touch handling
        // runs only when the detector returns false.
        view.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    public interface MyGestureCallBack {
        /**
         * 向上滑动
         */
        void scrollToTop(float distanceX, float distanceY);
    }
}
