// Stand-in for wuyr's RippleAnimation (not served by any registry): takes a picture of the window as it
// is, lays it over the window and wipes it away in a growing circle centred on the given view, so the
// window's new look (e.g. a theme switched right after start()) spreads out from that view.
package com.wuyr.rippleanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("ViewConstructor")
public class RippleAnimation extends View {
    private final ViewGroup root;
    private final Bitmap snapshot;
    private final float centerX;
    private final float centerY;
    private final float maxRadius;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private long duration = 500;
    private OnAnimationEndListener onAnimationEndListener;

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    private RippleAnimation(Context context, ViewGroup root, Bitmap snapshot, float centerX, float centerY) {
        super(context);
        this.root = root;
        this.snapshot = snapshot;
        this.centerX = centerX;
        this.centerY = centerY;
        float w = Math.max(centerX, snapshot.getWidth() - centerX);
        float h = Math.max(centerY, snapshot.getHeight() - centerY);
        maxRadius = (float) Math.hypot(w, h);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** Snapshots the window of the view now; the ripple starts at the view's centre. */
    public static RippleAnimation create(View onClickView) {
        ViewGroup root = (ViewGroup) onClickView.getRootView();
        Bitmap snapshot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(snapshot));
        int[] location = new int[2];
        onClickView.getLocationInWindow(location);
        return new RippleAnimation(onClickView.getContext(), root, snapshot,
                location[0] + onClickView.getWidth() / 2f, location[1] + onClickView.getHeight() / 2f);
    }

    public RippleAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public RippleAnimation setOnAnimationEndListener(OnAnimationEndListener listener) {
        onAnimationEndListener = listener;
        return this;
    }

    public void start() {
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ValueAnimator animator = ValueAnimator.ofFloat(0, maxRadius);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            radius = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(RippleAnimation.this);
                snapshot.recycle();
                if (onAnimationEndListener != null) {
                    onAnimationEndListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (snapshot.isRecycled()) {
            return;
        }
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawBitmap(snapshot, 0, 0, null);
        canvas.drawCircle(centerX, centerY, radius, clearPaint);
        canvas.restoreToCount(save);
    }
}
