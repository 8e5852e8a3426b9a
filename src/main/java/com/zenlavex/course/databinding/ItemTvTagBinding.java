/*
 * Binds the item_tv_tag layout, whose root is a single TextView with no children to look up. The
 * inflate overloads inflate the layout and hand the root to bind.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.course.R;

import java.util.Objects;

public final class ItemTvTagBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  private ItemTvTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tv_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvTagBinding bind(@NonNull View rootView) {
    // With no children, bind only checks the root for null, failing with the message rootView, and
    // then casts it, which throws ClassCastException if the root is not a TextView.
    Objects.requireNonNull(rootView, "rootView");
    return new ItemTvTagBinding((TextView) rootView);
  }
}
