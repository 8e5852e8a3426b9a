/*
 * An abstract MyBasePopupView subclass that adds only a constructor passing the context to its
 * parent.
 */
package com.zenlavex.common.widget.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Description: 局部阴影弹窗基类，显示过程中输入法弹出时不由MyBasePopupView上移
 */
public abstract class MyPartShadowPopupView extends MyBasePopupView {

    public MyPartShadowPopupView(@NonNull Context context) {
        super(context);
    }
}
