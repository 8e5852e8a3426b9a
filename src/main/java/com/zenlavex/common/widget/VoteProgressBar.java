/*
 * Draws a vote list as stacked rounded rows, one per option, each labeled with a letter and its
 * text; once voted, each row also gets a filled bar and a count sized by that option's share. Rows
 * come either from a semicolon-separated option attribute parsed at construction, or from setData,
 * which also turns vote counts into integer percents. Each row's drawing rectangle is fixed when
 * rows are set, but its touch rectangle is only fixed in onMeasure, so new rows need a measure
 * pass before taps work. A touch that starts inside a row's zone and drifts no more than 50px
 * reports that row to the listener on release. reShow redraws, optionally growing the bars over a
 * series of handler-posted frames.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.zenlavex.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义ProgressBar
 */
public class VoteProgressBar extends View {
    /**
     * Semicolon-separated option labels from the layout attribute; initData turns each piece into
     * one row.
     */
    private String           mProgressOptionText;
    private String           mProgressRightText;
    private Paint            mPaint           = new Paint();
    private RectF            mRectF           = new RectF();
    /**
     * Only measureHeight reads this; rows themselves are drawn at mBgHeight.
     */
    private int              mReachHeight;    // 选中时的单行高度
    private int              mLineSpacing;    // 行间距
    private int              mProgressRadius; // 进度条圆角
    private int              mBgHeight;       // 进度条默认背景单行高度

    // 内容部分
    private int              mContentPaddingLeft;
    private int              mContentPaddingRight;

    // 默认颜色
    private int              mColorAroundDefault          = 0xffE3E3E3;
    private int              mColorBgDefault              = 0x0fffff;

    // 统计颜色
    private int              mColorAroundProgress         = 0xff666666;
    /**
     * Fill of a voted, unchecked row's bar; by default the progress border color at alpha 40.
     */
    private int              mColorBgProgress;

    // 选中颜色
    private int              mColorAroundSelect           = 0xff2988cc;
    private int              mColorBgSelect;

    // 投票线文本
    private int              mProgressOptionTextSize;
    private int              mProgressOptionTextColor     = 0xff333333;

    private int              mProgressRightTextSize;
    private boolean          mIsCanTouch                  = true;  // 是否可以点击
    private boolean          mIsVoted                     = false; // 是否已投票
    /**
     * Row count, set by both initData and setData; it drives the measured height and the final
     * animation frame.
     */
    private int              DEFAULT_LINE_NUMBER;
    /**
     * Bar width inside the horizontal padding, set in onMeasure; onDraw spans every row from x 0
     * to this after shifting the canvas by the left padding.
     */
    private int              mRealWidth;
    /**
     * Created on the first animation, on the calling thread's looper, and reused, so every frame
     * runs on that thread.
     */
    private Handler          handler;
    /**
     * Row index hit on ACTION_DOWN, kept until ACTION_UP so it can be reported to the listener.
     */
    int                      result                       = 0;
    /**
     * Rows in display order; setData stores the caller's list itself, so the caller and the view
     * share the same OptionLine objects.
     */
    private List<OptionLine> mLineList                    = new ArrayList<OptionLine>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * True while the current gesture still counts as a tap: set on a hit at ACTION_DOWN, cleared
     * once the finger drifts more than 50px.
     */
    boolean                  isCover;
    /**
     * Position of ACTION_DOWN, used to measure how far a later move drifts.
     */
    int                      x;
    int                      y;

    /**
     * Frames in the grow animation; with 20ms between posts the run takes 19 posts, roughly 380ms.
     */
    int                      allTime                      = 18;
    /**
     * Frame counter shared by the running animation; its last frame resets it to 0.
     */
    int                      time                         = 0;

    public VoteProgressBar(Context context) {
        this(context, null);
    }

    public VoteProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyledAttrs(attrs);
    }

    /**
     * Reads sizes, colors and texts from XML, falling back to dp or sp defaults, and builds rows
     * only when the option text attribute is present.
     */
    private void initStyledAttrs(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.VoteProgressBar);

        mBgHeight = (int) attributes.getDimension(R.styleable.VoteProgressBar_progress_bg_height,
                                                  dp2px(40));
        mLineSpacing = (int) attributes.getDimension(R.styleable.VoteProgressBar_progress_line_spacing,
                                                     dp2px(5));
        mReachHeight = (int) attributes.getDimension(R.styleable.VoteProgressBar_progress_select_height,
                                                     dp2px(40));

        // The radius is read as a plain string and parsed to integer pixels, so a value such as
        // "5dp" throws NumberFormatException; without the attribute the radius stays 0 and corners
        // are square.
        if (attributes.getString(R.styleable.VoteProgressBar_progress_radius) != null)
            mProgressRadius = Integer.parseInt(attributes.getString(R.styleable.VoteProgressBar_progress_radius));

        mContentPaddingLeft = (int) attributes.getDimension(R.styleable.VoteProgressBar_content_padding_left,
                                                            dp2px(15));
        mContentPaddingRight = (int) attributes.getDimension(R.styleable.VoteProgressBar_content_padding_right,
                                                             dp2px(10));

        mColorAroundDefault = attributes.getColor(R.styleable.VoteProgressBar_color_around_default, mColorAroundDefault);
        mColorBgDefault = attributes.getColor(R.styleable.VoteProgressBar_color_bg_default, mColorBgDefault);

        mColorAroundProgress = attributes.getColor(R.styleable.VoteProgressBar_color_around_progress, mColorAroundProgress);
        // The default fill is the border's RGB at alpha 40, so 0xff666666 becomes 0x28666666.
        mColorBgProgress = attributes.getColor(R.styleable.VoteProgressBar_color_bg_progress, getAlphaColor(mColorAroundProgress, 40));

        mColorAroundSelect = attributes.getColor(R.styleable.VoteProgressBar_color_around_default, mColorAroundSelect);
        // Built from whatever mColorAroundSelect now holds, at alpha 50; with its initial
        // 0xff2988cc that gives 0x322988cc.
        mColorBgSelect = attributes.getColor(R.styleable.VoteProgressBar_color_bg_select, getAlphaColor(mColorAroundSelect, 50));

        if (attributes.getString(R.styleable.VoteProgressBar_progress_option_text) != null)
            mProgressOptionText = attributes.getString(R.styleable.VoteProgressBar_progress_option_text);
        mProgressOptionTextColor = attributes.getColor(R.styleable.VoteProgressBar_progress_option_text_color,
                                                       mProgressOptionTextColor);
        mProgressOptionTextSize = (int) attributes.getDimension(R.styleable.VoteProgressBar_progress_option_text_size,
                                                                sp2px(16));

        // 设置右侧文字
        if (attributes.getString(R.styleable.VoteProgressBar_progress_right_text) != null)
            mProgressRightText = attributes.getString(R.styleable.VoteProgressBar_progress_right_text);
        mProgressRightTextSize = (int) attributes.getDimension(R.styleable.VoteProgressBar_progress_right_text_size,
                                                               sp2px(12));

        // Recycled before initData runs, which only reads fields already copied out of the array.
        attributes.recycle();

        // Without option text the row list stays empty until setData supplies rows.
        if (!TextUtils.isEmpty(mProgressOptionText)) {
            initData();
        }
    }

    /**
     * The cast truncates, so fractional pixel results round toward zero.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Appends one unchecked, zero-percent row per piece; String.split drops trailing empty pieces,
     * so "a;b;" gives two rows. Rows stack at height mBgHeight with gap mLineSpacing, so with 40
     * and 5, row 1 spans y 45 to 85.
     */
    private void initData() {
        mRectF = new RectF();

        String[] data = mProgressOptionText.split(";");
        DEFAULT_LINE_NUMBER = data.length;
        for (int i = 0; i < DEFAULT_LINE_NUMBER; i++) {
            OptionLine line = new OptionLine();
            line.setOptionText(data[i]);
            line.setPercent(0);

            line.setRectTop(i * mLineSpacing + i * mBgHeight);
            line.setRectBottom(mBgHeight + i * (mBgHeight + mLineSpacing));
            line.setChecked(false);
            mLineList.add(line);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width is the spec size whatever the mode; height comes from measureHeight, and the touch
        // zones are then rebuilt for this width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Both horizontal paddings are excluded because onDraw shifts the canvas right by the left
        // padding before drawing rows from x 0 to mRealWidth.
        mRealWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        saveSupportBtn(width);
    }

    private void saveSupportBtn(int width) {
        for (int i = 0, len = mLineList.size(); i < len; i++) { //保存点击的位置
            // The touch zone is the middle half of each row's height. With a 40px row, row 0
            // accepts y from 10 to 30. These zones are only set here; setData asks for the next
            // measure pass.
            mLineList.get(i).setSupportBtnT((int) (i * (mBgHeight + mLineSpacing) + 0.25 * mBgHeight));
            mLineList.get(i).setSupportBtnB((int) (i * (mBgHeight + mLineSpacing) + 0.75 * mBgHeight));
            // Horizontal limits are in view coordinates, matching the drawn bar after onDraw's
            // left-padding shift.
            mLineList.get(i).setSupportBtnL(getPaddingLeft());
            mLineList.get(i).setSupportBtnR(width - getPaddingRight());
            Log.d("方位", this.toString() + "---" + i + ">>" + mLineList.get(i).getSupportBtnT() + "-"
                         + mLineList.get(i).getSupportBtnB() + "-" + mLineList.get(i).getSupportBtnL() + "-"
                         + mLineList.get(i).getSupportBtnR());
        }
    }

    /**
     * EXACTLY uses the spec as is. Otherwise each row is sized by the tallest of the select
     * height, the background height and the paint's text height, and rows and gaps are summed: 3
     * rows of 40 with gap 5 give 3*40 + 2*5 = 130 plus vertical padding, which AT_MOST then caps
     * at the spec size.
     */
    private int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // The paint's text size here is whatever onDraw last set, or the Paint default before
            // the first draw.
            result = (int) (mPaint.descent() - mPaint.ascent());
            result = getPaddingTop() + getPaddingBottom()
                     + (Math.max(Math.max(mReachHeight, mBgHeight), Math.abs(result)) * DEFAULT_LINE_NUMBER)
                     + (DEFAULT_LINE_NUMBER - 1) * mLineSpacing;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    /**
     * Layers are painted in order so later ones cover earlier ones: row fills, row borders, vote
     * bars when voted, option labels, then right-hand counts.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Only x is shifted; rows are placed from y 0, so top padding does not move them.
        canvas.translate(getPaddingLeft(), 0);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Style.FILL);
        mPaint.setColor(mColorBgDefault);
        for (int i = 0, len = mLineList.size(); i < len; i++) {
            mRectF.set(0, mLineList.get(i).getRectTop(), mRealWidth, mLineList.get(i).getRectBottom());
            canvas.drawRoundRect(mRectF, mProgressRadius, mProgressRadius, mPaint);
        }

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Style.STROKE);
        mPaint.setColor(mColorAroundDefault);
        mPaint.setStrokeWidth(2);
        for (int i = 0, len = mLineList.size(); i < len; i++) {
            mRectF.set(0, mLineList.get(i).getRectTop(), mRealWidth, mLineList.get(i).getRectBottom());
            canvas.drawRoundRect(mRectF, mProgressRadius, mProgressRadius, mPaint);
        }

        if (mIsVoted) {
            for (int i = 0, len = mLineList.size(); i < len; i++) {
                // Bar width is the row width scaled by the integer percent: 75% of a 300px row is
                // 225px.
                float progressW = mRealWidth * (1.0f * mLineList.get(i).getPercent() / 100);
                mRectF.set(0, mLineList.get(i).getRectTop(), progressW, mLineList.get(i).getRectBottom());
                mPaint.setStyle(Style.STROKE);
                mPaint.setStrokeWidth(2);
                // Checked rows use the select colors for border and fill; all others use the
                // progress colors.
                mPaint.setColor(mLineList.get(i).isChecked() ? mColorAroundSelect : mColorAroundProgress);
                canvas.drawRoundRect(mRectF, mProgressRadius, mProgressRadius, mPaint);

                mPaint.setStyle(Style.FILL);
                mPaint.setColor(mLineList.get(i).isChecked() ? mColorBgSelect : mColorBgProgress);
                canvas.drawRoundRect(mRectF, mProgressRadius, mProgressRadius, mPaint);
            }
        }

        mPaint.setStyle(Style.FILL);
        mPaint.setColor(mProgressOptionTextColor);
        mPaint.setTextSize(mProgressOptionTextSize);

        FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        for (int i = 0, len = mLineList.size(); i < len; i++) {
            mRectF.set(mContentPaddingLeft, mLineList.get(i).getRectTop(), mRealWidth - mContentPaddingRight, mLineList.get(i).getRectBottom());
            // Centers text vertically, because (top + bottom - fm.bottom - fm.top) / 2 is the row
            // midpoint shifted by half the font's extent around its baseline: a row from 0 to 40
            // with fm.top -20 and fm.bottom 5 gives (40 - 5 + 20) / 2 = 27.
            int baseline = (int) ((mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2);

            // Rows are lettered through numberToLetter, so row 0 reads "A. " followed by its text.
            String leftText = numberToLetter(i + 1) + ". " + mLineList.get(i).getOptionText();
            canvas.drawText(leftText, mContentPaddingLeft, baseline, mPaint);
        }

        if (mIsVoted) { // 已投票
            // With right alignment, x becomes the text's right edge, so counts end
            // mContentPaddingRight short of the bar's end.
            mPaint.setTextAlign(Align.RIGHT);

            for (int i = 0, len = mLineList.size(); i < len; i++) {
                mPaint.setColor(mLineList.get(i).isChecked() ? mColorAroundSelect : mColorAroundProgress);
                mPaint.setTextSize(mProgressRightTextSize);
                mRectF.set(0, mLineList.get(i).getRectTop(), mRealWidth, mLineList.get(i).getRectBottom());
                // Centering reuses the font metrics read at the option text size, not at
                // mProgressRightTextSize.
                int baseline = (int) ((mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2);

                // 每行右侧文字
                String rightText = "";
                // Rows with votes show count and percent, such as "3 (75%)"; rows with zero votes
                // show "0人".
                if (mLineList.get(i).getVoteNum() > 0) {
                    rightText = mLineList.get(i).getVoteNum() + " (" + mLineList.get(i).getPercent() + "%)";
                } else {
                    rightText = mLineList.get(i).getVoteNum() + "人";
                }

                canvas.drawText(rightText, mRealWidth - mContentPaddingRight, baseline, mPaint);
            }
        }
        // mPaint is shared across draws, and the next onDraw's left-hand labels depend on this
        // alignment being reset.
        mPaint.setTextAlign(Align.LEFT); // 恢复
        canvas.restore();
    }

    /**
     * Bijective base-26 lettering: 1 is "A", 26 is "Z", 27 is "AA". For 27, the index drops to 26,
     * giving 'A' with 1 left over; the extra decrement then turns that 1 into 0, giving a second
     * 'A'. Input of zero or less returns null.
     */
    public String numberToLetter(int index) {
        if (index <= 0) {
            return null;
        }
        String letter = "";
        index--;
        do {
            if (letter.length() > 0) {
                index--;
            }
            letter = ((char) (index % 26 + (int) 'A')) + letter;
            index = (index - index % 26) / 26;
        } while (index > 0);
        return letter;
    }

    /**
     * A DOWN outside every zone returns false, so the view gets no further events for that
     * gesture; otherwise it returns true, which keeps MOVE and UP coming.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsCanTouch) {
            return false;
        }

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            x = (int) event.getX();
            y = (int) event.getY();
            result = checkBtnRange(x, y);
            if (result > -1 && result < mLineList.size()) {
                isCover = true;
            } else {
                return false;
            }
        }
        if (action == MotionEvent.ACTION_MOVE) {
            int x1 = (int) event.getX();
            int y1 = (int) event.getY();
            // Drift over 50px on either axis ends the tap, and moving back does not restore it.
            if (Math.abs(y1 - y) > 50 || Math.abs(x1 - x) > 50) {
                isCover = false;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // Reports the row found at DOWN, not at UP, together with the full row list.
            if (isCover && mOnItemClickListener != null) {
                mOnItemClickListener.onClick(mLineList, result);
            }
        }
        return true;
    }

    /**
     * Comparisons are strict, so a touch exactly on a zone edge misses; the first matching row
     * wins, and -1 means no row.
     */
    private int checkBtnRange(int x2, int y2) { //  点击的位置判断方位
        for (int i = 0, len = mLineList.size(); i < len; i++) {
            int l = mLineList.get(i).getSupportBtnL();
            int t = mLineList.get(i).getSupportBtnT();
            int r = mLineList.get(i).getSupportBtnR();
            int b = mLineList.get(i).getSupportBtnB();
            if (x2 > l && x2 < r && y2 < b && y2 > t) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Without animation this just redraws the current percents; with it, bars restart from zero
     * and grow to their current percents.
     */
    public void reShow(boolean isAnim) {
        if (isAnim) {
            animationProgress();
        } else {
            invalidate();
        }
    }

    // Grows each option's percent toward its target over allTime frames, 20ms apart
    private void animationProgress() {
        if (mLineList == null || mLineList.size() == 0) {
            return;
        }
        // Targets are copied first because each frame overwrites every row's percent.
        final int[] targetPercents = new int[mLineList.size()];
        for (int i = 0; i < mLineList.size(); i++) {
            targetPercents[i] = mLineList.get(i).getPercent();
        }

        final float[] progress = new float[mLineList.size()];
        for (int i = 0; i < mLineList.size(); i++) {
            // Per-frame step: a 75% target over 18 frames is about 4.17 per frame, so frame 6
            // shows (int)(4.17 * 6) = 25.
            progress[i] = 1.0f * targetPercents[i] / allTime;
        }
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The last frame sets the exact targets, undoing truncation from the stepped
                // values, and does not reschedule.
                if (time == allTime) {
                    for (int i = 0; i < DEFAULT_LINE_NUMBER; i++) {
                        mLineList.get(i).setPercent(targetPercents[i]);
                    }
                    time = 0;
                    invalidate();
                } else {
                    for (int i = 0; i < mLineList.size(); i++) {
                        if (progress[i] * time <= targetPercents[i]) {
                            mLineList.get(i).setPercent((int) (progress[i] * time));
                        }
                    }
                    time++;
                    invalidate();
                    handler.postDelayed(this, 20);
                }
            }
        }, 20);
    }

    /**
     * Drops the input's alpha and keeps its RGB; an alpha outside 0 to 255 becomes 255, fully
     * opaque.
     */
    public int getAlphaColor(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            alpha = 255;
        }
        return Color.argb(alpha, (0xff0000 & color) >> 16, (0x00ff00 & color) >> 8, (0x0000ff & color));
    }

    /**
     * These setters return this for chaining and do not redraw; the change shows on the next draw,
     * for example via reShow.
     */
    public VoteProgressBar setIsCanTouch(boolean isCanTouch) {
        this.mIsCanTouch = isCanTouch;
        return this;
    }

    public VoteProgressBar setIsVoted(boolean isVoted) {
        this.mIsVoted = isVoted;
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Null or empty lists are ignored. Percents are truncated integer shares of the vote total:
     * votes 3, 1, 0 give 75, 25, 0, and 1, 1, 1 give 33 each, summing to 99. With a zero total,
     * each row keeps whatever percent it already had.
     */
    public VoteProgressBar setData(List<OptionLine> lineList) {
        if (lineList != null && lineList.size() > 0) {
            this.mLineList = lineList;
            this.DEFAULT_LINE_NUMBER = mLineList.size();

            int total = 0;
            for (int i = 0; i < mLineList.size(); i++) {
                total += mLineList.get(i).getVoteNum();
            }

            for (int i = 0; i < mLineList.size(); i++) {
                OptionLine line = mLineList.get(i);
                if (total > 0) {
                    line.setPercent(mLineList.get(i).getVoteNum() * 100 / total);
                }

                line.setRectTop(i * mLineSpacing + i * mBgHeight);
                line.setRectBottom(mBgHeight + i * (mBgHeight + mLineSpacing));
                // Any checked row turns on the voted look; nothing here turns it off.
                if (line.isChecked()) mIsVoted = true;  // 初始化为已投票
            }
            // The height and touch zones depend on the rows, so a bar already laid out measures
            // again.
            requestLayout();
        }
        return this;
    }

    /**
     * Called when a tap is released; optionPosition indexes lineList.
     */
    public interface OnItemClickListener {
        void onClick(List<OptionLine> lineList, int optionPosition);
    }

    /**
     * One row's text, vote state and cached geometry. rectTop and rectBottom place the drawn row,
     * and the supportBtn fields hold its touch zone, both in view pixels. Only text, vote count
     * and checked state have public setters; the view fills in percent and geometry.
     */
    public static class OptionLine {
        private int     rectTop;
        private int     rectBottom;
        private boolean mIsChecked = false;
        private String  mOptionText = "";
        /**
         * A 0 to 100 share, written by setData and by the animation frames.
         */
        private int     mPercent   = 0;
        private int     mVoteNum   = 0;
        private int     supportBtnT;
        private int     supportBtnB;
        private int     supportBtnL;
        private int     supportBtnR;

        public String getOptionText() {
            return mOptionText;
        }

        public int getVoteNum() {
            return mVoteNum;
        }

        public void setChecked(boolean isChecked) {
            this.mIsChecked = isChecked;
        }

        public void setOptionText(String optionText) {
            this.mOptionText = optionText;
        }

        public void setVoteNum(int voteNum) {
            this.mVoteNum = voteNum;
        }

        boolean isChecked() {
            return mIsChecked;
        }

        int getPercent() {
            return mPercent;
        }

        int getRectBottom() {
            return rectBottom;
        }

        int getRectTop() {
            return rectTop;
        }

        int getSupportBtnB() {
            return supportBtnB;
        }

        int getSupportBtnL() {
            return supportBtnL;
        }

        int getSupportBtnR() {
            return supportBtnR;
        }

        int getSupportBtnT() {
            return supportBtnT;
        }

        void setRectBottom(int rectBottom) {
            this.rectBottom = rectBottom;
        }

        void setSupportBtnB(int supportBtnB) {
            this.supportBtnB = supportBtnB;
        }

        void setSupportBtnL(int supportBtnL) {
            this.supportBtnL = supportBtnL;
        }

        void setSupportBtnR(int supportBtnR) {
            this.supportBtnR = supportBtnR;
        }

        void setRectTop(int rectT) {
            this.rectTop = rectT;
        }

        void setPercent(int percent) {
            this.mPercent = percent;
        }

        void setSupportBtnT(int supportBtnT) {
            this.supportBtnT = supportBtnT;
        }
    }

}
