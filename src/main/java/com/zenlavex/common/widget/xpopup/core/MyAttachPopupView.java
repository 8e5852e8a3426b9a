/*
 * Builds an XPopup-based popup whose content is inflated into attachPopupContainer and placed next
 * to an anchor. The anchor is either atView's rectangle on screen or the zero-size touchPoint.
 * onLayout converts the anchor into this view's coordinates and puts the content below it. It
 * flips above when popupPosition is Top, or when no position is set, the content does not fit
 * below and does fit above. The horizontal position is clamped to the view's width.
 */
package com.zenlavex.common.widget.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Description: 依附于atView(或watchView记录的触摸点)的弹窗，默认显示在下方，下方放不下时显示在上方
 */
public abstract class MyAttachPopupView extends MyBasePopupView {
    protected FrameLayout attachPopupContainer = findViewById(R.id.attachPopupContainer);

    public MyAttachPopupView(@NonNull Context context) {
        super(context);
    }

    protected void addInnerContent() {
        View contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, false);
        attachPopupContainer.addView(contentView);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Inflates only when the container is empty, so running initPopupContent again does not
        // add the content twice.
        if (attachPopupContainer.getChildCount() == 0) addInnerContent();
        XPopupUtils.applyPopupSize(attachPopupContainer, getMaxWidth(), getMaxHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect anchor = getAnchorRect();
        if (anchor == null) return;
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The anchor is in screen coordinates; subtracting this view's own screen position makes
        // it usable with layout().
        anchor.offset(-location[0], -location[1]);
        int width = attachPopupContainer.getMeasuredWidth();
        int height = attachPopupContainer.getMeasuredHeight();
        // For example, in an 800 px view with a 200 px popup and an anchor spanning 650–700: 700 +
        // 200 > 800 and 650 ≥ 200, so the popup goes above.
        boolean showUp = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition == null && anchor.bottom + height > getHeight() && anchor.top >= height);
        int x = (popupInfo.isCenterHorizontal ? anchor.centerX() - width / 2 : anchor.left) + popupInfo.offsetX;
        // Keeps the popup inside the view horizontally. In a 1080 px view, a 400 px popup at x =
        // 900 moves to 680.
        x = Math.max(0, Math.min(x, getWidth() - width));
        // offsetY is subtracted above and added below, so a positive offset moves the popup away
        // from the anchor either way.
        int y = showUp ? anchor.top - height - popupInfo.offsetY : anchor.bottom + popupInfo.offsetY;
        attachPopupContainer.layout(x, y, x + width, y + height);
    }

    /**
     * 锚点在屏幕上的区域
     */
    private Rect getAnchorRect() {
        if (popupInfo == null) return null;
        if (popupInfo.atView != null) {
            int[] location = new int[2];
            popupInfo.atView.getLocationOnScreen(location);
            return new Rect(location[0], location[1],
                    location[0] + popupInfo.atView.getWidth(), location[1] + popupInfo.atView.getHeight());
        }
        if (popupInfo.touchPoint != null) {
            int x = (int) popupInfo.touchPoint.x;
            int y = (int) popupInfo.touchPoint.y;
            // A touch point becomes an empty rectangle, so its top, bottom, left and centre are
            // all the touched point.
            return new Rect(x, y, x, y);
        }
        return null;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout._xpopup_attach_popup_view;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), PopupAnimation.ScaleAlphaFromCenter);
    }
}
