/*
 * Custom-drawn seek bar that maps values in [min, max] linearly onto a horizontal track inset by
 * the thumb radius. onDraw paints the track, the filled part up to the thumb, a mark at each of
 * the sectionCount + 1 section boundaries with their labels, and then the thumb. onTouchEvent
 * turns the touch x back into a value, follows drags, and on release snaps to the nearest
 * boundary. Settings go through a ConfigBuilder that copies the current values, collects changes,
 * and writes them all back on build() before re-laying out the view.
 */
package com.zenlavex.common.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.zenlavex.basic.util.DensityUtils;

/**
 * Seek bar over [min, max] split into sectionCount sections, with a mark and its value under each
 * section end; a released drag snaps to the nearest mark. Configure it with getConfigBuilder()...build().
 */
public class SignSeekBar extends View {
    /** sectionTextPosition: the value is written under every section mark; others put min/max under the ends. */
    public static final int TEXT_POSITION_BELOW_SECTION_MARK = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Track thickness, thumb radius and mark radius are fixed in pixels from 2, 9 and 3 dp at
     * construction.
     */
    private final float trackSize;
    private final float thumbRadius;
    private final float markRadius;
    private float min = 0f;
    private float max = 100f;
    /**
     * Current value, in the same units as min and max; build() clamps it into range, and touch
     * values are clamped in onTouchEvent.
     */
    private float progress;
    /**
     * Number of equal sections; drawing and snapping treat any value below 1 as 1.
     */
    private int sectionCount = 10;
    private int trackColor = 0xFFCCCCCC;
    private int secondTrackColor = 0xFF2F6BE5;
    private int thumbColor = 0xFF2F6BE5;
    private int sectionColor = 0xFFCCCCCC;
    private int sectionTextColor = 0xFF333333;
    private int sectionTextSizeSp = 14;
    private int sectionTextPosition = TEXT_POSITION_BELOW_SECTION_MARK;
    private OnProgressChangedListener listener;

    /**
     * progress is passed both rounded to an int and as the exact float. onProgressChanged fires on
     * every down and move and once more for the snapped value on release; the other two fire
     * together only on release.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackSize = DensityUtils.dip2px(context, 2);
        thumbRadius = DensityUtils.dip2px(context, 9);
        markRadius = DensityUtils.dip2px(context, 3);
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder(this);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    private float textSizePx() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sectionTextSizeSp, getResources().getDisplayMetrics());
    }

    private float trackLeft() {
        // The track ends are inset by the thumb radius so the whole thumb stays inside the padding
        // at min and max.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float value) {
        // Example: a track from 27 to 1053 px with min 0 and max 100 puts value 50 at x 540.
        return trackLeft() + (trackRight() - trackLeft()) * (value - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits the thumb diameter plus 1.6 text heights for the labels, plus vertical
        // padding; the width is whatever the parent offers.
        int height = (int) (thumbRadius * 2 + textSizePx() * 1.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + thumbRadius;
        float thumbX = xOf(progress);
        paint.setStrokeWidth(trackSize);
        paint.setColor(trackColor);
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, paint);
        paint.setColor(secondTrackColor);
        canvas.drawLine(trackLeft(), cy, thumbX, cy, paint);
        paint.setTextSize(textSizePx());
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = cy + thumbRadius + textSizePx() * 1.2f;
        // Example: min 0 and max 100 with 10 sections draws marks at 0, 10, ... 100, eleven in
        // all.
        int sections = Math.max(1, sectionCount);
        for (int i = 0; i <= sections; i++) {
            float value = min + (max - min) * i / sections;
            float x = xOf(value);
            paint.setColor(sectionColor);
            canvas.drawCircle(x, cy, markRadius, paint);
            // The two ends are always labelled; inner marks are labelled only in the
            // below-each-mark mode.
            if (sectionTextPosition == TEXT_POSITION_BELOW_SECTION_MARK || i == 0 || i == sections) {
                paint.setColor(sectionTextColor);
                canvas.drawText(format(value), x, textY, paint);
            }
        }
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, cy, thumbRadius, paint);
    }

    private static String format(float value) {
        // Whole numbers print without a decimal, so 20.0 shows as 20 and 2.5 as 2.5.
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty or inverted range has no values to map, so touches are not consumed.
        if (!isEnabled() || max <= min) {
            return false;
        }
        // Inverse of xOf; a touch beyond either end of the track is clamped to min or max on the
        // next line.
        float value = min + (max - min) * (event.getX() - trackLeft()) / (trackRight() - trackLeft());
        value = Math.max(min, Math.min(max, value));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps a scrolling parent from taking over the gesture while the thumb is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                setProgressInternal(value, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float step = (max - min) / Math.max(1, sectionCount);
                // Snaps to the nearest boundary. Example: 0..100 in 10 sections gives a step of
                // 10, so a release at 37 becomes 40 and one at 34 becomes 30; an exact half step
                // rounds up.
                setProgressInternal(min + Math.round((value - min) / step) * step, true);
                if (listener != null) {
                    // Both release callbacks receive the snapped value, after onProgressChanged
                    // has already reported it.
                    listener.getProgressOnActionUp(this, Math.round(progress), progress);
                    listener.getProgressOnFinally(this, Math.round(progress), progress, true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void setProgressInternal(float value, boolean fromUser) {
        // Redraws and notifies on every call, even when the value is unchanged.
        progress = value;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, Math.round(progress), progress, fromUser);
        }
    }

    /** Collects the settings and applies them all on build(). */
    public static class ConfigBuilder {
        private final SignSeekBar bar;
        private float min;
        private float max;
        private float progress;
        private int sectionCount;
        private int trackColor;
        private int secondTrackColor;
        private int thumbColor;
        private int sectionColor;
        private int sectionTextColor;
        private int sectionTextSize;
        private int sectionTextPosition;

        /**
         * Starts from the bar's current settings, so build() changes only what was set on the
         * builder.
         */
        ConfigBuilder(SignSeekBar bar) {
            this.bar = bar;
            min = bar.min;
            max = bar.max;
            progress = bar.progress;
            sectionCount = bar.sectionCount;
            trackColor = bar.trackColor;
            secondTrackColor = bar.secondTrackColor;
            thumbColor = bar.thumbColor;
            sectionColor = bar.sectionColor;
            sectionTextColor = bar.sectionTextColor;
            sectionTextSize = bar.sectionTextSizeSp;
            sectionTextPosition = bar.sectionTextPosition;
        }

        public ConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public ConfigBuilder progress(float progress) {
            this.progress = progress;
            return this;
        }

        public ConfigBuilder sectionCount(int sectionCount) {
            this.sectionCount = sectionCount;
            return this;
        }

        public ConfigBuilder trackColor(int color) {
            trackColor = color;
            return this;
        }

        public ConfigBuilder secondTrackColor(int color) {
            secondTrackColor = color;
            return this;
        }

        public ConfigBuilder thumbColor(int color) {
            thumbColor = color;
            return this;
        }

        public ConfigBuilder sectionColor(int color) {
            sectionColor = color;
            return this;
        }

        public ConfigBuilder sectionTextColor(int color) {
            sectionTextColor = color;
            return this;
        }

        /** In sp. */
        public ConfigBuilder sectionTextSize(int sizeSp) {
            sectionTextSize = sizeSp;
            return this;
        }

        public ConfigBuilder sectionTextPosition(int position) {
            sectionTextPosition = position;
            return this;
        }

        public void build() {
            bar.min = min;
            bar.max = max;
            // Progress is clamped to the new range, so progress 150 with max 100 becomes 100; no
            // listener is told of this change.
            bar.progress = Math.max(min, Math.min(max, progress));
            bar.sectionCount = sectionCount;
            bar.trackColor = trackColor;
            bar.secondTrackColor = secondTrackColor;
            bar.thumbColor = thumbColor;
            bar.sectionColor = sectionColor;
            bar.sectionTextColor = sectionTextColor;
            bar.sectionTextSizeSp = sectionTextSize;
            bar.sectionTextPosition = sectionTextPosition;
            // requestLayout is needed because the label text size feeds the measured height;
            // invalidate redraws with the new colours and values.
            bar.requestLayout();
            bar.invalidate();
        }
    }
}
