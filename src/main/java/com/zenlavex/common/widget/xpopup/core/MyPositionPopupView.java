/*
 * A popup that inflates the constructor's layout id into a container and places that container
 * itself in onLayout. It sits just below popupInfo.atView when one is set and at the top
 * otherwise, shifted by the configured offsets and optionally centered horizontally.
 * getImplLayoutId returns the stored id to the base class.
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
 * Description: 指定位置的弹窗，位于atView下方(没有atView时位于窗口顶部)，再按offsetX/offsetY偏移，
 * isCenterHorizontal时水平居中
 */
public class MyPositionPopupView extends MyBasePopupView {
    protected FrameLayout positionPopupContainer = findViewById(R.id.positionPopupContainer);
    protected int bindLayoutId;

    public MyPositionPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        // bindLayoutId is set before addInnerContent, because getImplLayoutId reads it.
        this.bindLayoutId = bindLayoutId;
        addInnerContent();
    }

    protected void addInnerContent() {
        View contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), positionPopupContainer, false);
        positionPopupContainer.addView(contentView);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        XPopupUtils.applyPopupSize(positionPopupContainer, getMaxWidth(), getMaxHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Without a config, the container keeps the position that super.onLayout gave it.
        if (popupInfo == null) return;
        int width = positionPopupContainer.getMeasuredWidth();
        int height = positionPopupContainer.getMeasuredHeight();
        // Example: this view is 1080 wide, the container 600, centered, with offsetX 20, which
        // gives x = 240 + 20 = 260.
        int x = (popupInfo.isCenterHorizontal ? (getWidth() - width) / 2 : 0) + popupInfo.offsetX;
        int y = popupInfo.offsetY;
        if (popupInfo.atView != null) {
            int[] atLocation = new int[2];
            popupInfo.atView.getLocationOnScreen(atLocation);
            int[] location = new int[2];
            getLocationOnScreen(location);
            // Converts the anchor's bottom edge into this view's coordinates. For example, an
            // anchor at screen y 300 that is 100 tall, this view at screen y 50 and offsetY 10
            // give y = 10 + 300 + 100 - 50 = 360.
            y += atLocation[1] + popupInfo.atView.getHeight() - location[1];
        }
        // The measured size is kept and only the container's position is replaced.
        positionPopupContainer.layout(x, y, x + width, y + height);
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout._xpopup_position_popup_view;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), PopupAnimation.ScaleAlphaFromCenter);
    }
}
