/*
 * Binds item_live_group, whose LinearLayout root holds two matching slots, each made of a
 * ConstraintLayout container, a GifImageView and a name TextView. By their IDs, fields numbered 1
 * belong to the first slot and fields numbered 2 to the second. Inflating goes through the
 * three-argument inflate, which calls bind. bind resolves all six children in a fixed order and
 * throws on the first one absent, so it never returns a partially filled binding. Callers then
 * read the public final fields to fill both slots.
 */
package com.zenlavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.home.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * @see R.layout#item_live_group
 */
public final class ItemLiveGroupBinding implements ViewBinding {
    /**
     * Holds the view that bind received, cast to LinearLayout, and getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ConstraintLayout live1Layout;
    @NonNull
    public final ConstraintLayout live2Layout;
    @NonNull
    public final GifImageView live1Gif;
    @NonNull
    public final GifImageView live2Gif;
    @NonNull
    public final TextView live1NameText;
    @NonNull
    public final TextView live2NameText;

    private ItemLiveGroupBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ConstraintLayout live1Layout,
            @NonNull ConstraintLayout live2Layout,
            @NonNull GifImageView live1Gif,
            @NonNull GifImageView live2Gif,
            @NonNull TextView live1NameText,
            @NonNull TextView live2NameText
    ) {
        this.rootLayout = rootLayout;

        this.live1Layout = live1Layout;
        this.live2Layout = live2Layout;
        this.live1Gif = live1Gif;
        this.live2Gif = live2Gif;
        this.live1NameText = live1NameText;
        this.live2NameText = live2NameText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemLiveGroupBinding bind(@NonNull View rootView) {
        int id;

        // Lookups run in the order cly_live1, cly_live2, iv_live1, iv_live2, tv_live_name1,
        // tv_live_name2, and each searches only the root's descendants. If both iv_live2 and
        // tv_live_name1 were absent, only iv_live2 would be reported, because the throw ends the
        // method.
        id = R.id.cly_live1;
        ConstraintLayout live1Layout = ViewBindings.findChildViewById(rootView, id);
        if (live1Layout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.cly_live2;
        ConstraintLayout live2Layout = ViewBindings.findChildViewById(rootView, id);
        if (live2Layout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_live1;
        GifImageView live1Gif = ViewBindings.findChildViewById(rootView, id);
        if (live1Gif == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_live2;
        GifImageView live2Gif = ViewBindings.findChildViewById(rootView, id);
        if (live2Gif == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_live_name1;
        TextView live1NameText = ViewBindings.findChildViewById(rootView, id);
        if (live1NameText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_live_name2;
        TextView live2NameText = ViewBindings.findChildViewById(rootView, id);
        if (live2NameText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // This cast throws ClassCastException if the bound root is not a LinearLayout, for example
        // when bind is handed a view inflated from another layout.
        return new ItemLiveGroupBinding(
                (LinearLayout) rootView,
                live1Layout,
                live2Layout,
                live1Gif,
                live2Gif,
                live1NameText,
                live2NameText
        );
    }

    /**
     * Delegates with a null parent and false, so the root gets no container to build layout params
     * from and is left detached for the caller to add.
     */
    @NonNull
    public static ItemLiveGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveGroupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is kept out of inflate so that inflate returns the layout root; with
        // attachToRoot set to true it would return the parent, and bind would search the wrong
        // view.
        View rootView = inflater.inflate(R.layout.item_live_group,
                parent,
                false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
