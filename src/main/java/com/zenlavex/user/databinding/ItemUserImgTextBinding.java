/*
 * Binds the item_user_img_text layout: a ConstraintLayout root holding a circular avatar, a
 * rounded cover image and three text views. bind resolves the children by ID in a fixed order,
 * treats the root itself as llImgText, and throws naming the first absent ID. inflate creates the
 * view tree, optionally adds it to a parent, and forwards it to bind.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.user.R;

public final class ItemUserImgTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView civAvatar;

    /**
     * The root itself, not a child; getRoot() returns the same object.
     */
    @NonNull
    public final ConstraintLayout llImgText;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUserName;

    private ItemUserImgTextBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civAvatar,
            @NonNull ConstraintLayout llImgText, @NonNull RoundedImageView ivCover, @NonNull TextView tvTag,
            @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.llImgText = llImgText;
        this.ivCover = ivCover;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserImgTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater always gets false here; the parent serves only for layout params and, when
     * attachToParent is true, for addView, which then needs it non-null.
     */
    @NonNull
    public static ItemUserImgTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_img_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserImgTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.civ_avatar;
            CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
            if (civAvatar == null) {
                break missingId;
            }

            // Cast after the avatar lookup, so a missing civ_avatar is reported before a root of
            // the wrong type fails here with ClassCastException. The root is used because child
            // lookups never match the root itself.
            ConstraintLayout llImgText = (ConstraintLayout) rootView;

            id = R.id.iv_cover;
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The second cast repeats the first, so rootView and llImgText end up as the same
            // instance.
            return new ItemUserImgTextBinding((ConstraintLayout) rootView, civAvatar, llImgText, ivCover, tvTag,
                    tvTitle, tvUserName);
        }
        // Reached only on a break; id holds the failed lookup, so after a missing tv_tag it
        // resolves to that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
