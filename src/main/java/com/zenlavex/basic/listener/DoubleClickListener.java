/*
 * Counts ACTION_DOWN touches and fires the callback when two downs fall less than threshold
 * milliseconds apart. The count and first-down time are instance state shared by every view this
 * listener is attached to.
 */
package com.zenlavex.basic.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * @description 作用:双击事件
 */
public class DoubleClickListener implements View.OnTouchListener {

    private int clickCount = 0;
    private long firstClickTime = 0;
    private long lastClickTime = 0;
    private final int threshold = 1000;  //双击的间隔时间范围（ms）为1秒

    private DoubleClickCallback listener; //双击回调监听

    public DoubleClickListener(DoubleClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
            //计数
            if (1 == clickCount) {
                firstClickTime = System.currentTimeMillis();
            } else if (2 == clickCount) {
                lastClickTime = System.currentTimeMillis();
                // Example: downs at 5000 and 5800 differ by 800, which is under 1000, so the
                // callback fires and the count resets. Downs at 5000 and 6200 differ by 1200, so
                // the second down becomes the new first click.
                if (lastClickTime - firstClickTime < threshold) {
                    //回调并清零
                    if (listener != null) {
                        listener.onDoubleClick();
                    }
                    firstClickTime = 0;
                    clickCount = 0;
                } else {
                    firstClickTime = lastClickTime;
                    clickCount = 1;
                }
                lastClickTime = 0;
            }
        }
        // Returning true consumes every touch event, so the view's own click handling never sees
        // these touches.
        return true;
    }

    public interface DoubleClickCallback {
        void onDoubleClick();
    }
}
