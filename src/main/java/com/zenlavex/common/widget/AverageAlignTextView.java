/*
 * Draws a TextView's text by hand so that wrapped lines are justified: each line's spare width is
 * spread evenly between its characters, which are drawn one at a time. onDraw walks the layout's
 * lines for plain String and for Spanned text, and leaves any other CharSequence to normal
 * TextView drawing. Lines ending in a hard newline and the last line keep natural spacing, unless
 * alignOnlyOneLine is set and the text fits on one line. For Spanned text, each character gets its
 * own paint built from the view paint plus the character styles covering it.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenlavex.common.R;

public class AverageAlignTextView extends AppCompatTextView {

    private final String TAG = AverageAlignTextView.class.getSimpleName();

    /**
     * Read from the alignOnlyOneLine attribute, false by default; when true, text that fits on a
     * single line is also stretched across the full width.
     */
    private boolean alignOnlyOneLine;

    public AverageAlignTextView(Context context) {
        this(context, null);
    }

    public AverageAlignTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AverageAlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.AverageAlignTextView);
        alignOnlyOneLine = ta.getBoolean(R.styleable.AverageAlignTextView_alignOnlyOneLine, false);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For String and Spanned text super.onDraw is not called, so the lines drawn below are the
        // only text that appears.
        CharSequence text = getText();
        if (text instanceof String) {
            String text_content = (String) text;
            Layout layout = getLayout();
            for (int i = 0; i < layout.getLineCount(); i++) {
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);
                // Natural width of the line, which drawScaledText subtracts from the width inside
                // the padding to get the space it spreads out.
                float width = StaticLayout.getDesiredWidth(text_content, lineStart, lineEnd, getPaint());
                String line = text_content.substring(lineStart, lineEnd);
                // Line baselines are relative to the layout, so the top padding is added to place
                // them in view coordinates; x likewise starts at the left padding.
                float y = layout.getLineBaseline(i) + getPaddingTop();

                if (alignOnlyOneLine && layout.getLineCount() == 1) {
                    drawScaledText(canvas, line, y, width);
                } else {
                    if (i == layout.getLineCount() - 1) {
                        // substring(lineStart) runs to the end of the text, which for the last
                        // line is the same range as lineEnd.
                        String last_line = text_content.substring(lineStart);
                        canvas.drawText(last_line, getPaddingLeft(), y, getPaint());
                    } else {
                        drawScaledText(canvas, line, y, width);
                    }
                }
            }
        } else if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            Layout layout = getLayout();
            for (int i = 0; i < layout.getLineCount(); i++) {
                float y = layout.getLineBaseline(i) + getPaddingTop();
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);

                // A line holding an image span draws only the first such span in place of its
                // characters, with the line's baseline plus top padding passed as the bottom
                // bound.
                ImageSpan[] imageSpans = spanned.getSpans(lineStart, lineEnd, ImageSpan.class);
                if (imageSpans.length > 0) {
                    imageSpans[0].draw(canvas, spanned, lineStart, lineEnd, getPaddingLeft(), 0, 0, layout.getLineBaseline(i) + getPaddingTop(), getSpannedPaint(spanned, lineStart));
                } else {
                    if (alignOnlyOneLine && layout.getLineCount() == 1) {
                        float width = StaticLayout.getDesiredWidth(spanned, lineStart, lineEnd, getPaint());
                        drawScaledText(canvas, spanned, lineStart, lineEnd, y, width, true);
                    } else {
                        // The last line passes shouldJustify as false, so its characters are drawn
                        // one by one at natural spacing.
                        if (i == layout.getLineCount() - 1) {
                            float width = StaticLayout.getDesiredWidth(spanned, lineStart, lineEnd, getPaint());
                            drawScaledText(canvas, spanned, lineStart, lineEnd, y, width, false);
                        } else {
                            // lineEnd is exclusive, so lineEnd - 1 is the line's final character;
                            // a line closed by a hard newline keeps natural spacing like the last
                            // line.
                            boolean isNotNewline = spanned.charAt(lineEnd - 1) != '\n';
                            float width = StaticLayout.getDesiredWidth(spanned, lineStart, lineEnd, getPaint());
                            drawScaledText(canvas, spanned, lineStart, lineEnd, y, width, isNotNewline);
                        }
                    }
                }
            }
        } else {
            super.onDraw(canvas);
        }
    }

    /***
     * 设置字体颜色
     *
     * @param colors
     */
    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        // onDraw paints with getPaint() directly, so its color is kept in step here; only the
        // list's default color is used, not the color for the current state.
        getPaint().setColor(colors.getDefaultColor());
    }

    /***
     * 设置字体颜色
     *
     * @param color
     */
    @Override
    public void setTextColor(@ColorInt int color) {
        super.setTextColor(color);
        getPaint().setColor(color);
    }

    /***
     * 画字符串，非换行结尾的行按分散对齐逐字绘制
     *
     * @param canvas
     * @param text  一行文字
     * @param y     该行Y坐标
     * @param width 这行文字所占的宽度
     */
    private void drawScaledText(Canvas canvas, String text, float y, float width) {

        if (text.length() < 1) {
            return;
        }

        float x = getPaddingLeft();
        boolean should_justify = text.charAt(text.length() - 1) != '\n';
        // Gap count, one fewer than the characters; a single-character line leaves 0 and is drawn
        // unstretched by the check below, which also avoids dividing by zero.
        int length = text.length() - 1;

        if (!should_justify || length == 0) {
            canvas.drawText(text, x, y, getPaint());
            return;
        }

        float mTextDiffWidth = (getMeasuredWidth() - width - getPaddingLeft() - getPaddingRight()) / length;

        for (int i = 0; i < text.length(); i++) {
            // 画一个字符，获取这个字符宽度，加上分散对齐后的字符间距
            String next = String.valueOf(text.charAt(i));
            float textwidth = StaticLayout.getDesiredWidth(next, getPaint());
            canvas.drawText(next, x, y, getPaint());
            x += textwidth + mTextDiffWidth;
        }
    }

    /***
     * 逐字画带样式的一行文字
     *
     * @param canvas
     * @param spanned
     * @param lineStart
     * @param lineEnd
     * @param y             该行Y坐标
     * @param width         这行文字所占的宽度
     * @param shouldJustify 是否分散对齐
     */
    private void drawScaledText(Canvas canvas, Spanned spanned, int lineStart, int lineEnd, float y, float width, boolean shouldJustify) {

        // Character count of the line, since lineEnd is exclusive; an empty range still goes
        // through drawText with the styled paint at lineStart and draws nothing.
        int length = lineEnd - lineStart;

        if (length < 0) {
            return;
        }

        float x = getPaddingLeft();

        if (length == 0) {
            canvas.drawText(spanned, lineStart, lineEnd, x, y, getSpannedPaint(spanned, lineStart));
            return;
        }

        // Stays 0 when not justifying or for a single character, so the loop then draws at natural
        // spacing.
        float mTextDiffWidth = 0;
        if (shouldJustify && length > 1) {
            // Here the spare width is divided by the gap count, one fewer than the characters: 30 px
            // over 6 characters adds 6 px after each, so the last one ends at the right padding.
            mTextDiffWidth = (getMeasuredWidth() - width - getPaddingLeft() - getPaddingRight()) / (length - 1);
        }

        for (int i = 0; i < length; i++) {
            int position = lineStart + i;
            // 画一个字符，获取这个字符宽度，加上分散对齐后的字符间距
            float textwidth = StaticLayout.getDesiredWidth(spanned, position, position + 1, getSpannedPaint(spanned, position));
            canvas.drawText(spanned, position, position + 1, x, y, getSpannedPaint(spanned, position));
            x += textwidth + mTextDiffWidth;
        }
    }

    /**
     * Creates a new TextPaint copied from the view paint on every call, so span changes never
     * alter getPaint() itself; each CharacterStyle covering the position applies its draw state in
     * the order getSpans returns them.
     */
    private TextPaint getSpannedPaint(Spanned spanned, int position) {
        TextPaint workPaint;
        workPaint = new TextPaint();
        workPaint.set(getPaint());
        CharacterStyle[] characterStyles = spanned.getSpans(position, (position + 1), CharacterStyle.class);
        if (characterStyles.length > 0) {
            for (CharacterStyle characterStyle : characterStyles) {
                characterStyle.updateDrawState(workPaint);
            }
        }
        return workPaint;
    }

}
