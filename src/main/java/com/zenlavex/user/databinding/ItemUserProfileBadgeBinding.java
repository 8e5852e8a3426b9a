/*
 * Binds the item_user_profile_badge layout, a LinearLayout holding a badge image and a tag text
 * view. bind finds both children and returns the binding, or throws a NullPointerException naming
 * whichever ID it could not find.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.user.R;

public final class ItemUserProfileBadgeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBadge;

    @NonNull
    public final TextView tvTag;

    private ItemUserProfileBadgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBadge,
            @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.ivBadge = ivBadge;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserProfileBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds to the parent only when asked; passing true with a null parent
     * fails at addView.
     */
    @NonNull
    public static ItemUserProfileBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_profile_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserProfileBadgeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so if both views are missing only iv_badge is reported.
            id = R.id.iv_badge;
            ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException; both children
            // are non-null by this point.
            return new ItemUserProfileBadgeBinding((LinearLayout) rootView, ivBadge, tvTag);
        }
        // id still holds the ID whose lookup returned null when control breaks out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
