/*
 * Binds item_choose_interest_tag, a RelativeLayout root holding one TextView, tv_interest_tag.
 * inflate runs the layout through bind, which returns the binding or throws when that TextView is
 * absent.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.user.R;

public final class ItemChooseInterestTagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvInterestTag;

    private ItemChooseInterestTagBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView tvInterestTag) {
        this.rootView = rootView;
        this.tvInterestTag = tvInterestTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseInterestTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseInterestTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the view joins parent only through
        // the addView below. That happens only when attachToParent is true, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.item_choose_interest_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseInterestTagBinding bind(@NonNull View rootView) {
        // Precondition: rootView must be a RelativeLayout with a child whose ID is
        // tv_interest_tag. That child must be a TextView, because the lookup result is assigned to
        // a TextView variable.
        int id;
        missingId: {
            id = R.id.tv_interest_tag;
            TextView tvInterestTag = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestTag == null) {
                break missingId;
            }

            return new ItemChooseInterestTagBinding((RelativeLayout) rootView, tvInterestTag);
        }
        // With a single lookup, id can only be tv_interest_tag here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
