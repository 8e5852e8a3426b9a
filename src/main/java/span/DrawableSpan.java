/*
 * Draws a drawable in place of a text range, sized by the constructor's width and height and
 * aligned to the bottom of the line, while also shrinking the line's font metrics.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;

public class DrawableSpan extends ReplacementSpan implements LineHeightSpan {
    private Drawable drawable;
    private int width;
    private int height;

    public DrawableSpan(Drawable d, int width, int height) {
        super();
        this.height = height;
        this.width = width;

        drawable = d;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end,
            int spanStartVertical, int lineHeight, Paint.FontMetricsInt fm) {

        // Integer division truncates toward zero, so a top of -31 becomes -10, and each metric
        // shrinks to about a third.
        fm.top /= 3;
        fm.ascent /= 3;;
        fm.bottom /= 3;
        fm.descent /= 3;;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
             float x, int top, int y, int bottom, Paint paint) {

        drawable.setBounds((int) x, bottom - height, (int) x + width, bottom);

        drawable.draw(canvas);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Layout reserves the covered text's measured width; the width field only sizes the
        // drawable in draw.
        return (int) paint.measureText(text, start, end);
    }
}
