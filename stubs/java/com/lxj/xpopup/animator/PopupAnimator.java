// Stand-in for XPopup 2.x (com.lxj:xpopup, JitPack only, not served by any registry): animates a popup's content in and out.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class PopupAnimator {
    public View targetView;
    public PopupAnimation popupAnimation;
    /** Set by the popup before initAnimator. */
    public int animationDuration;

    public PopupAnimator(View target, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.popupAnimation = popupAnimation;
    }

    /** Puts the target in its start state; called once the popup is laid out. */
    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
