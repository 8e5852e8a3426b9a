// Stand-in for loper7 tab_expand's LinearIndicator (not served by any registry): a (rounded) bar of the
// set width, centred under the selected tab of a TabLayout (at the TabLayout's indicator gravity).
package com.loper7.tab_expand.indicator;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LinearIndicator extends BaseIndicator {
    private float radius;

    /** Corner radius in px (square corners when unset). */
    public LinearIndicator setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    @Override
    protected Drawable createDrawable() {
        return new Bar();
    }

    private class Bar extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        Bar() {
            paint.setColor(color != null ? color : Color.BLACK);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float w = width >= 0 ? width : b.width();
            rect.set(b.exactCenterX() - w / 2f, b.top, b.exactCenterX() + w / 2f, b.bottom);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        /** The TabLayout tints the indicator with its indicator colour. */
        @Override
        public void setTintList(@Nullable ColorStateList tint) {
            if (tint != null) {
                paint.setColor(tint.getDefaultColor());
                invalidateSelf();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
