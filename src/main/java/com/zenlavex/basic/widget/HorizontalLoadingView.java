/*
 * A self-animating indeterminate loading bar. A Handler posts a message every timePeriod
 * milliseconds, each message invalidates the view, and each onDraw widens a centred line by 10 px
 * until it reaches the view width, then restarts at the minimum width. The line's alpha falls as
 * it grows, so the bar fades while it spreads. onSizeChanged supplies the width, height and stroke
 * width that onDraw relies on, and the attach and detach callbacks start and stop the message
 * loop.
 */
package com.zenlavex.basic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenlavex.basic.R;

import java.util.regex.Pattern;

/**
 * 水平加载刷新进度条
 * 1、自定义属性，颜色，最小宽度，进度过渡宽度
 */
public class HorizontalLoadingView extends View {

    /**
     * loading条颜色，默认蓝色，透明度随进度递减
     */
    private String loadingColor;
    /**
     * 最小宽高
     */
    private int minLoadWidth, minLoadHeight;
    /**
     * Current length of the drawn line in px; onDraw advances it and onSizeChanged clamps it.
     */
    private int progressWidth;
    /**
     * 进度变化间隔
     */
    private int timePeriod = 10;
    /**
     * 进度条起始宽度
     */
    private int minProgressWidth;
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * view宽高
     */
    private int viewWidth, viewHeight;
    /**
     * handler，处理自绘刷新操作
     */
    private Handler handler;

    public HorizontalLoadingView(Context context) {
        this(context, null);
    }

    public HorizontalLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalLoadingView);
        String colorString = typedArray.getString(R.styleable.HorizontalLoadingView_loadingColor);
        // The attribute fallbacks 600, 5 and 100 are raw pixel values, not dp.
        minLoadWidth = (int) typedArray.getDimension(R.styleable.HorizontalLoadingView_minLoadWidth, 600);//默认宽度600
        minLoadHeight = (int) typedArray.getDimension(R.styleable.HorizontalLoadingView_minLoadHeight, 5);//默认高度5
        minProgressWidth = (int) typedArray.getDimension(R.styleable.HorizontalLoadingView_minProgressWidth, 100);//默认显示的进度100
        progressWidth = minProgressWidth;//默认进度显示进度100

        // matches() tests the whole string, so only a # followed by exactly six hex digits passes;
        // an alpha part is rejected because onDraw prepends its own alpha.
        Pattern pattern = Pattern.compile("^#[A-Fa-f0-9]{6}");
        if (TextUtils.isEmpty(colorString)) {
            loadingColor = "#2988cc";
        } else if (pattern.matcher(colorString).matches()) {
            loadingColor = colorString;
        } else {
            throw new IllegalArgumentException("wrong color string type!");
        }

        typedArray.recycle();

        //初始化画笔状态
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);

        //初始化handler
        handler = new Handler() {
            // Each message redraws and re-posts itself, so after the first post the view redraws
            // every timePeriod ms until it is detached from its window.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                invalidate();
                sendEmptyMessageDelayed(1, timePeriod);
            }
        };
        // The constructor starts the loop once, and onAttachedToWindow restarts it.
        handler.sendEmptyMessageDelayed(1, timePeriod);
    }

    /**
     * Picks the measured size for one axis: the exact size when one is required, otherwise the
     * configured minimum, capped by the offered size under AT_MOST. For example, an AT_MOST width
     * of 400 with the default minimum of 600 yields 400.
     */
    private int measureDimension(int measureSpec, boolean isWidth) {
        int realMeasureSpec = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                realMeasureSpec = size;//精确值
                break;
            case MeasureSpec.AT_MOST:
                realMeasureSpec = Math.min(isWidth ? minLoadWidth : minLoadHeight, size);//取最小值
                break;
            case MeasureSpec.UNSPECIFIED:
                realMeasureSpec = isWidth ? minLoadWidth : minLoadHeight;//默认最小宽度
                break;
            default:
                realMeasureSpec = isWidth ? minLoadWidth : minLoadHeight;//默认最小宽度
                break;
        }
        return realMeasureSpec;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each frame adds 10 px, and once the line reaches the view width it drops back to
        // minProgressWidth. With a 600 px view and the defaults, the line takes 50 frames to grow
        // from 100 to 600.
        if (progressWidth < viewWidth) {
            progressWidth += 10;
        } else {
            progressWidth = minProgressWidth;
        }

        //根据当前进度显示透明度渐变颜色效果
        int colorAlpha = 255 - progressWidth * 255 / viewWidth;
        if (colorAlpha > 255) {
            colorAlpha = 255;
        } else if (colorAlpha < 30) {
            colorAlpha = 30;
        }
        int fillLoadingColor = Color.parseColor("#" + Integer.toHexString(colorAlpha) + loadingColor.substring(1));
        paint.setColor(fillLoadingColor);

        // The stroke width equals the view height, set in onSizeChanged, so this line fills the
        // height and spans progressWidth centred horizontally.
        canvas.drawLine(viewWidth / 2 - progressWidth / 2, viewHeight / 2, viewWidth / 2 + progressWidth / 2, viewHeight / 2, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size the superclass just stored.
        setMeasuredDimension(measureDimension(widthMeasureSpec, true), measureDimension(heightMeasureSpec, false));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // If the view is narrower than the current progress width, the progress restarts.
        if (viewWidth < progressWidth) {
            progressWidth = Math.min(minProgressWidth, viewWidth);
        }
        paint.setStrokeWidth(viewHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing pending messages first keeps a single loop running, since the constructor's
        // post may still be queued when the view is attached.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, timePeriod);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing every message stops the redraw loop, so no invalidate runs while the view is
        // detached.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Values of zero or below are ignored, and a new value takes effect from the next re-post.
     */
    public void setTimePeriod(int timePeriod) {
        if (timePeriod > 0) {
            this.timePeriod = timePeriod;
        }
    }
}
