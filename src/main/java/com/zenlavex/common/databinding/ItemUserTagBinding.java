/*
 * Binds the item_user_tag layout, a ConstraintLayout root holding one ImageView with the id
 * iv_user_tag. inflate() creates the tree and hands it to bind(). bind() either returns a binding
 * or throws, naming that id.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class ItemUserTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserTag;

  /**
   * Only bind() calls this, once it has found the image view.
   */
  private ItemUserTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUserTag) {
    this.rootView = rootView;
    this.ivUserTag = ivUserTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView below adds the root to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_user_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTagBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is a plain if rather than an early exit from a labeled
    // block.
    int id = R.id.iv_user_tag;
    ImageView ivUserTag = ViewBindings.findChildViewById(rootView, id);
    if (ivUserTag == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message ends with the resolved resource name, here one ending in id/iv_user_tag.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ItemUserTagBinding((ConstraintLayout) rootView, ivUserTag);
  }
}
