/*
 * A callback for clicks on a popup's child views, receiving the holder, the clicked view and the
 * popup.
 */
package com.zenlavex.common.widget.xpopup.listener;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;

/**
 * Description: 弹窗子View点击监听，只回调通过addOnClickListener注册过id的View
 */
public interface OnViewClickListener {
    void onViewClick(BindViewHolder holder, View view, BasePopupView popupView);
}
