/*
 * Wraps the item_follow_center_recommend layout and gives typed access to its ConstraintLayout
 * root, a RecyclerView and a TextView. Either inflate overload inflates the layout and passes the
 * new root to bind. bind looks up each required child by ID and builds the instance, and it can
 * also be called on a root inflated elsewhere. All fields are final and set once in the private
 * constructor, so a binding keeps referring to the views it was built from.
 */
package com.zenlavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.home.R;

/**
 * @see R.layout#item_follow_center_recommend
 */
public final class ItemFollowCenterRecommendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recommendAuthorList;
    @NonNull
    public final TextView allAuthorsText;

    private ItemFollowCenterRecommendBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recommendAuthorList,
            @NonNull TextView allAuthorsText
    ) {
        this.rootLayout = rootLayout;

        this.recommendAuthorList = recommendAuthorList;
        this.allAuthorsText = allAuthorsText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemFollowCenterRecommendBinding bind(@NonNull View rootView) {
        int id;

        // Children are searched among the root's descendants, not the root itself. The first
        // missing ID stops binding with a NullPointerException whose message carries the resource
        // name, in the form package:id/rcy_recommend_author.
        id = R.id.rcy_recommend_author;
        RecyclerView recommendAuthorList = ViewBindings.findChildViewById(rootView, id);
        if (recommendAuthorList == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_all_authors;
        TextView allAuthorsText = ViewBindings.findChildViewById(rootView, id);
        if (allAuthorsText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        return new ItemFollowCenterRecommendBinding(
                (ConstraintLayout) rootView,
                recommendAuthorList,
                allAuthorsText
        );
    }

    @NonNull
    public static ItemFollowCenterRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFollowCenterRecommendBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed so the inflated root gets layout params from it, but attaching is
        // done separately below. attachToParent set to true therefore needs a non-null parent.
        View rootView = inflater.inflate(R.layout.item_follow_center_recommend,
                parent,
                false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
