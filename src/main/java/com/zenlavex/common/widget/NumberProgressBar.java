/*
 * Draws on the vertical centre a 2dp line for the reached share, then the "n%" label, then a 1dp
 * line for the rest. The reached line is scaled over the width left after the label and its two
 * gaps, so at 100 the label ends at the right padding edge. setProgress clamps its input and
 * redraws.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.R;

/**
 * Horizontal progress bar (0..100) with the percentage written at the head of the reached part.
 */
public class NumberProgressBar extends View {
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textOffset;
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = ContextCompat.getColor(context, R.color.skyblue_strong);
        reachedPaint.setColor(color);
        reachedPaint.setStrokeWidth(DensityUtils.dip2px(context, 2));
        unreachedPaint.setColor(0xFFCCCCCC);
        unreachedPaint.setStrokeWidth(DensityUtils.dip2px(context, 1));
        textPaint.setColor(color);
        textPaint.setTextSize(DensityUtils.dip2px(context, 10));
        textOffset = DensityUtils.dip2px(context, 3);
    }

    public void setProgress(int progress) {
        // Clamps to 0..100, e.g. 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one line of label text (descent minus ascent) plus vertical padding; width
        // takes the spec's size.
        int wanted = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // E.g. width 200, label 30 and gaps 3 at 50%: (200 - 30 - 6) × 0.5 = 82, so the reached
        // line ends at left + 82, the label spans 85..115 and the rest starts at 118.
        float reachedEnd = left + (width - textWidth - textOffset * 2) * progress / 100f;
        if (progress > 0) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, reachedPaint);
        }
        // At 0 no reached line is drawn and the label starts at the left padding edge without a
        // leading gap.
        float textStart = progress > 0 ? reachedEnd + textOffset : left;
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        float unreachedStart = textStart + textWidth + textOffset;
        // At 100 unreachedStart equals left + width, so no unreached line is drawn.
        if (unreachedStart < left + width) {
            canvas.drawLine(unreachedStart, centerY, left + width, centerY, unreachedPaint);
        }
    }
}
