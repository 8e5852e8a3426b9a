/*
 * Replaces a text range with a fixed-width rounded box that lays out the constructor's texts, not
 * the covered text, as wrapped lines. getSize splits each text into character ranges that fit the
 * width minus the side padding and stores them once. chooseHeight then makes the line tall enough
 * for all of them, and draw paints the box and each range on its own baseline. chooseHeight and
 * draw read fields set in earlier calls, so getSize with non-null metrics must come first.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class TextWrapSpan extends ReplacementSpan implements LineHeightSpan {

    public TextWrapSpan(int width, int color, CharSequence... texts){
        this.width = width;
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        gd.setCornerRadius(radius);
        background = gd;

        this.texts = texts;
    }

    private static final float radius = 10F;
    private static final int padding = 30;

    private Drawable background;
    private int width;

    private CharSequence[] texts;
    private List<Pair<Integer, Integer>> lineRanges;
    private int lineHeight;
    private int baselineOffset;

    /**
     * The first line is found by a full scan. Later lines assume the previous line's length and
     * search within 4 characters of it, or scan fully when the window start already overflows.
     * For example, if the first line ends at 20, the next end is searched between 36 and 44.
     */
    private List<Pair<Integer, Integer>> splitIntoLines(CharSequence text, int start, int end, Paint paint) {
        List<Pair<Integer, Integer>> lines = new ArrayList<>();
        int lineEndIndex = findLineEnd(text, start, end, paint);
        lines.add(new Pair<>(start, lineEndIndex));
        // Callers pass a start of 0, so the first end index doubles as the first line's length,
        // used as the guess for the next line.
        int lineWidth = lineEndIndex;

        while (lineEndIndex < end) {
            int pivot = lineEndIndex + lineWidth;
            int boundStart = Math.max(pivot - 4, lineEndIndex);

            int newLineEndIndex;
            // When the window start passes the text end, the bounded search returns end; with a
            // line ending at 20 and a text length of 30, boundStart 36 makes 30 the last line's
            // end.
            if (boundStart <= end
                    && paint.measureText(text, lineEndIndex, boundStart) >= width - padding * 2)
                newLineEndIndex = findLineEnd(text, lineEndIndex, end, paint);
            else
                newLineEndIndex = findLineEndBounded(text, lineEndIndex, end,
                        boundStart, pivot + 4, paint);

            lineWidth = newLineEndIndex - lineEndIndex;
            lines.add(new Pair<>(lineEndIndex, newLineEndIndex));
            lineEndIndex = newLineEndIndex;
        }
        return lines;
    } // split text into line ranges that fit the span width

    public void chooseHeight(CharSequence text, int start, int end,
                             int spanstartv, int v, Paint.FontMetricsInt fm) {

        int numOfLines = lineRanges.size();

        int originalHeight = fm.bottom - fm.top;
        // With top -40 and bottom 10 the line height is 50, and three lines set bottom to 160, a
        // 200 px block that leaves one spare line height beyond the text.
        lineHeight = originalHeight;
        baselineOffset = -fm.top;

        fm.ascent = fm.top;
        fm.descent = fm.bottom = fm.top + originalHeight + (numOfLines * originalHeight);
    } // reserve height for all wrapped lines

    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int baseline, int bottom, Paint paint) {

        background.setBounds((int) x, top, (int) x + width, bottom);
        background.draw(canvas);

        float newX = x + padding;
        // Starting half a line down splits the spare line height into equal margins above and
        // below the text.
        int newBaseline = top + (lineHeight / 2) + baselineOffset;
        int index = 0;
        for (Pair<Integer, Integer> lineRange: lineRanges){
            CharSequence currentText = texts[index];


            canvas.drawText(currentText, lineRange.first, lineRange.second, newX, newBaseline, paint);

            // Ranges from all texts sit in one list, so the text index moves on once a range
            // reaches its text's end.
            if(lineRange.second >= currentText.length())
                index++;

            newBaseline += lineHeight;
        }
    } // actually draw (meaning style, since we hijack the text itself)

    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // The split runs only on the first call with metrics, so later calls reuse the stored
        // ranges.
        if (fm != null && lineRanges == null) {
            lineRanges = new ArrayList<>();

            for (CharSequence currentText: texts){
                List<Pair<Integer, Integer>> newLines = splitIntoLines(currentText, 0, currentText.length(), paint);
                lineRanges.addAll(newLines);
            }
        }
        return width;
    } // required, simply define our width yourself

    private int findLineEnd(CharSequence str, int start, int end, Paint paint) {
        int i = start;
        while (paint.measureText(str, start, i) < width - padding * 2) {
            i++;

            if (i > end)
                break;
        }
        // Stepping back returns the last index whose prefix fits; if the whole range fits, the
        // loop runs to end plus one and returns end.
        i--;

        return i;
    }

    private int findLineEndBounded(CharSequence str, int start, int end, int boundStart, int boundEnd, Paint paint) {
        if (boundStart > end) return end;

        int i = boundStart;
        while (paint.measureText(str, start, i) < width - padding * 2) {
            i++;

            // Results are capped at boundEnd, so a line ends at most four characters past the
            // predicted end even if more would fit.
            if (i > end || i > boundEnd)
                break;
        }
        i--;

        return i;
    }
}
