/*
 * Draws a rectangle from the left edge whose width is shownProgress percent of the view, painted
 * with a horizontal gradient built lazily in onDraw and dropped when the colours or size change.
 * setProgress animates shownProgress to the clamped target over 200 ms, restarting from 0 when the
 * target is below what is shown. hide fades alpha to 0 over 300 ms, then sets GONE and resets
 * progress; show cancels that fade and makes the view opaque and visible.
 */
package com.zenlavex.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenlavex.common.R;

/**
 * Thin page-loading bar above a WebView: follows setProgress (0..100) smoothly, drawn with a
 * gradient from setColor's start to end colour, and fades out on hide().
 */
public class WebProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startColor;
    private int endColor;
    /**
     * Percent currently drawn, 0..100; moved by the animator rather than set directly.
     */
    private float shownProgress;
    private ValueAnimator progressAnimator;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        startColor = endColor = ContextCompat.getColor(context, R.color.skyblue_strong);
    }

    public void setColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        // Clearing the shader makes onDraw rebuild the gradient with the new colours.
        paint.setShader(null);
        invalidate();
    }

    public void setProgress(int progress) {
        float target = Math.max(0, Math.min(100, progress));
        // A lower target restarts the bar from empty rather than shrinking it; e.g. showing 80 and
        // given 10 animates 0→10.
        if (target < shownProgress) {
            shownProgress = 0;
        }
        if (progressAnimator != null) {
            // Stops the old animator's updates; the new one starts from wherever the old one left
            // shownProgress.
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofFloat(shownProgress, target);
        progressAnimator.setDuration(200);
        progressAnimator.addUpdateListener(a -> {
            shownProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        progressAnimator.start();
    }

    public void show() {
        // Cancel first so a running hide fade no longer drives alpha; alpha and visibility are
        // then set after it.
        animate().cancel();
        setAlpha(1f);
        setVisibility(VISIBLE);
    }

    public void hide() {
        // Already hidden or invisible: no fade is started.
        if (getVisibility() != VISIBLE) {
            return;
        }
        animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view's ViewPropertyAnimator keeps its listener, so removing it stops later
                // animate() calls from running this end action.
                animate().setListener(null);
                setVisibility(GONE);
                // Reset so the next setProgress animates up from empty.
                shownProgress = 0;
            }
        }).start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the view's width, so a size change drops it for onDraw to rebuild.
        paint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Built once the view has a width; as the gradient spans the full width, a half-full bar
        // shows only the first half of the colour range.
        if (paint.getShader() == null && getWidth() > 0) {
            paint.setShader(new LinearGradient(0, 0, getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP));
        }
        canvas.drawRect(0, 0, getWidth() * shownProgress / 100f, getHeight(), paint);
    }
}
