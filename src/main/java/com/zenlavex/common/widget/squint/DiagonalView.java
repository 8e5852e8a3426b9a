/*
 * Draws the image clipped to a quadrilateral whose bottom edge slopes up from the bottom-left
 * corner to the right side. onDraw rebuilds the shared clipPath from the current size on every
 * draw before the image is painted.
 */
package com.zenlavex.common.widget.squint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image whose bottom edge is cut on a slant (10 degrees, rising to the right).
 */
public class DiagonalView extends AppCompatImageView {
    private static final double ANGLE = Math.toRadians(10);
    private final Path clipPath = new Path();

    public DiagonalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The height lost on the right is w·tan(10°), about 176 px for w = 1000. It is capped at h
        // so the right corner never rises above the top edge.
        float rise = Math.min(h, (float) (w * Math.tan(ANGLE)));
        clipPath.reset();
        clipPath.moveTo(0, 0);
        clipPath.lineTo(w, 0);
        clipPath.lineTo(w, h - rise);
        clipPath.lineTo(0, h);
        clipPath.close();
        // Saving before the clip and restoring after keeps the slanted clip from affecting
        // anything drawn on this canvas later.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
