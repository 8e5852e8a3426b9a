/*
 * Builds a pull-to-refresh header for SmartRefreshLayout from a GIF view beside a status label,
 * laid out side by side and centred. The layout drives it through the RefreshHeader callbacks.
 * onStateChanged picks the label for each drag or refresh state. onStartAnimator and onReleased
 * make sure the GIF drawable exists and start it. onFinish stops the GIF, shows a success or
 * failure label and asks the layout to keep the header open briefly. onMeasure switches the
 * vertical padding depending on whether the height is fixed, and two public setters let callers
 * hide the label or resize the GIF.
 */
package com.zenlavex.basic.widget.refreshcustom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.zenlavex.basic.R;
import com.zenlavex.basic.util.DensityUtils;

import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.GifDrawable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * These are pixel values, not dp, because onMeasure passes them straight to setPadding, and
     * they apply only when the height is not measured exactly.
     */
    protected int paddingTop = 10;
    protected int paddingBottom = 10;

    /**
     * These labels are public and not final, so callers can replace them. Each one is read at the
     * next state change or finish, so a new value shows up from that update on.
     */
    public static String REFRESH_HEADER_PULLDOWN = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_LOADING = "正在加载...";

    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    protected TextView statusText;
    protected GifImageView loadingView;
    private GifDrawable gifDrawable;

    public CustomRefreshHeader(Context context) {
        super(context);
        initViews(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    /**
     * attrs is accepted but not read, and all styling is set in code. The GIF is added before the
     * label, so in this horizontal LinearLayout it sits on the left, and gravity CENTER keeps the
     * pair centred as the header grows.
     */
    private void initViews(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER);

        statusText = new TextView(context);
        statusText.setText(REFRESH_HEADER_PULLDOWN);
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        statusText.setTextColor(0xff666666);
        statusText.setGravity(Gravity.CENTER);
        // The fixed 100dp width keeps the label the same size while texts of different lengths are
        // swapped in, so the GIF beside it does not shift.
        statusText.setWidth(DensityUtils.dip2px(context, 100));

        loadingView = new GifImageView(context);
        loadingView.setMaxWidth(DensityUtils.dip2px(context, 30));
        loadingView.setImageResource(R.drawable.refresh_logo);
        addView(loadingView);
        addView(statusText);

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // The GIF is built lazily, only when the view holds no drawable. A failed decode is
        // printed and leaves the view without a drawable, and the start below is then skipped.
        if (loadingView.getDrawable() == null) {
            try {
                gifDrawable = new GifDrawable(getResources(), R.drawable.refresh_logo);
                loadingView.setImageDrawable(gifDrawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only a GifDrawable can be started; any other drawable is left as it is.
        if (loadingView.getDrawable() != null && loadingView.getDrawable() instanceof GifDrawable) {
            ((GifDrawable) loadingView.getDrawable()).start();
        }

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    }

    @Override
    public boolean autoOpen(int offset, float percent, boolean isDragging) {
        // The header never asks the layout to open on its own, whatever the offset or drag.
        return false;
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, RefreshState newState) {
        // Only the states listed here change the label; any other state leaves the current text as
        // it is, including the result text set by onFinish.
        switch (newState) {
            // None shares the pull-down text, so the header already reads correctly when the next
            // drag begins.
            case None:
            case PullDownToRefresh:
                statusText.setText(REFRESH_HEADER_PULLDOWN);
                break;
            case Refreshing:
                statusText.setText(REFRESH_HEADER_REFRESHING);
                break;
            case ReleaseToRefresh:
                statusText.setText(REFRESH_HEADER_RELEASE);
                break;
            case Loading:
                statusText.setText(REFRESH_HEADER_LOADING);
                break;
            default:
                break;
        }
    }

    public void setStatusTextHidden(boolean hidden) {
        if (statusText != null) {
            // GONE takes the label out of the layout, so the centred GIF stands alone.
            statusText.setVisibility(hidden ? GONE : VISIBLE);
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The GIF is stopped before the result text is shown, so it holds its current frame during
        // the closing delay.
        if (loadingView.getDrawable() != null && loadingView.getDrawable() instanceof GifDrawable) {
            ((GifDrawable) loadingView.getDrawable()).stop();
        }

        if (success) {
            statusText.setText(REFRESH_HEADER_FINISH);//刷新成功
        } else {
            statusText.setText(REFRESH_HEADER_FAILED);//刷新失败
        }
        // The returned value is how many milliseconds the layout waits, with the result label
        // showing, before it closes the header.
        return 500;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // This is the same lazy create-and-start as in onStartAnimator, so the GIF runs whichever
        // of the two callbacks the layout calls first.
        if (loadingView.getDrawable() == null) {
            try {
                gifDrawable = new GifDrawable(getResources(), R.drawable.refresh_logo);
                loadingView.setImageDrawable(gifDrawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (loadingView.getDrawable() != null && loadingView.getDrawable() instanceof GifDrawable) {
            ((GifDrawable) loadingView.getDrawable()).start();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the parent fixes the height, vertical padding is dropped so the content gets the
        // whole height; otherwise the paddingTop and paddingBottom fields are applied. This has to
        // run before super.onMeasure so the children are measured with the new padding.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLoadingViewHeight(int heightPx) {
        if (loadingView != null) {
            // The new height is written into the GIF view's existing layout params, which addView
            // supplied in initViews.
            ViewGroup.LayoutParams layoutParams = loadingView.getLayoutParams();
            layoutParams.height = heightPx;
        }
    }
}
