/*
 * Binds item_newst_recommend_group, a ConstraintLayout root holding one RecyclerView under the ID
 * rcy_sections. Inflating calls bind on the new root. bind checks that the RecyclerView exists
 * among the root's descendants, throws NullPointerException naming the resource if it does not,
 * and otherwise wraps the root and the list.
 */
package com.zenlavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.home.R;

/**
 * @see R.layout#item_newst_recommend_group
 */
public final class ItemNewstRecommendGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView sectionsList;

    private ItemNewstRecommendGroupBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView sectionsList
    ) {
        this.rootLayout = rootLayout;

        this.sectionsList = sectionsList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemNewstRecommendGroupBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.rcy_sections;
        RecyclerView sectionsList = ViewBindings.findChildViewById(rootView, id);
        if (sectionsList == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The root must be a ConstraintLayout or this cast throws ClassCastException. Because the
        // RecyclerView is looked up first, a missing list is reported before a wrong root type.
        return new ItemNewstRecommendGroupBinding(
                (ConstraintLayout) rootView,
                sectionsList
        );
    }

    @NonNull
    public static ItemNewstRecommendGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewstRecommendGroupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View rootView = inflater.inflate(R.layout.item_newst_recommend_group,
                parent,
                false);
        // addView with no index puts the root after the parent's existing children. With a null
        // parent this call throws NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
