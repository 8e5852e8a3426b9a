/*
 * A RecyclerView capped at maxHeight. The cap is read from the layout attribute, or is half the
 * window height if the attribute is not set. onMeasure swaps in an AT_MOST spec whenever the
 * parent offers more or sets no limit.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.R;

/**
 * RecyclerView no taller than maxHeight (half the window height unless the layout sets it).
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private final int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        maxHeight = ta.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight,
                DensityUtils.getWindowHeight(context) / 2);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An UNSPECIFIED spec, such as inside a ScrollView, or any size over the cap becomes
        // AT_MOST maxHeight. For example, with a cap of 800, EXACTLY 1000 becomes AT_MOST 800,
        // while AT_MOST 600 is kept.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(heightSpec) > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
