/*
 * Draws a ring showing progress from 0 to 100. setCurrentProgress only stores a clamped target.
 * Nothing changes on screen until setDurationOrStartDelay animates shownProgress toward that
 * target, invalidating on each frame. onDraw paints a faint full track and, over it, an arc from
 * twelve o'clock sized by shownProgress.
 */
package com.zenlavex.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.R;

/**
 * Ring progress (0..100) drawn round its content, e.g. the floating player's cover.
 * setCurrentProgress sets the target; setDurationOrStartDelay moves the ring to it.
 */
public class CircleProgressBarView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * The progress last requested, which the next animation moves toward.
     */
    private float targetProgress;
    /**
     * The progress currently drawn, updated only by the animator.
     */
    private float shownProgress;
    private ValueAnimator animator;

    public CircleProgressBarView(Context context) {
        this(context, null);
    }

    public CircleProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both the track and the progress arc use the same 2 dp stroke.
        float stroke = DensityUtils.dip2px(context, 2);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x1F000000);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.skyblue_strong));
    }

    public void setCurrentProgress(float progress) {
        // For example, 120 becomes 100 and -5 becomes 0.
        targetProgress = Math.max(0, Math.min(100, progress));
    }

    /** Animates from the shown progress to the one set last, over duration ms after startDelay ms. */
    public void setDurationOrStartDelay(long duration, long startDelay) {
        // The earlier animator is cancelled so two animations never write shownProgress at once;
        // the new one starts from wherever the old one stopped.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(shownProgress, targetProgress);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.addUpdateListener(a -> {
            shownProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke so the stroke is not clipped at the view's edges.
        float half = progressPaint.getStrokeWidth() / 2f;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Starting at -90 degrees puts the arc's start at the top; progress 25 sweeps 90 degrees,
        // reaching three o'clock.
        canvas.drawArc(oval, -90, 360f * shownProgress / 100f, false, progressPaint);
    }
}
