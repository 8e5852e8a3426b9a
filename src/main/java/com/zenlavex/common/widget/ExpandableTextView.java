/*
 * Folds text to a set number of lines ending in "...更多". setExpandableText shows the whole text
 * and measures it with a StaticLayout that matches the view's paint and width. fold re-measures,
 * keeps the lines before the last one shown, and trims the last one until the suffix fits.
 * getCanFold and isFolded report the results, and fold does nothing when the text already fits.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.R;

/**
 * Text that can be folded to mFoldedLines lines ending in "...更多". setExpandableText sets the full
 * text and works out whether it is long enough to fold (getCanFold); fold() then cuts it.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final String MORE = "更多";
    private int mFoldedLines = 1;
    private CharSequence fullText = "";
    private boolean canFold;
    private boolean folded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMFoldedLines(int foldedLines) {
        // Values below 1 become 1.
        mFoldedLines = Math.max(1, foldedLines);
    }

    public void setExpandableText(CharSequence text) {
        fullText = text == null ? "" : text;
        folded = false;
        // Lifts any earlier folded line limit so the full text shows.
        setMaxLines(Integer.MAX_VALUE);
        setText(fullText);
        // Measuring with a StaticLayout works before the view is laid out, using the window width
        // until a width exists.
        canFold = makeLayout(fullText).getLineCount() > mFoldedLines;
    }

    public boolean getCanFold() {
        return canFold;
    }

    public boolean isFolded() {
        return folded;
    }

    /** Shows the first mFoldedLines lines, the last one ending in "...更多". */
    public void fold() {
        StaticLayout layout = makeLayout(fullText);
        if (layout.getLineCount() <= mFoldedLines) {
            return;
        }
        int lineStart = layout.getLineStart(mFoldedLines - 1);
        int lineEnd = layout.getLineEnd(mFoldedLines - 1);
        // Trailing whitespace, including a newline, is removed so the suffix stays on the same
        // line.
        String lastLine = fullText.subSequence(lineStart, lineEnd).toString().replaceAll("\\s+$", "");
        float available = textWidth() - getPaint().measureText(ELLIPSIS + MORE);
        // Characters are dropped from the end one at a time until the line fits. For example, with
        // a width of 300 and a suffix measuring 60, the kept text must measure 240 or less.
        while (lastLine.length() > 0 && getPaint().measureText(lastLine) > available) {
            lastLine = lastLine.substring(0, lastLine.length() - 1);
        }
        SpannableStringBuilder folded = new SpannableStringBuilder(fullText.subSequence(0, lineStart))
                .append(lastLine).append(ELLIPSIS);
        // The color span covers only "更多", not the ellipsis.
        int moreStart = folded.length();
        folded.append(MORE);
        folded.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.skyblue_strong)),
                moreStart, folded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Limiting the line count also guards against the folded text wrapping one line longer
        // than measured.
        setMaxLines(mFoldedLines);
        setText(folded);
        this.folded = true;
    }

    private int textWidth() {
        int width = getWidth() > 0 ? getWidth() : DensityUtils.getWindowWidth(getContext());
        // Padding is taken off, and the width is kept at least 1 so StaticLayout never gets a zero
        // width.
        return Math.max(1, width - getPaddingLeft() - getPaddingRight());
    }

    private StaticLayout makeLayout(CharSequence text) {
        // The same paint, spacing and font padding as the TextView, so the measured line breaks
        // match what is drawn.
        return new StaticLayout(text, getPaint(), textWidth(), Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
