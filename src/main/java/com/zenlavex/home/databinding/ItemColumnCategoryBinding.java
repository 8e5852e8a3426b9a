/*
 * Binds item_column_category, whose whole layout is one TextView. The root and categoryText are
 * the same object, so bind performs no child lookups and cannot fail on a missing ID; it fails
 * only on a null or non-TextView root.
 */
package com.zenlavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.home.R;

public final class ItemColumnCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootTextView;

  @NonNull
  public final TextView categoryText;

  private ItemColumnCategoryBinding(@NonNull TextView rootView, @NonNull TextView categoryText) {
    this.rootTextView = rootView;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootTextView;
  }

  @NonNull
  public static ItemColumnCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_column_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnCategoryBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at runtime. Without this check, the
    // casts below would let null through and build a binding around it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched for, since it is the text view itself. A root of any
    // other type throws ClassCastException here.
    TextView categoryText = (TextView) rootView;

    return new ItemColumnCategoryBinding((TextView) rootView, categoryText);
  }
}
