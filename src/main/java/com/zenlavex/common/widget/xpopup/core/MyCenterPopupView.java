/*
 * A popup whose content, inflated from the layout id passed to the constructor, sits in the center
 * container of the library's center-popup layout, is shifted by the configured offsets, and scales
 * and fades in from the center. getImplLayoutId hands that same id back to the base class.
 */
package com.zenlavex.common.widget.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Description: 居中弹窗
 */
public class MyCenterPopupView extends MyBasePopupView {
    /**
     * Java runs this initializer after super(context) returns, so the container must already be in
     * the view tree by then.
     */
    protected FrameLayout centerPopupContainer = findViewById(R.id.centerPopupContainer);
    protected int bindLayoutId;

    public MyCenterPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        // bindLayoutId is set before addInnerContent, because getImplLayoutId reads it.
        this.bindLayoutId = bindLayoutId;
        addInnerContent();
    }

    protected void addInnerContent() {
        // Passing the container with attachToRoot false gives the content FrameLayout params from
        // its XML, and addView then attaches it.
        View contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, false);
        centerPopupContainer.addView(contentView);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The offsets move the drawn content through translation only, so the layout position
        // stays centered.
        getPopupImplView().setTranslationX(popupInfo.offsetX);
        getPopupImplView().setTranslationY(popupInfo.offsetY);
        XPopupUtils.applyPopupSize(centerPopupContainer, getMaxWidth(), getMaxHeight());
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout._xpopup_center_popup_view;
    }

    /**
     * 默认的弹窗动画：从中心缩放淡入
     */
    @Override
    protected PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), PopupAnimation.ScaleAlphaFromCenter);
    }
}
