// Stand-in for XPopup 2.x (com.lxj:xpopup, JitPack only, not served by any registry): the frame of a bottom popup.
// It keeps its child at its bottom edge, slides it in (open) and out (close) with a shadow fade, lets the
// user drag it down to close it when drag is enabled, and clicks itself on a tap outside the child.
package com.lxj.xpopup.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;

/**
 * Unlike XPopup's SmartDragLayout, which takes nested scrolls from its content and weighs fling
 * speed when a drag ends, this stub checks by hand whether the touched content can still scroll
 * up, and on release it closes only when the child has been dragged down by more than a third of
 * its height; otherwise it springs back.
 */
public class SmartDragLayout extends FrameLayout {
    private static final int DURATION = 300;

    public interface OnCloseListener {
        void onClose();

        void onOpen();
    }

    private boolean enableDrag = true;
    private boolean dismissOnTouchOutside = true;
    private boolean hasShadowBg = true;
    private OnCloseListener listener;
    private ValueAnimator animator;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public SmartDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void enableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    public void dismissOnTouchOutside(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    public void hasShadowBg(boolean hasShadowBg) {
        this.hasShadowBg = hasShadowBg;
    }

    /** Three-stage dragging is not modelled: a drag either closes the popup or springs back. */
    public void isThreeDrag(boolean isThreeDrag) {
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    public void open() {
        View child = getChildAt(0);
        if (child == null) return;
        scrollTo(0, -child.getHeight());
        updateShadow();
        animateScroll(0, () -> {
            if (listener != null) listener.onOpen();
        });
    }

    public void close() {
        View child = getChildAt(0);
        animateScroll(child == null ? 0 : -child.getHeight(), () -> {
            if (listener != null) listener.onClose();
        });
    }

    private void animateScroll(int to, Runnable onEnd) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollY(), to);
        animator.addUpdateListener(animation -> {
            scrollTo(0, (Integer) animation.getAnimatedValue());
            updateShadow();
        });
        if (onEnd != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }
        animator.setDuration(DURATION).start();
    }

    private void updateShadow() {
        View child = getChildAt(0);
        if (!hasShadowBg || child == null || child.getHeight() == 0) return;
        float shown = Math.max(0f, Math.min(1f, 1f + getScrollY() / (float) child.getHeight()));
        int shadow = XPopup.getShadowBgColor();
        setBackgroundColor(Color.argb((int) (Color.alpha(shadow) * shown), Color.red(shadow), Color.green(shadow), Color.blue(shadow)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildAt(0);
        if (child == null) return;
        int childLeft = (getMeasuredWidth() - child.getMeasuredWidth()) / 2;
        child.layout(childLeft, getMeasuredHeight() - child.getMeasuredHeight(),
                childLeft + child.getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View child = getChildAt(0);
                if (enableDrag && !dragging && child != null && dy > touchSlop && dy > Math.abs(ev.getX() - downX)
                        && isOnChild(downX, downY)
                        && !canScrollUp(child, downX + getScrollX() - child.getX(), downY + getScrollY() - child.getY())) {
                    // The child's own scrolling content gets the drag until it is back at its top.
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View child = getChildAt(0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (enableDrag && !dragging && child != null && Math.abs(dy) > touchSlop && isOnChild(downX, downY)) {
                    dragging = true;
                    downY = event.getY();
                    dy = 0;
                }
                if (dragging) {
                    scrollTo(0, (int) -Math.max(0f, dy));
                    updateShadow();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (child != null && -getScrollY() > child.getHeight() / 3) {
                        close();
                    } else {
                        animateScroll(0, null);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissOnTouchOutside
                        && !isOnChild(downX, downY) && !isOnChild(event.getX(), event.getY())) {
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isOnChild(float x, float y) {
        View child = getChildAt(0);
        if (child == null) return false;
        float cx = x + getScrollX() - child.getX();
        float cy = y + getScrollY() - child.getY();
        return cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight();
    }

    /** Whether a view under (x, y), given in view's own coordinates, can still scroll towards its top. */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) return true;
        if (!(view instanceof ViewGroup)) return false;
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            float cx = x + group.getScrollX() - child.getX();
            float cy = y + group.getScrollY() - child.getY();
            if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight() && canScrollUp(child, cx, cy)) {
                return true;
            }
        }
        return false;
    }
}
