/*
 * Clears view references that the system InputMethodManager keeps in three private fields once the
 * activity owning the view is finishing or destroyed. Each field is read by reflection, and the
 * view's context is unwrapped to an Activity. The field is set to null only for such an activity.
 * A field that is missing or cannot be accessed is skipped on its own, and the remaining fields
 * are still handled.
 */
package com.zenlavex.basic.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 修复 InputMethodManager 持有已销毁页面视图造成的内存泄漏
 */
public class LeakFixer {
    private static final String[] FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};

    /** 清掉 InputMethodManager 中属于已结束或已销毁 Activity 的视图引用 */
    public static void fixLeak(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View) {
                    Activity activity = findActivity(((View) value).getContext());
                    // Views whose context leads to no Activity, and views of activities still
                    // running, keep their references.
                    if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                        field.set(imm, null);
                    }
                }
            } catch (Throwable ignored) {
                // 该系统版本没有这个字段或不允许访问
            }
        }
    }

    private static Activity findActivity(Context context) {
        // Walks the wrapper chain through base contexts until it reaches an Activity; a context
        // that is not a wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
