package com.zenlavex.audioplayer.view.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
* 描述: 播放器悬浮窗事件接口
*/
public interface FloatingViewApi {
    /**
     * 绑定到Activity的内容布局
     */
    FloatingViewManager attach(Activity activity);
    /**
     * 设置悬浮窗图标
     */
    FloatingViewManager setIconText(String iconText);

    /**
     * 设置悬浮窗事件监听
     */
    FloatingViewManager setListener(MagnetViewListener l);

    /**
     * 将悬浮窗添加到指定容器
     */
    FloatingViewManager attachToContainer(FrameLayout containerView);

    /**
     * 从指定容器移除悬浮窗
     */
    FloatingViewManager detachFromContainer(FrameLayout containerView);

    /**
     * 显示悬浮窗
     */
    FloatingViewManager show();

    /**
     * 设置悬浮窗标题
     */
    FloatingViewManager setTitle(String title);

    /**
     * 获取悬浮窗view
     */
    FloatingPlayerView getView();

    /**
     * 移除悬浮窗
     */
    FloatingViewManager remove();

    /**
     * 从Activity解绑悬浮窗
     */
    FloatingViewManager detach(Activity activity);
    /**
     * 设置悬浮窗布局参数
     */
    FloatingViewManager setLayoutParams(ViewGroup.LayoutParams params);
}
