/*
 * Image view that draws its drawable through a clip path and then strokes an optional border. The
 * radius, border and oval flag come from the riv_ XML attributes or from setters, and each setter
 * redraws the view. onDraw rebuilds the clip from the current size on every frame, so size changes
 * need no extra handling.
 */
package com.zenlavex.common.widget.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenlavex.common.R;

/**
 * ImageView that clips its content to rounded corners (or an oval) and can draw a border.
 */
public class RoundedImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cornerRadius;
    private float borderWidth;
    private int borderColor = Color.BLACK;
    /**
     * When true, the clip is an oval that fits the view's bounds, and cornerRadius is ignored.
     */
    protected boolean oval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        cornerRadius = ta.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        borderWidth = ta.getDimension(R.styleable.RoundedImageView_riv_border_width, 0);
        borderColor = ta.getColor(R.styleable.RoundedImageView_riv_border_color, Color.BLACK);
        oval = ta.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        ta.recycle();
        // Stroke style makes the border paint draw only the outline, not a filled shape.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // In oval mode this radius only feeds the early-exit test below; the oval path itself
        // follows the full rectangle.
        float radius = oval ? Math.min(getWidth(), getHeight()) / 2f : cornerRadius;
        // With nothing to clip or outline, the view draws as a plain ImageView.
        if (radius <= 0 && borderWidth <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        if (oval) {
            clipPath.addOval(rect, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        // Restoring to the saved count removes the clip, so the border drawn next is not cut off.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            float half = borderWidth / 2f;
            // A stroke is centred on its path, so insetting by half the width keeps the whole
            // border inside the view. Example: a width of 4 insets by 2, and a radius of 10
            // becomes 8 for the border so it follows the clipped corner.
            rect.inset(half, half);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            if (oval) {
                canvas.drawOval(rect, borderPaint);
            } else {
                canvas.drawRoundRect(rect, Math.max(0, radius - half), Math.max(0, radius - half), borderPaint);
            }
        }
    }
}
