/*
 * A callback that receives a BindViewHolder and the popup, so the caller can fill in the popup's
 * views.
 */
package com.zenlavex.common.widget.xpopup.listener;

import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;

/**
 * Description: 弹窗View绑定监听，弹窗设置好配置后回调，用于填充弹窗的内容
 */
public interface OnBindViewListener {
    void bindView(BindViewHolder holder, BasePopupView popupView);
}
