/*
 * Folds long text to a fixed number of lines with an end ellipsis. A tap opens or folds it, but
 * only when the text is cut or already open. After each layout, the arrow on the right is updated:
 * up when open, down when cut, none otherwise.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * Text cut to a few lines with an ellipsis; when cut (or opened), an arrow shows at its end and a
 * tap opens or folds the full text.
 */
public class EllipsisArrowTextView extends AppCompatTextView {
    private final int collapsedLines;
    private boolean expanded;
    private int arrowRes;

    public EllipsisArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int maxLines = getMaxLines();
        // A finite positive maxLines from the layout is kept as the folded height; otherwise 2
        // lines are used.
        collapsedLines = maxLines > 0 && maxLines != Integer.MAX_VALUE ? maxLines : 2;
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(collapsedLines);
        setOnClickListener(v -> {
            // Taps on short text that is not cut change nothing.
            if (expanded || isEllipsized()) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
            }
        });
    }

    private boolean isEllipsized() {
        Layout layout = getLayout();
        // The text counts as cut when the last shown line has ellipsized characters; before layout
        // this is false.
        return layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int res = expanded ? android.R.drawable.arrow_up_float : isEllipsized() ? android.R.drawable.arrow_down_float : 0;
        // Drawables are only reset when the arrow changes, so each layout does not trigger
        // another.
        if (res != arrowRes) {
            arrowRes = res;
            Drawable arrow = res == 0 ? null : ContextCompat.getDrawable(getContext(), res);
            // The change is posted so the compound drawable is set after the current layout pass
            // rather than during it.
            post(() -> setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null));
        }
    }
}
