/*
 * Draws a rounded, outlined pill split into equal segments, one per item string, with a filled
 * rounded rect behind the chosen segment and each label centred in its segment. A tap that ends on
 * another segment sets currentItem at once, then animates fillPosition from the old index to the
 * new one over 200 ms. Each frame it redraws and reports the start index and fraction to the
 * listener, and onPositionSelected reports the new index. setCurrentItem jumps without animation
 * or callbacks. Label colour follows currentItem, so it switches immediately while the fill
 * slides.
 */
package com.zenlavex.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Segmented switch: one equal-width segment per item, the chosen one filled. Tapping a segment
 * slides the fill there and reports the choice.
 */
public class MultiSwitch extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final List<String> items = new ArrayList<>();
    private final int selectedTextColor;
    private final int textColor;
    /**
     * Index whose label is drawn in selectedTextColor; slideTo updates it before the fill
     * animation starts.
     */
    private int currentItem;
    /** Position of the fill, in segments (animates between indexes). */
    private float fillPosition;
    /**
     * The running or last slide, kept so a new slide or setCurrentItem can cancel it and its
     * updates stop writing fillPosition.
     */
    private ValueAnimator slideAnimator;
    private MultiSwitchListener listener;

    public interface MultiSwitchListener {
        void onPositionSelected(int position);

        void onPositionOffsetPercent(int currentIndex, float positionOffset);
    }

    public MultiSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = ContextCompat.getColor(context, R.color.skyblue_strong);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(DensityUtils.dip2px(context, 1));
        framePaint.setColor(color);
        fillPaint.setColor(color);
        textPaint.setTextSize(DensityUtils.dip2px(context, 14));
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextColor = ContextCompat.getColor(context, R.color.white);
        textColor = color;
    }

    /**
     * Copies the given list's entries into the view's own list, so later edits to the caller's
     * list are not seen; currentItem is left unchanged.
     */
    public void setItemsArray(List<String> list) {
        items.clear();
        items.addAll(list);
        invalidate();
    }

    /**
     * Returns the internal list itself; editing it does not trigger a redraw.
     */
    public List<String> getItems() {
        return items;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // When index equals currentItem, a running slide is already heading there, so it is left
        // to finish.
        if (slideAnimator != null && index != currentItem) {
            slideAnimator.cancel();
        }
        currentItem = index;
        fillPosition = index;
        invalidate();
    }

    public void setMultiSwitchListener(MultiSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at 30dp plus vertical padding, resolved against the parent's spec; width
        // always takes the spec's size.
        int height = DensityUtils.dip2px(getContext(), 30) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        // Only ACTION_UP selects; returning true for every action below keeps the gesture coming
        // so the UP arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Segment = x / (width / count), clamped to 0..count-1; e.g. width 300 with 3 items
            // gives 100px segments, so x = 250 maps to 2, and a release at x = 320 past the edge
            // still maps to 2.
            int index = Math.max(0, Math.min(items.size() - 1, (int) (event.getX() / (getWidth() / (float) items.size()))));
            if (index != currentItem) {
                slideTo(index);
                if (listener != null) {
                    listener.onPositionSelected(index);
                }
            }
        }
        return true;
    }

    private void slideTo(int index) {
        // Starts from the old index, not from fillPosition, so interrupting a slide restarts the
        // fill from that index.
        final int from = currentItem;
        currentItem = index;
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(from, index);
        slideAnimator = animator;
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            fillPosition = (float) a.getAnimatedValue();
            if (listener != null) {
                // from stays the start index for the whole slide, so a slide 0→2 at half time
                // reports (0, 0.5) while fillPosition is 1.
                listener.onPositionOffsetPercent(from, a.getAnimatedFraction());
            }
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        // The 1dp frame stroke is centred on the rect edge, so insetting by half its width keeps
        // it inside the view.
        float half = framePaint.getStrokeWidth() / 2f;
        // A radius of half the height gives the pill semicircular ends.
        float radius = getHeight() / 2f;
        float segment = getWidth() / (float) items.size();
        // Fill covers segment fillPosition to fillPosition+1; e.g. 3 items over 300px at
        // fillPosition 1.5 covers x 150..250. It is drawn before the frame so the outline stays on
        // top.
        rect.set(fillPosition * segment + half, half, (fillPosition + 1) * segment - half, getHeight() - half);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, radius, radius, framePaint);
        // Ascent is negative, so subtracting half of descent+ascent puts the baseline where the
        // glyphs sit centred on the view's middle.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < items.size(); i++) {
            textPaint.setColor(i == currentItem ? selectedTextColor : textColor);
            canvas.drawText(items.get(i), segment * i + segment / 2f, baseline, textPaint);
        }
    }
}
