/*
 * A process-wide singleton that owns at most one FloatingPlayerView and keeps it in the
 * android.R.id.content FrameLayout of the attached activity. attach records that container, the
 * application context and the activity. show() builds the view on its first call and adds it to
 * the container; later calls only reapply colors. Attaching another activity moves the existing
 * view, detach takes it out of that activity's content, and remove() posts a teardown after which
 * the next show() builds a fresh view. The other setters forward to the view when it exists and
 * otherwise do nothing.
 */
package com.zenlavex.audioplayer.view.floatingview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.zenlavex.audioplayer.manager.AudioPlayerManager;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.LogUtils;

/**
* 描述: 播放器悬浮窗管理类
*/
public class FloatingViewManager implements FloatingViewApi {
    /**
     * Taken from the last attach; used to build the view and to convert dp in createLayoutParams.
     */
    private Context appContext;
    private FloatingPlayerView floatingView;
    /**
     * Volatile so the double-checked locking in get() publishes a fully built instance.
     */
    private static volatile FloatingViewManager mInstance;
    /**
     * The last attached activity; detach clears it only when called with that same instance.
     * ensureFloatingView passes it to applyColors.
     */
    private Activity activity;
    private FrameLayout container;

    private FloatingViewManager() {
    }

    public static FloatingViewManager get() {
        if (mInstance == null) {
            synchronized (FloatingViewManager.class) {
                if (mInstance == null) {
                    mInstance = new FloatingViewManager();
                }
            }
        }
        return mInstance;
    }
    
    @Override
    public FloatingViewManager attach(final Activity activity) {
        // activity must be non-null here, because getLocalClassName is called before
        // findContentView's null check.
        LogUtils.logD("FloatingView ----attach:" + activity.getLocalClassName());
        FrameLayout container = findContentView(activity);
        attachToContainer(container);
        appContext = activity.getApplicationContext();
        this.activity = activity;
        return this;
    }

    @Override
    public FloatingViewManager setIconText(String text) {
        if (this.floatingView != null) {
            this.floatingView.setIconText(text);
        }
        return this;
    }

    @Override
    public FloatingViewManager setListener(MagnetViewListener l) {
        if (this.floatingView != null) {
            this.floatingView.setMagnetViewListener(l);
        }
        return this;
    }

    @Override
    public FloatingViewManager attachToContainer(FrameLayout containerView) {
        // With no view yet, or a null target, only the container is remembered, so a later show()
        // adds the view there.
        if (containerView == null || this.floatingView == null) {
            this.container = containerView;
            return this;
        }
        // If the view sits in the current container it is taken out and added to the new one. This
        // also happens when both are the same frame, leaving the view re-added at the end.
        if (this.container != null) {
            if (this.floatingView.getParent() == this.container) {
                this.container.removeView(this.floatingView);
                this.container = containerView;
                this.container.addView(this.floatingView);
                return this;
            }
        }
        // A view may have only one parent, and addView throws if it already has one, so any other
        // parent gives it up first.
        if (this.floatingView.getParent() != null) {
            ((ViewGroup) this.floatingView.getParent()).removeView(this.floatingView);
        }
        this.container = containerView;
        this.container.addView(this.floatingView);
        return this;
    }

    @Override
    public FloatingViewManager detachFromContainer(FrameLayout containerView) {
        // The view is removed only while attached to a window. container is cleared only if it is
        // this frame, so detaching an older activity after a newer attach keeps the newer
        // container.
        if (containerView!=null && this.floatingView != null) {
            if (ViewCompat.isAttachedToWindow(this.floatingView)) {
                containerView.removeView(this.floatingView);
            }
        }
        if (this.container == containerView) {
            this.container = null;
        }
        return this;
    }

    @Override
    public FloatingViewManager setTitle(String title) {
        if (this.floatingView != null) {
            this.floatingView.setTitle(title);
        }
        return this;
    }

    @Override
    public FloatingViewManager show() {
        ensureFloatingView(appContext);
        return this;
    }

    @Override
    public FloatingPlayerView getView() {
        return this.floatingView;
    }

    @Override
    public FloatingViewManager detach(Activity activity) {
        LogUtils.logD("FloatingView ----detach:" + activity.getLocalClassName());
        FrameLayout container = findContentView(activity);
        detachFromContainer(container);
        if (this.activity == activity) {
            this.activity = null;
        }
        return this;
    }

    @Override
    public FloatingViewManager setLayoutParams(ViewGroup.LayoutParams params) {
        if (this.floatingView != null) {
            this.floatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingViewManager remove() {
        if (floatingView == null) {
            return this;
        }
        // Teardown runs later on the view's queue, so getView and isShowing still see the view
        // until it runs.
        floatingView.post(() -> removeFloatingView());
        return this;
    }

    public void setExpanded(boolean expanded) {
        if (this.floatingView != null) {
            this.floatingView.animateExpand(expanded);
        }
    }

    public boolean dispatchTouch(MotionEvent event) {
        if (floatingView != null) {
            return floatingView.handleTouchEvent(event);
        }
        return false;
    }

    public boolean isPlaying() {
        if (floatingView != null) {
            int playStatus = floatingView.getPlayStatus();
            // True for states 1, 2 and 3; false for 0, -1, 4 or when no view exists.
            return 1 == playStatus || 2 == playStatus || 3 == playStatus;
        }
        return false;
    }

    public boolean isShowing() {
        return floatingView != null && ViewCompat.isAttachedToWindow(floatingView);
    }

    private void removeFloatingView() {
        if (floatingView == null) {
            return;
        }
        if (ViewCompat.isAttachedToWindow(floatingView)) {
            if (container != null) {
                container.removeView(floatingView);
            }
        }
        // Drops the playback listener and the reference, so the next show() builds a new view.
        AudioPlayerManager.getInstance().removePlaybackListener(floatingView);
        floatingView = null;
    }

    private void ensureFloatingView(Context appContext) {
        // Guards against two show() calls each creating a view.
        synchronized (this) {
            if (floatingView != null) {
                floatingView.applyColors(activity);
                LogUtils.logD("FloatingView ----ensureMiniPlayer:notifyViewColor");
                return;
            }
            floatingView = new FloatingPlayerView(appContext);
            floatingView.setLayoutParams(createLayoutParams());
            // With no container the view is built but not added; a later attach adds it through
            // attachToContainer because floatingView is then non-null.
            addViewToContainer(floatingView);
            LogUtils.logD("FloatingView ----ensureMiniPlayer:addViewToWindow");
            floatingView.applyColors(activity);
        }
    }

    private void addViewToContainer(FloatingPlayerView floatingView) {
        if (container == null) return;
        container.addView(floatingView);
    }

    private FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        // Anchored bottom-end, with a -5dp right margin that pushes it 5dp past the edge and a
        // 100dp bottom margin, converted to px by DensityUtils.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, -DensityUtils.dip2px(appContext, 5), DensityUtils.dip2px(appContext, 100));
        return layoutParams;
    }

    /**
     * Returns null for a null activity or if the lookup throws; android.R.id.content is the
     * window's content frame.
     */
    private FrameLayout findContentView(final Activity activity) {
        if (activity == null) return null;
        FrameLayout container = null;
        try {
            container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return container;
    }
}
