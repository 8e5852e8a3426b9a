/*
 * Draws a vertical index strip of "#" and A–Z in equal-height rows and turns touches into letter
 * callbacks. onTouchEvent maps the touch Y to a row, stores it in mTouchIndex and tells the
 * listener. It then redraws, and onDraw reads that shared state. While a finger is held, the
 * touched row gets a filled circle, and a bubble with an enlarged letter is drawn left of the
 * strip. mCellHeight is zero until onSizeChanged runs, so rows only line up after layout.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.R;

public class LetterIndexView extends View {

    public interface OnLetterUpdateListener {
        void onLetterUpdate(String letter);
    }

    /**
     * Row i shows character i, so this string's length sets the row count (27).
     */
    private static final String INDEX_NAME = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private OnLetterUpdateListener listener;

    /**
     * Stays -1 until a touch lands on a row. After release it keeps the last row, which is only
     * drawn while mNowTouchHold is set.
     */
    private int mTouchIndex = -1;
    private float mViewWidth;
    /**
     * For example, a 540px-tall view gives 540 / 27 = 20px per row.
     */
    private float mCellHeight;
    private boolean mNowTouchHold;
    private final Paint mLetterPaint = new Paint();
    private final Paint mBubbleTextPaint;
    private final Paint mBubbleBgPaint;
    private final Path mBubblePath;

    public LetterIndexView(Context context) {
        this(context, null);
    }

    public LetterIndexView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterIndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLetterPaint.setTextSize(DensityUtils.dip2px(context, 12));
        mLetterPaint.setAntiAlias(true);
        mBubbleTextPaint = new Paint();
        mBubbleTextPaint.setTextSize(DensityUtils.dip2px(getContext(), 24));
        mBubbleTextPaint.setAntiAlias(true);
        mBubbleTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mBubbleTextPaint.setColor(Color.WHITE);
        mBubbleBgPaint = new Paint();
        mBubbleBgPaint.setColor(ContextCompat.getColor(context, R.color.azure_ultrastrong));
        mBubbleBgPaint.setStyle(Paint.Style.FILL);
        mBubbleBgPaint.setStrokeWidth(5);
        mBubbleBgPaint.setAntiAlias(true);
        mBubblePath = new Path();
    }

    private void drawBubble(Canvas canvas) {
        // The bubble radius is 90% of the view width.
        int r = (int) (getWidth() * 0.9F);
        if (mTouchIndex >= 0) {
            // The center sits one and a half widths left of the view's own left edge. With width
            // 40, cx is -60.
            int cx = -3 * getWidth() / 2;
            int cy = (int) (mCellHeight / 2 + mCellHeight * mTouchIndex);
            canvas.drawCircle(cx, cy, r, mBubbleBgPaint);
            int x1 = cx;
            int y1 = cy - r;
            mBubblePath.reset();
            mBubblePath.moveTo(x1, y1);
            int x2 = cx;
            int y2 = cy + r;
            mBubblePath.lineTo(x2, y2);
            // Integer division comes first. With width 40, r is 36, and 36 / 4 * 6 = 54, so the
            // triangle tip lands at x = -6, just short of the strip.
            int x3 = cx + r / 4 * 6;
            int y3 = cy;
            mBubblePath.lineTo(x3, y3);
            mBubblePath.close();
            canvas.drawPath(mBubblePath, mBubbleBgPaint);
            // Ascent is negative and descent positive, so half the absolute sum shifts the
            // baseline enough to center the glyph on cy.
            float baseline = cy + Math.abs(mBubbleTextPaint.ascent() + mBubbleTextPaint.descent()) / 2;
            String substring = INDEX_NAME.substring(mTouchIndex, mTouchIndex + 1);
            canvas.drawText(substring, cx - mBubbleTextPaint.measureText(INDEX_NAME.substring(mTouchIndex, mTouchIndex + 1)) / 2, baseline, mBubbleTextPaint);
        }
    }

    public void drawText(Canvas canvas) {
        String indexWord;
        int x, y;
        for (int i = 0; i < INDEX_NAME.length(); i++) {
            indexWord = INDEX_NAME.substring(i, i + 1);
            x = (int) (mViewWidth / 2 - mLetterPaint.measureText(indexWord) / 2);
            // Glyph bounds give the ink height, which centers the letter vertically in its row.
            Rect rect = new Rect();
            mLetterPaint.getTextBounds(indexWord, 0, indexWord.length(), rect);
            int h = rect.height();
            y = (int) (mCellHeight / 2 + h / 2f + mCellHeight * i);
            // mLetterPaint is shared across rows, so its color must be set on every pass.
            // Otherwise the white of a highlighted row would leak into the rows after it.
            if (mTouchIndex == i && mNowTouchHold) {
                mLetterPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
                canvas.drawCircle(mViewWidth / 2, mCellHeight / 2 + i * mCellHeight, mViewWidth / 3, mBubbleBgPaint);
            } else {
                mLetterPaint.setColor(ContextCompat.getColor(getContext(), R.color.black_tsp_40));
            }
            canvas.drawText(indexWord, x, y, mLetterPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawText(canvas);
        if (mNowTouchHold) {
            drawBubble(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = getMeasuredWidth();
        // Multiplying by 1f forces float division, so rows divide the height exactly without
        // rounding.
        mCellHeight = getMeasuredHeight() * 1f / INDEX_NAME.length();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch at y = 105 with 20px rows gives row 5, which is "E" because row 0 is
                // "#".
                int downIndex = (int) (event.getY() / mCellHeight);
                // A touch above or below the strip keeps the previous index but still sets the
                // held state.
                if (downIndex >= 0 && downIndex < INDEX_NAME.length()) {
                    if (listener != null) {
                        listener.onLetterUpdate(INDEX_NAME.substring(downIndex, downIndex + 1));
                    }
                    mTouchIndex = downIndex;
                }
                mNowTouchHold = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mNowTouchHold = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int moveIndex = (int) (event.getY() / mCellHeight);
                // Rows equal to the current one are skipped, so the listener fires once per row
                // change rather than once per move event.
                if (moveIndex >= 0 && moveIndex < INDEX_NAME.length() && moveIndex != mTouchIndex) {
                    if (listener != null) {
                        listener.onLetterUpdate(INDEX_NAME.substring(moveIndex, moveIndex + 1));
                    }
                    mTouchIndex = moveIndex;
                }
                mNowTouchHold = true;
                break;
            default:
                break;
        }
        // Redraws after every event. Returning true claims the whole gesture, so later move and up
        // events reach this view.
        invalidate();
        return true;
    }

    public void setListener(OnLetterUpdateListener listener) {
        this.listener = listener;
    }
}
