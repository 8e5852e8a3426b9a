/*
 * A popup anchored to the bottom of the screen whose content sits inside a SmartDragLayout. When
 * popupInfo.enableDrag is on, showing and hiding go through the container's open and close, and
 * its onOpen and onClose callbacks run the base doAfterShow and doAfterDismiss. With the inherited
 * animator off (null) and an animation duration of 0, the base flow does not animate. When drag is
 * off, the inherited path runs with a bottom TranslateAnimator. The content is inflated once,
 * either by the layout-id constructor or in initPopupContent when the container is still empty.
 */
package com.zenlavex.common.widget.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.SmartDragLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupStatus;

public class MyBottomPopupView extends MyBasePopupView {
    /**
     * Found during field initialisation, after the superclass constructor has set up the popup's
     * view tree.
     */
    protected SmartDragLayout bottomPopupContainer = findViewById(R.id.bottomPopupContainer);
    protected int bindLayoutId;

    public MyBottomPopupView(@NonNull Context context) {
        super(context);
    }

    protected void addInnerContent() {
        // Inflating with attachToRoot false and then adding the view gives it layout params from
        // the container while keeping control of when it is added.
        View contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, false);
        bottomPopupContainer.addView(contentView);
    }

    @Override
    public void dismiss() {
        if (popupInfo != null && popupInfo.enableDrag) {
            // A second dismiss while the container is already closing is ignored.
            if (popupStatus == PopupStatus.Dismissing) return;
            popupStatus = PopupStatus.Dismissing;
            if (popupInfo.autoOpenSoftInput) KeyboardUtils.hideSoftInput(this);
            clearFocus();
            // Closing the drag layout finishes through its onClose callback, which calls
            // doAfterDismiss.
            bottomPopupContainer.close();
        } else {
            // Both branches end in super.dismiss; the keyboard is hidden first only when the popup
            // opened it automatically.
            if (popupInfo != null && popupInfo.autoOpenSoftInput) {
                KeyboardUtils.hideSoftInput(this);
                super.dismiss();
            } else {
                super.dismiss();
            }
        }
    }

    @Override
    protected void doAfterShow() {
        //拖拽开启时，由onOpen回调执行
        if (!popupInfo.enableDrag) super.doAfterShow();
    }

    @Override
    public void doDismissAnimation() {
        if (popupInfo.enableDrag) {
            bottomPopupContainer.close();
        } else {
            super.doDismissAnimation();
        }
    }

    @Override
    public void doShowAnimation() {
        if (popupInfo.enableDrag) {
            bottomPopupContainer.open();
        } else {
            super.doShowAnimation();
        }
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // Skips inflation when the layout-id constructor already added the content, so it is never
        // added twice.
        if (bottomPopupContainer.getChildCount() == 0) {
            addInnerContent();
        }

        bottomPopupContainer.enableDrag(popupInfo.enableDrag);
        bottomPopupContainer.dismissOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        bottomPopupContainer.hasShadowBg(popupInfo.hasShadowBg);
        bottomPopupContainer.isThreeDrag(popupInfo.isThreeDrag);

        // The offsets move the content view by translation without changing its layout.
        getPopupImplView().setTranslationX(popupInfo.offsetX);
        getPopupImplView().setTranslationY(popupInfo.offsetY);
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight());

        bottomPopupContainer.setOnCloseListener(new SmartDragLayout.OnCloseListener() {
            @Override
            public void onClose() {
                doAfterDismiss();
            }

            @Override
            public void onOpen() {
                // Calls the base doAfterShow directly, because this class's own override skips it
                // when drag is enabled.
                MyBottomPopupView.super.doAfterShow();
            }
        });
        // A click on the container itself, outside the content, dismisses the popup.
        bottomPopupContainer.setOnClickListener(v -> dismiss());
    }

    /**
     * 具体实现的类的layoutId
     */
    @Override
    protected int getImplLayoutId() {
        return bindLayoutId == 0 ? R.layout._xpopup_bottom_popup_view : bindLayoutId;
    }


    /**
     * 开启拖拽时动画时长为0
     */
    @Override
    public int getAnimationDuration() {
        return popupInfo.enableDrag ? 0 : super.getAnimationDuration();
    }

    //获取最大宽度
    @Override
    protected int getMaxWidth() {
        // A maxWidth of 0 means the full window width.
        return popupInfo.maxWidth == 0 ? XPopupUtils.getWindowWidth(getContext()) : popupInfo.maxWidth;
    }

    /**
     * 默认的弹窗动画
     */
    @Override
    protected PopupAnimator getPopupAnimator() {
        // With drag on there is no animator, because SmartDragLayout performs its own open and
        // close motion.
        return popupInfo.enableDrag ? null : new TranslateAnimator(getPopupContentView(), PopupAnimation.TranslateFromBottom);
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout._xpopup_bottom_popup_view;
    }

    /**
     * 返回用来确定窗体尺寸的View
     */
    @Override
    protected View getTargetSizeView() {
        return getPopupImplView();
    }

    /**
     * Inflates the content right away, so the empty check in initPopupContent later skips a second
     * inflation.
     */
    public MyBottomPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        addInnerContent();
    }
}
