package com.zenlavex.common.widget.xpopup.core;

import com.lxj.xpopup.core.PopupInfo;
import com.zenlavex.common.widget.xpopup.listener.OnBindViewListener;
import com.zenlavex.common.widget.xpopup.listener.OnViewClickListener;

/**
 * Description: 弹窗配置，在XPopup的配置之上增加了View绑定与子View点击
 */
public class MyPopupInfo extends PopupInfo {
    //需要响应点击的子View id
    public int[] ids;
    //弹窗View绑定监听
    public OnBindViewListener bindViewListener;
    //子View点击监听
    public OnViewClickListener mOnViewClickListener;
}
