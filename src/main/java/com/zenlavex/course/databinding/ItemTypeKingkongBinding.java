/*
 * Binds the item_type_kingkong layout, whose root view is itself a RecyclerView. The inflate
 * overloads inflate the layout and pass the root to bind, which exposes that root through both
 * getRoot and the recyclerView field.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.course.R;

import java.util.Objects;

public final class ItemTypeKingkongBinding implements ViewBinding {
  @NonNull private final RecyclerView rootView;

  @NonNull public final RecyclerView recyclerView;

  private ItemTypeKingkongBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeKingkongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeKingkongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root joins it only when attachToParent is
    // true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.item_type_kingkong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeKingkongBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // No child lookup happens: the root is cast once and the same object fills both fields, so a
    // root of another type fails here with ClassCastException.
    RecyclerView recyclerView__ = (RecyclerView) rootView;
    return new ItemTypeKingkongBinding(recyclerView__, recyclerView__);
  }
}
