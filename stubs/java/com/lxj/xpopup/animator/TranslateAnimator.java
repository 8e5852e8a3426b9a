// Stand-in for XPopup 2.x (com.lxj:xpopup, JitPack only, not served by any registry): slides the content in from the top or bottom edge of its parent.
package com.lxj.xpopup.animator;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends PopupAnimator {
    private float startTranslationY;
    private float endTranslationY;

    public TranslateAnimator(View target, PopupAnimation popupAnimation) {
        super(target, popupAnimation);
    }

    @Override
    public void initAnimator() {
        endTranslationY = targetView.getTranslationY();
        // Every animation other than TranslateFromTop slides up from the bottom here. XPopup's
        // animator also slides content in from the left or right.
        if (popupAnimation == PopupAnimation.TranslateFromTop) {
            startTranslationY = endTranslationY - (targetView.getTop() + targetView.getHeight());
        } else {
            View parent = (View) targetView.getParent();
            startTranslationY = endTranslationY + (parent.getHeight() - targetView.getTop());
        }
        targetView.setTranslationY(startTranslationY);
    }

    @Override
    public void animateShow() {
        targetView.animate().translationY(endTranslationY).setInterpolator(new DecelerateInterpolator())
                .setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().translationY(startTranslationY).setInterpolator(new DecelerateInterpolator())
                .setDuration(animationDuration).start();
    }
}
