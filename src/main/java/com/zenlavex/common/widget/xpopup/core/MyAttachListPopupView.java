/*
 * Shows a list of items in a popup attached to an anchor and reports single taps on rows to an
 * OnSelectListener. Each constructor stores the layout ids, and the two-argument one the adapter
 * and layout manager too, before calling addInnerContent. initPopupContent then finds the
 * RecyclerView, picks its layout manager, attaches mAdapter and adds a touch listener that turns
 * taps into adapter positions. The adapter, layout manager, string data and listener are only read
 * when content is initialised or a tap arrives, so they must be set before then to take effect.
 */
package com.zenlavex.common.widget.xpopup.core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.zenlavex.common.R;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class MyAttachListPopupView extends MyAttachPopupView {
    public RecyclerView recyclerView;
    protected int bindLayoutId;
    protected int bindItemLayoutId;
    public RecyclerView.Adapter mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    String[] data;
    int[] iconIds;

    private OnSelectListener selectListener;

    public MyAttachListPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        addInnerContent();
    }

    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();
        recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color._xpopup_dark_color));
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recyclerView = findViewById(R.id.recyclerView);
        // A VerticalRecyclerView only gets its divider styled to match the theme and keeps the
        // layout manager it already has; any other RecyclerView gets the supplied manager, or a
        // vertical LinearLayoutManager when none was given.
        if (recyclerView instanceof VerticalRecyclerView) {
            ((VerticalRecyclerView) recyclerView).setupDivider(popupInfo.isDarkTheme);
        } else {
            recyclerView.setLayoutManager(mLayoutManager == null ? new LinearLayoutManager(getContext()) : mLayoutManager);
        }
        recyclerView.setAdapter(mAdapter);
        // Returning true from onSingleTapUp makes the detector report true only on the up event of
        // a quick tap, not during scrolls or long presses.
        final GestureDetector tapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Every intercepted event is fed to the detector, because it needs the whole
                // down/up sequence to recognise a tap.
                boolean tapped = tapDetector.onTouchEvent(e);
                if (tapped && selectListener != null) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // A tap in a gap between rows finds no child, and a child not yet bound to the
                    // adapter also gives NO_POSITION; both are ignored below.
                    int position = child == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) {
                        // The text is looked up only when data covers the position. For example,
                        // with three strings a tap on position 4 passes null, and so does any tap
                        // when only an adapter was supplied.
                        selectListener.onSelect(position, data != null && position < data.length ? data[position] : null);
                    }
                }
                // Always returning false means the listener never takes over the gesture, so
                // scrolling and the rows' own click handling still work.
                return false;
            }
        });

        //is dark theme
        if (bindLayoutId == 0 && popupInfo.isDarkTheme) {
            applyDarkTheme();
        }
    }

    /**
     * Only stores the values; the RecyclerView picks them up the next time initPopupContent runs.
     */
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mAdapter = adapter;
        mLayoutManager = layoutManager;
    }

    /**
     * 设置icon+string
     */
    public MyAttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public MyAttachListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId,
                                 RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
        this.mAdapter = adapter;
        this.mLayoutManager = layoutManager;

        addInnerContent();
    }

    @Override
    protected int getImplLayoutId() {
        // A layout id of 0 selects the library's default attach-list layout.
        return bindLayoutId == 0 ? R.layout._xpopup_attach_impl_list : bindLayoutId;
    }


    public MyAttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }
}
