/*
 * Wraps the pager_sliding_tab view tree: the inflate overloads build it and hand the root to bind.
 * bind finds iv_msg and tv_content, reuses the root RelativeLayout as rlView, and returns a
 * binding only if both lookups succeed.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class PagerSlidingTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMsg;

  /**
   * Not found by id: it holds the same RelativeLayout instance as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvContent;

  private PagerSlidingTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMsg,
      @NonNull RelativeLayout rlView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.rlView = rlView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerSlidingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerSlidingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take its layout params without being attached yet.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pager_sliding_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerSlidingTabBinding bind(@NonNull View rootView) {
    // The first null lookup leaves its id here and breaks out, so the exception names that view;
    // for a missing tv_content the name ends in id/tv_content.
    int id;
    missingId: {
      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException after iv_msg has
      // already been found.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new PagerSlidingTabBinding((RelativeLayout) rootView, ivMsg, rlView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
