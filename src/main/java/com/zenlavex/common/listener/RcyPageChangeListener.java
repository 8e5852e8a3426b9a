/*
 * Turns RecyclerView scroll events into page callbacks for a list that snaps with a SnapHelper.
 * Every scroll and state event is passed on to the listener, and onPageSelected reports the
 * snapped position when scrolling goes idle.
 */
package com.zenlavex.common.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class RcyPageChangeListener extends RecyclerView.OnScrollListener {

    private SnapHelper snapHelper;
    private OnPageChangeListener onPageChangeListener;
    /**
     * Last position passed to onPageSelected; starting at -1 makes the first idle state report a
     * page.
     */
    private int oldPosition = -1;

    //初始化
    public RcyPageChangeListener(SnapHelper snapHelper, OnPageChangeListener activity) {
        this.snapHelper = snapHelper;
        onPageChangeListener = activity;
    }

    //滑动状态改变时调用
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Stays 0 when no snap view is found, for example with an empty list, so going idle then
        // reports page 0.
        int position = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            position = layoutManager.getPosition(snapView);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrollStateChanged(recyclerView, newState);
            // The position is compared only when idle, so a swipe that settles back on the same
            // page does not call onPageSelected.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && oldPosition != position) {
                oldPosition = position;
                onPageChangeListener.onPageSelected(position);
            }
        }
    }

    //滑动时不断调用
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrolled(recyclerView, dx, dy);
        }
    }

    //页面切换监听器
    public interface OnPageChangeListener {


        void onPageSelected(int position);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }
}
