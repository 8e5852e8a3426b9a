/*
 * Binds item_wen_avatar, whose root is itself a CircleImageView, so there are no children to look
 * up. bind checks that the root is non-null, casts it and stores it as both the root and the
 * avatar field.
 */
package com.zenlavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.home.R;

import java.util.Objects;

/**
 * @see R.layout#item_wen_avatar
 */
public final class ItemWenAvatarBinding implements ViewBinding {
    @NonNull
    private final CircleImageView rootView;

    @NonNull
    public final CircleImageView avatar;

    private ItemWenAvatarBinding(
            @NonNull CircleImageView rootView,
            @NonNull CircleImageView avatar
    ) {
        // rootView and avatar hold the same object, so any change made through avatar shows on
        // getRoot().
        this.rootView = rootView;

        this.avatar = avatar;
    }

    @NonNull
    @Override
    public CircleImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWenAvatarBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView". A root of any other
        // type fails on the next line with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        CircleImageView avatar = (CircleImageView) rootView;

        return new ItemWenAvatarBinding(
                avatar,
                avatar
        );
    }

    @NonNull
    public static ItemWenAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWenAvatarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View rootView = inflater.inflate(R.layout.item_wen_avatar,
                parent,
                false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
