package com.zenlavex.audioplayer.view.floatingview;

import android.view.View;

/**
* 描述: 播放器悬浮窗事件接口
*/
public interface MagnetViewListener {

    /**
     * The method you should remove the view(from its parent) when it called.
     *
     * @param view the MagnetView
     */
    void onRemove(FloatingMagnetView view);

    /**
     * 点击事件
     *
     * @param view the MagnetView
     */
    void onClick(View view);
}
