/*
 * Horizontal RecyclerView carousel built on a LinearLayoutManager and a PagerSnapHelper. An item
 * decoration pads the first and last items so they can sit centred, and the snap scroller finishes
 * each snap in transitionTimeMillis. After every layout and scroll step, the transformer receives
 * each visible child's offset from the centre, measured in item widths. When scrolling settles, or
 * a layout happens while idle, the child nearest the centre is found, and listeners are told if
 * its adapter position differs from the last one reported.
 */
package com.zenlavex.common.widget.discretescrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.widget.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal carousel: items snap to the centre one at a time, an item transformer restyles them
 * by their distance from the centre, and listeners hear which item is current.
 */
public class DiscreteScrollView extends RecyclerView {
    private final List<OnItemChangedListener> itemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int transitionTimeMillis = 150;
    /**
     * Adapter position last reported to listeners; it starts at NO_POSITION so the first settled
     * layout always notifies.
     */
    private int currentPosition = NO_POSITION;

    public interface OnItemChangedListener {
        void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition);
    }

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Lets the first and last items reach the centre too.
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0 || position == state.getItemCount() - 1) {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    // Offsets can be requested before the layout pass has measured the child, so
                    // it is measured here to get the width the inset depends on.
                    view.measure(LayoutManager.getChildMeasureSpec(parent.getWidth(), MeasureSpec.EXACTLY, 0, lp.width, true),
                            LayoutManager.getChildMeasureSpec(parent.getHeight(), MeasureSpec.EXACTLY, 0, lp.height, false));
                    // Example: a 1080px-wide parent and a 600px item give an inset of 240 on the
                    // outer side, which puts the item's centre at 540; an item as wide as the
                    // parent gets 0.
                    int inset = Math.max(0, (parent.getWidth() - view.getMeasuredWidth()) / 2);
                    outRect.set(position == 0 ? inset : 0, 0, position == state.getItemCount() - 1 ? inset : 0, 0);
                }
            }
        });
        new PagerSnapHelper() {
            @Override
            protected RecyclerView.SmoothScroller createScroller(@NonNull RecyclerView.LayoutManager lm) {
                return new LinearSmoothScroller(getContext()) {
                    @Override
                    protected void onTargetFound(@NonNull View targetView, @NonNull State state, @NonNull Action action) {
                        int[] distance = calculateDistanceToFinalSnap(lm, targetView);
                        if (distance != null) {
                            // Replaces the default speed-based duration with the fixed
                            // transitionTimeMillis while keeping the decelerate interpolator.
                            action.update(distance[0], distance[1], transitionTimeMillis, mDecelerateInterpolator);
                        }
                    }
                };
            }
        }.attachToRecyclerView(this);
    }

    public void setItemTransitionTimeMillis(int millis) {
        transitionTimeMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        // Applies the new transformer to the children already on screen, without waiting for a
        // scroll.
        transformItems();
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener listener) {
        itemChangedListeners.add(listener);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformItems();
        // Notifying only while idle keeps listeners from hearing about items the carousel is
        // merely passing mid-scroll or mid-fling.
        if (getScrollState() == SCROLL_STATE_IDLE) {
            notifyCurrentItem();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformItems();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            notifyCurrentItem();
        }
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Example: a view width of 1000 puts the centre at 500; a 400px child spanning
            // 700..1100 has its centre at 900 and gets position 1.0, one item to the right.
            // Zero-width children count as centred.
            float position = child.getWidth() == 0 ? 0 : (childCenter - center) / child.getWidth();
            itemTransformer.transformItem(child, position);
        }
    }

    /** Tells the listeners when the item nearest the centre is another one than last time. */
    private void notifyCurrentItem() {
        View closest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Pixel distance between the child's centre and the view's centre; on a tie the
            // earlier child is kept.
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - getWidth() / 2f);
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        if (closest == null) {
            return;
        }
        int position = getChildAdapterPosition(closest);
        // A NO_POSITION child is skipped, and a repeat of the position already reported is not
        // sent again.
        if (position != NO_POSITION && position != currentPosition) {
            currentPosition = position;
            ViewHolder holder = getChildViewHolder(closest);
            for (OnItemChangedListener listener : itemChangedListeners) {
                listener.onCurrentItemChanged(holder, position);
            }
        }
    }
}
