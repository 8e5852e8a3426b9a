/*
 * Draws a divider Drawable between RecyclerView items and reserves room for it. getItemOffsets
 * adds the divider's intrinsic height below each item, or its intrinsic width to its right. onDraw
 * then paints the divider into that gap, choosing drawVertical or drawHorizontal from the
 * orientation that setOrientation accepted.
 */
package com.zenlavex.basic.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 为 {@link androidx.recyclerview.widget.RecyclerView} 添加列表分隔线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;

    private static final int[] ATTRS = new int[]{
        android.R.attr.listDivider
    };

    /**
     * The intrinsic size of this drawable sets both the reserved gap and the painted thickness, so
     * the two always match.
     */
    private Drawable divider;
    private int orientation;

    /**
     * 用于指定自定义的列表分隔线样式
     */
    public DividerItemDecoration(Drawable divider, int orientation) {
        this.divider = divider;
        setOrientation(orientation);
    }

    /**
     * Paints one vertical strip after every visible child, including the last. The strip spans the
     * parent's height inside its top and bottom padding and starts at the child's right edge plus
     * its right margin, where getItemOffsets left the gap.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // The cast needs the child to carry RecyclerView.LayoutParams, which children laid out
            // by a RecyclerView do.
            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Paints a horizontal strip across the parent's width inside its padding, starting at each
     * child's bottom plus its bottom margin. The loop stops one short, so with three visible
     * children only two lines are drawn and none below the last one shown.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Every item gets the same offset. Any value other than VERTICAL_LIST is treated as
     * horizontal, which covers all cases because setOrientation admits only the two constants.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Rejects anything but HORIZONTAL_LIST or VERTICAL_LIST, so the constructor also throws on a
     * bad orientation before the decoration is ever used.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
