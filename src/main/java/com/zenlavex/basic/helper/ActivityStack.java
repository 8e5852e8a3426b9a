/*
 * Keeps a process-wide stack of live activities driven by lifecycle callbacks. After register,
 * each created activity is pushed and each destroyed one is removed, so the stack follows creation
 * order with the newest on top. The finish methods pop or remove entries before calling finish, so
 * the later destroy callback finds nothing left to remove.
 */
package com.zenlavex.basic.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Iterator;
import java.util.Stack;

/**
 * 统一activity管理类
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private Stack<Activity> activities = new Stack<Activity>();

    /**
     * The holder class loads on the first getInstance call, so the single instance is created
     * lazily, and JVM class initialization makes that happen once.
     */
    private static class ActivityStackHolder{
        public static ActivityStack INSTANCE = new ActivityStack();
    }

    private ActivityStack() {
    }

    /**
     * 获取Activity堆栈单例
     */
    public static ActivityStack getInstance() {
        return ActivityStackHolder.INSTANCE;
    }

    /**
     * 入栈
     */
    public void push(Activity activity) {
        activities.add(activity);
    }

    /**
     * 出栈
     */
    public void finishTop(Activity activity) {
        // pop throws EmptyStackException when the stack is empty.
        activities.pop().finish();
    }

    /**
     * 关闭指定类型的Activity
     * @param cls Activity 类
     */
    public void finishByClass(Class<? extends Activity> cls) {
        if (null == cls) {
            return ;
        }
        // Stack iterates from bottom to top, so matches are finished oldest first. Removing
        // through the iterator avoids ConcurrentModificationException, and only the exact class
        // matches, not its subclasses.
        Iterator<Activity> iter = activities.iterator();
        while (iter.hasNext()) {
            Activity activity = iter.next();
            if (activity.getClass().equals(cls)) {
                iter.remove(); // 弹出栈中指定ACtivity
                activity.finish(); // activity finish
            }
        }

    }

    /**
     * 弹出所有activity
     */
    public void finishAll() {
        while (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }

    /**
     * 移除指定 Activity
     */
    public boolean removeActivity(Activity activity) {
        return activities.remove(activity);
    }

    /**
     * 查看指定 Activity 距离栈顶元素的距离，栈空返回-１，
     * 超过栈大小返回 -1, 栈顶元素距离为1, 依次添加。
     */
    public int getDistanceFromTop(Activity activity) {
        // search counts from the top starting at 1: with A, B, C pushed in that order, C gives 1,
        // A gives 3, and an activity never pushed gives -1.
        return activities.search(activity);
    }

    /**
     * activity 存储的数量
     */
    public int getSize() {
        return activities.size();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    /**
     * 注册此类
     * @param cxt application context
     */
    public void register(Application cxt) {
        cxt.registerActivityLifecycleCallbacks(this);
    }

    public void unregister(Application cxt) {
        cxt.unregisterActivityLifecycleCallbacks(this);
    }
}
