/*
 * Binds item_recent_update_author, whose ConstraintLayout root holds a CircleImageView avatar, an
 * IconTextView and a name TextView. inflate produces the root, and bind resolves the three
 * children by ID in declaration order. bind throws NullPointerException naming the first missing
 * ID. The private constructor stores the root and children once, and callers fill the row through
 * the public final fields.
 */
package com.zenlavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.home.R;

/**
 * @see R.layout#item_recent_update_author
 */
public final class ItemRecentUpdateAuthorBinding implements ViewBinding {
    /**
     * This is the same object that bind received, only cast, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView authorAvatar;
    @NonNull
    public final IconTextView moreIcon;
    @NonNull
    public final TextView authorNameText;

    private ItemRecentUpdateAuthorBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CircleImageView authorAvatar,
            @NonNull IconTextView moreIcon,
            @NonNull TextView authorNameText
    ) {
        this.rootLayout = rootLayout;

        this.authorAvatar = authorAvatar;
        this.moreIcon = moreIcon;
        this.authorNameText = authorNameText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemRecentUpdateAuthorBinding bind(@NonNull View rootView) {
        int id;

        // findChildViewById is generic, so its result is assigned without an explicit cast. A view
        // of another type under this ID would throw ClassCastException here rather than reach the
        // null check.
        id = R.id.civ_author_avatar;
        CircleImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
        if (authorAvatar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.itv_more;
        IconTextView moreIcon = ViewBindings.findChildViewById(rootView, id);
        if (moreIcon == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_author_name;
        TextView authorNameText = ViewBindings.findChildViewById(rootView, id);
        if (authorNameText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        return new ItemRecentUpdateAuthorBinding(
                (ConstraintLayout) rootView,
                authorAvatar,
                moreIcon,
                authorNameText
        );
    }

    @NonNull
    public static ItemRecentUpdateAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentUpdateAuthorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View rootView = inflater.inflate(R.layout.item_recent_update_author,
                parent,
                false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
