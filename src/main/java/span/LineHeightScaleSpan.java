/*
 * Scales a line's four font metrics by a fixed factor to change its height.
 */
package span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class LineHeightScaleSpan implements LineHeightSpan {

    private float scale;

    public LineHeightScaleSpan(float scale) {
        this.scale = scale;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end,
                             int spanStartVertical, int lineHeight, Paint.FontMetricsInt fm) {

        // The compound assignment casts back to int, so a scale of 1.5 turns an ascent of -21 into
        // -31.
        fm.ascent   *= scale;
        fm.top      *= scale;
        fm.descent  *= scale;
        fm.bottom   *= scale;
    }

}
