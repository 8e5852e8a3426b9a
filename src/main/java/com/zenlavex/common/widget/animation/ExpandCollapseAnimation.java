/*
 * Drives a view's layout height by linear interpolation between two pixel values on each animation
 * frame, requesting a layout every time so the parent reflows around the view.
 */
package com.zenlavex.common.widget.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout height from one value to another.
 */
public class ExpandCollapseAnimation extends Animation {
    private final View view;
    private final int fromHeight;
    private final int toHeight;

    public ExpandCollapseAnimation(View view, int fromHeight, int toHeight) {
        this.view = view;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: from 0 to 200 at interpolatedTime 0.25 gives 50; the int cast truncates any
        // fraction.
        view.getLayoutParams().height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
