/*
 * Converts between dp, px and sp with the current display metrics, reads the window size, and
 * measures views or checks whether they are partly hidden; keyboard hiding is handed to
 * KeyboardUtils.
 */
package com.zenlavex.basic.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 尺寸换算与窗口尺寸
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2sp(Context context, float pxValue) {
        // Returns an unrounded float, unlike the two dp conversions.
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideSoftInputMethod(Context context, View view) {
        KeyboardUtils.hideSoftInput(context, view);
    }

    /**
     * 控件是否被遮挡（不可见或只露出一部分）
     */
    public static boolean isShade(View view) {
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible; otherwise rect
        // holds the visible portion, compared below with the measured size.
        if (!view.getGlobalVisibleRect(rect)) {
            return true;
        }
        return rect.width() < view.getMeasuredWidth() || rect.height() < view.getMeasuredHeight();
    }

    /**
     * 在布局前测量控件，之后可读 getMeasuredWidth/Height
     */
    public static void measureView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 means an unspecified parent, so a fixed width becomes exactly that
        // width while MATCH_PARENT and WRAP_CONTENT are measured unconstrained.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        // Only a positive fixed height is enforced; MATCH_PARENT, WRAP_CONTENT and 0 all measure
        // at content height.
        int heightSpec = params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
    }
}
