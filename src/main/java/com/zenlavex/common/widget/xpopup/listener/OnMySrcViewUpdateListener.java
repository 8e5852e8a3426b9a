/*
 * A callback that MyImageViewerPopupView calls on later page changes with itself and the url index
 * now shown.
 */
package com.zenlavex.common.widget.xpopup.listener;

import com.zenlavex.common.widget.xpopup.core.MyImageViewerPopupView;

/**
 * Description: 大图浏览翻页监听，position为当前显示的图片下标
 */
public interface OnMySrcViewUpdateListener {
    void onSrcViewUpdate(MyImageViewerPopupView popupView, int position);
}
