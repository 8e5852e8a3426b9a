/*
 * Wraps an inflated header view whose root is a LinearLayout and exposes only that root, since
 * this binding holds no child views; both inflate overloads end in bind, which wraps whatever root
 * it is given.
 */
package com.zenlavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.home.R;

public final class LayoutHeaderFollowAuthorTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHeaderFollowAuthorTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderFollowAuthorTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderFollowAuthorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the view is
    // added explicitly below when requested.
    View root = inflater.inflate(R.layout.layout_header_follow_author_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderFollowAuthorTipsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new LayoutHeaderFollowAuthorTipsBinding((LinearLayout) rootView);
  }
}
