// Stand-in for davidsu's ShadowHelper library (cn.davidsu.library, JitPack only, not served by a
// registry): gives a view a background that casts a blurred, offset shadow. The background shape is
// inset so its shadow stays inside the view, and it is white under the view's own content.
package cn.davidsu.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class ShadowHelper {

    public static void setShadowBgForView(View view, ShadowConfig.Builder config) {
        // Paint shadow layers need software rendering.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, new ShadowDrawable(config));
    }

    private static class ShadowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ShadowConfig.Builder config;

        ShadowDrawable(ShadowConfig.Builder config) {
            this.config = config;
            paint.setColor(Color.WHITE);
            paint.setShadowLayer(config.shadowRadius, config.offsetX, config.offsetY, config.shadowColor);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            int r = config.shadowRadius;
            canvas.drawRect(b.left + r - Math.min(0, config.offsetX), b.top + r - Math.min(0, config.offsetY),
                    b.right - r - Math.max(0, config.offsetX), b.bottom - r - Math.max(0, config.offsetY), paint);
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
