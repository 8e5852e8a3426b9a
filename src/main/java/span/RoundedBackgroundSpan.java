/*
 * Draws a text range over a filled rounded rectangle that is wider than the text by a padding on
 * each side. getSize computes the padding and total width and stores them in fields that draw then
 * reads, so draw depends on getSize having run for the same text.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.style.ReplacementSpan;

public class RoundedBackgroundSpan extends ReplacementSpan {
    private static final float radius = 10F;

    public RoundedBackgroundSpan(int color){
        super();
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        gd.setCornerRadius(radius);
        background = gd;
    }

    private Drawable background;
    private int totalWidth;
    private float edgePadding;

    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int baseline, int bottom, Paint paint) {
        background.setBounds((int) x, top, (int) x + totalWidth, bottom);
        background.draw(canvas);
        canvas.drawText(text, start, end, x + edgePadding, baseline, paint);
    } // actually draw (meaning style, since we hijack the text itself)

    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // The padding is the width of one "t" in the current paint; with text 100 wide and "t" 6
        // wide, totalWidth is 112 and the text starts 6 in.
        edgePadding = paint.measureText("t");
        float desiredWidth = paint.measureText(text, start, end);
        totalWidth = (int) (desiredWidth + edgePadding * 2);
        return totalWidth;
    } // required, simply define our width yourself
}
