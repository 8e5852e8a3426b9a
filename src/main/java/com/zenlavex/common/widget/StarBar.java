/*
 * Builds one star path once and draws it five times left to right, each first in a base colour and
 * then, clipped to a left share of its square, in a fill colour. Star i's share is starMark - i
 * clamped to 0..1, so a mark of 3.5 fills three stars fully, half the fourth and none of the
 * fifth. Size is fixed at five 12dp stars with 3dp gaps plus padding.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.zenlavex.basic.util.DensityUtils;

/**
 * Row of five stars; setStarMark(n) fills n of them (fractions fill part of a star).
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int starSize;
    private final int starSpacing;
    private float starMark;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = DensityUtils.dip2px(context, 12);
        starSpacing = DensityUtils.dip2px(context, 3);
        // A five-pointed star inside a starSize square.
        float r = starSize / 2f;
        float inner = r * 0.382f;
        // Ten vertices alternate outer and inner radius in 36° steps, starting at the top (minus
        // 90°) since canvas y grows downward, and are shifted by r into the square.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public void setStarMark(float mark) {
        // Clamps to 0..5, e.g. 7 becomes 5 and -1 becomes 0.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            // Saved per star so its translate and clip are undone before the next star.
            int save = canvas.save();
            canvas.translate(getPaddingLeft() + i * (starSize + starSpacing), getPaddingTop());
            paint.setColor(0xFFE5E5E5);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // The clip narrows only the second draw; a fill of 0.5 on a 36px star paints its
                // left 18px over the base.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
            }
            canvas.restoreToCount(save);
        }
    }
}
