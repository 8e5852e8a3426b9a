// Stand-in for XPopup 2.x (com.lxj:xpopup, JitPack only, not served by any registry): a vertical list with item dividers.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerView extends RecyclerView {

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /** Adds a 1px divider between the items, darker for the dark theme. */
    public void setupDivider(Boolean isDarkTheme) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(isDarkTheme ? Color.parseColor("#4A4A4A") : Color.parseColor("#EEEEEE"));
        line.setSize(0, 1);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(line);
        addItemDecoration(decoration);
    }
}
