/*
 * Drags a page's content vertically to close the page. The page passes every touch event to
 * handleEvent. A down event records the start point. Once the vertical move passes the touch slop
 * and beats the horizontal one, a drag begins, and each move runs updateViews to shift and shrink
 * the child and fade the parent's background. On release, a drag longer than one sixth of the
 * parent's height closes the page; a shorter one animates back through reset. The views must be
 * set with setDragCloseViews before any event is handled, and events are ignored while
 * mIsResetting is true.
 */
package com.zenlavex.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 下拉（或上拉）拖动关闭页面：拖动时内容跟随手指移动并缩小、背景逐渐透明，松手时移动距离足够则关闭，否则复位。
 * 由页面的 dispatchTouchEvent 调用 handleEvent。
 */
public class DragViewCloseHelper {

    /**
     * 最小缩放比例
     */
    private static final float MIN_SCALE = 0.4f;
    /**
     * Length in milliseconds of the animation back to the start position.
     */
    private static final long RESET_DURATION = 200;

    private final Activity mActivity;
    /**
     * Distance in pixels a finger may move before the touch counts as movement rather than a tap.
     */
    private final int mTouchSlop;
    private View mParentView;
    private View mChildView;
    private boolean mShareElementMode;
    private DragCloseListener mDragCloseListener;
    private ClickListener mClickListener;

    private float mDownX;
    private float mDownY;
    /**
     * Vertical offset from the down point during a drag, read on release to decide between closing
     * and resetting.
     */
    private float mMoveY;
    private boolean mIsDragging;
    /**
     * True once the finger has left the slop on either axis; a release only counts as a click
     * while this is false.
     */
    private boolean mIsMoved;
    /**
     * True while the reset animation runs; handleEvent ignores every event until it ends, so a new
     * drag cannot fight the animation.
     */
    private boolean mIsResetting;

    public DragViewCloseHelper(Activity activity) {
        mActivity = activity;
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    /**
     * 是否为共享元素转场模式：是则关闭动画交给页面的共享元素返回转场
     */
    public void setShareElementMode(boolean shareElementMode) {
        mShareElementMode = shareElementMode;
    }

    /**
     * @param parentView 背景随拖动变透明的视图
     * @param childView  跟随手指移动的视图
     */
    public void setDragCloseViews(View parentView, View childView) {
        mParentView = parentView;
        mChildView = childView;
    }

    public void setDragCloseListener(DragCloseListener dragCloseListener) {
        mDragCloseListener = dragCloseListener;
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * @return 事件是否被拖动消费
     */
    public boolean handleEvent(MotionEvent event) {
        // Returning false leaves the event to the page's normal dispatch.
        if (mParentView == null || mChildView == null || mIsResetting) {
            return false;
        }
        // While the listener intercepts, for example on a zoomed image, the drag state is dropped
        // and nothing is consumed.
        if (mDragCloseListener != null && mDragCloseListener.intercept()) {
            mIsDragging = false;
            return false;
        }
        // A second finger, as in a pinch, ends any drag in progress and animates the content back.
        if (event.getPointerCount() > 1) {
            if (mIsDragging) {
                mIsDragging = false;
                reset();
            }
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so moving or scaling the child does not shift the
                // reference point.
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mMoveY = 0;
                mIsMoved = false;
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    mIsMoved = true;
                }
                // A drag begins only when the vertical distance passes the slop and beats the
                // horizontal one. For example, with a slop of 16, dx 30 and dy 20 do not start a
                // drag, so horizontal swipes pass through. Once started, the drag stays on
                // whatever the direction.
                if (!mIsDragging && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    mIsDragging = true;
                    if (mDragCloseListener != null) {
                        mDragCloseListener.dragStart();
                    }
                }
                if (mIsDragging) {
                    // The offset counts from the down point, including the slop crossed before the
                    // drag began.
                    mMoveY = dy;
                    updateViews(mMoveY);
                    // Move events are consumed while dragging, so child views do not scroll as
                    // well.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    mIsDragging = false;
                    // The distance is taken as an absolute value, so dragging up closes too. With
                    // a parent 1200 px tall, a drag must pass 200 px.
                    if (Math.abs(mMoveY) > getMaxExitY()) {
                        if (mDragCloseListener != null) {
                            mDragCloseListener.dragClose(mShareElementMode);
                        }
                        // In shared-element mode, the listener runs the return transition instead
                        // of the helper finishing the page.
                        if (!mShareElementMode) {
                            mActivity.finish();
                        }
                    } else {
                        reset();
                    }
                    return true;
                } else if (!mIsMoved && event.getActionMasked() == MotionEvent.ACTION_UP && mClickListener != null) {
                    mClickListener.onClick(mChildView, mShareElementMode);
                }
                break;
        }
        return false;
    }

    /**
     * 关闭所需的拖动距离：内容区高度的 1/6
     */
    private float getMaxExitY() {
        return mParentView.getHeight() / 6f;
    }

    private void updateViews(float moveY) {
        // Progress is the distance over the parent's height, capped at 1; max(1, …) avoids
        // dividing by zero before layout. For example, with height 1000 and moveY -300: progress
        // 0.3, scale 0.7, alpha (int) 178.5 = 178.
        float progress = Math.min(1f, Math.abs(moveY) / Math.max(1, mParentView.getHeight()));
        // Scale stops shrinking at 0.4, which is reached at progress 0.6.
        float scale = Math.max(MIN_SCALE, 1f - progress);
        mChildView.setTranslationY(moveY);
        mChildView.setScaleX(scale);
        mChildView.setScaleY(scale);
        if (mParentView.getBackground() != null) {
            // mutate() is called before setAlpha so other views sharing this drawable's state keep
            // their alpha.
            mParentView.getBackground().mutate().setAlpha((int) (255 * (1f - progress)));
        }
        if (mDragCloseListener != null) {
            mDragCloseListener.dragging(progress);
        }
    }

    private void reset() {
        // Starts from the child's actual translation, so the animation continues from wherever the
        // last frame left it.
        float startY = mChildView.getTranslationY();
        ValueAnimator animator = ValueAnimator.ofFloat(startY, 0f).setDuration(RESET_DURATION);
        // Each frame goes through updateViews, so the scale, the background alpha and the
        // listener's progress all return together.
        animator.addUpdateListener(animation -> updateViews((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mIsResetting = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIsResetting = false;
                if (mDragCloseListener != null) {
                    // dragCancel is reported only after the content is back in place.
                    mDragCloseListener.dragCancel();
                }
            }
        });
        animator.start();
    }

    /**
     * Callbacks in drag order: intercept is checked on every event, dragStart runs once per drag,
     * dragging runs on each frame, and then dragCancel or dragClose ends the drag.
     */
    public interface DragCloseListener {
        /**
         * 返回 true 时不处理拖动（如图片已放大）
         */
        boolean intercept();

        void dragStart();

        /**
         * @param progress 0 到 1 的拖动进度
         */
        void dragging(float progress);

        void dragCancel();

        /**
         * @param startCloseAnim 是否应由页面执行关闭转场（共享元素模式）
         */
        void dragClose(boolean startCloseAnim);
    }

    /**
     * Receives the child view and the shared-element flag when a tap lands without movement.
     */
    public interface ClickListener {
        void onClick(View view, boolean startCloseAnim);
    }
}
