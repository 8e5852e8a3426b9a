/*
 * Builds a numeric EditText with no cursor and no background, then paints the whole field itself.
 * onDraw splits the inner width into six equal boxes, underlines each one and centres one typed
 * character over each filled box. The view registers as its own TextWatcher, so every edit
 * triggers a redraw and is forwarded to the listener. The caret is pinned to the end, so digits
 * are always added or removed at the last position.
 */
package com.zenlavex.common.widget.vcedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.R;

/**
 * Six-digit code input drawn as one box per digit: each typed digit sits centred over its line,
 * the next line to fill is highlighted, and the listener hears every change and the full code.
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction, TextWatcher {
    private static final int FIGURES = 6;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineColor;
    private final int focusColor;
    private final float spacing;
    private OnVerificationCodeChangedListener listener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineColor = 0xFFDDDDDD;
        focusColor = ContextCompat.getColor(context, R.color.skyblue_strong);
        spacing = DensityUtils.dip2px(context, 10);
        linePaint.setStrokeWidth(DensityUtils.dip2px(context, 1));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the text at six characters, which is why onTextChanged can treat length FIGURES as
        // a complete code.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(FIGURES)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        addTextChangedListener(this);
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The caret always stays after the last digit.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText() == null ? "" : getText();
        // Five gaps are taken out of the padded width and the rest is split six ways. For example,
        // 360 px wide with no padding and 30 px spacing gives (360 − 150) / 6 = 35 px per box.
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - spacing * (FIGURES - 1)) / FIGURES;
        // Lifts the underline by its own stroke width so the line is not cut off at the bottom
        // edge.
        float bottom = getHeight() - getPaddingBottom() - linePaint.getStrokeWidth();
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        // Moves the baseline by half of ascent plus descent, so the glyphs are centred vertically
        // rather than sitting on the middle line.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < FIGURES; i++) {
            float left = getPaddingLeft() + i * (boxWidth + spacing);
            // Only the box at index text.length() is highlighted, which is the next empty one, and
            // only while focused. With all six digits in, the index is 6, so no box is
            // highlighted.
            linePaint.setColor(i == text.length() && hasFocus() ? focusColor : lineColor);
            canvas.drawLine(left, bottom, left + boxWidth, bottom, linePaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), left + boxWidth / 2f, baseline, textPaint);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        invalidate();
        if (listener != null) {
            listener.onVerCodeChanged(s, start, before, count);
            // Fires on every change that leaves exactly six characters, including replacements
            // while already full, and only when a listener is set.
            if (s.length() == FIGURES) {
                listener.onInputCompleted(s);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
