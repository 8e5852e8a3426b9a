/*
 * Two static hooks that take a UserDynamicsRcyAdapter.ImageActionListener together with either a
 * RecyclerView and a raw list, or a single ImageView.
 */
package com.zenlavex.user.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class UserDynamicsViewHelper {
    public static void bindUserList(UserDynamicsRcyAdapter.ImageActionListener listener, RecyclerView recyclerView, List list) {
    }

    public static void bindUserAvatar(UserDynamicsRcyAdapter.ImageActionListener listener, ImageView imageView) {
    }
}
