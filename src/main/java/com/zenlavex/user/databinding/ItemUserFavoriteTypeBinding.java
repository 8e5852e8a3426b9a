/*
 * Binds the item_user_favorite_type layout, whose only bound view is its SettingItemLayout root.
 * bind needs no child lookups, so it has no missing-ID path; it only checks for null and casts.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.common.widget.SettingItemLayout;
import com.zenlavex.user.R;

import java.util.Objects;

public final class ItemUserFavoriteTypeBinding implements ViewBinding {
    @NonNull
    private final SettingItemLayout rootView;

    /**
     * Same instance as rootView.
     */
    @NonNull
    public final SettingItemLayout sllFavoriteType;

    private ItemUserFavoriteTypeBinding(@NonNull SettingItemLayout rootView,
            @NonNull SettingItemLayout sllFavoriteType) {
        this.rootView = rootView;
        this.sllFavoriteType = sllFavoriteType;
    }

    @Override
    @NonNull
    public SettingItemLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserFavoriteTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserFavoriteTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; when attachToParent is true the view is added afterwards, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_user_favorite_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserFavoriteTypeBinding bind(@NonNull View rootView) {
        // Throws NullPointerException with the message rootView on null input, before the cast is
        // attempted.
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a SettingItemLayout fails here with ClassCastException; the cast
        // object fills both fields.
        SettingItemLayout sllFavoriteType = (SettingItemLayout) rootView;

        return new ItemUserFavoriteTypeBinding((SettingItemLayout) rootView, sllFavoriteType);
    }
}
