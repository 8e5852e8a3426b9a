/*
 * Static hooks for when the dynamic list's data or an image has loaded; both bodies are empty, so
 * calls have no effect.
 */
package com.zenlavex.dynamic.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class DynamicListListeners {
    
    public static void onListLoaded(TabDynamicListRcyAdapter.ItemClickListener itemClickListener, RecyclerView recyclerView, List data) {
    }

    public static void onImageLoaded(TabDynamicListRcyAdapter.ItemClickListener itemClickListener, ImageView iv) {
    }
}
