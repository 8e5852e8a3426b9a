/*
 * Binds the layout_custom_toast layout: a LinearLayout root holding an IconTextView reached as
 * tips and a TextView reached as toast. inflate produces and optionally attaches the tree, then
 * calls bind. bind looks up itv_tips and tv_toast in that order and either constructs the binding
 * or throws a NullPointerException naming the first id it did not find.
 */
package com.zenlavex.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.R;
import com.zenlavex.basic.widget.IconTextView;

public final class LayoutCustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView tips;

  @NonNull
  public final TextView toast;

  private LayoutCustomToastBinding(@NonNull LinearLayout rootView, @NonNull IconTextView tips,
      @NonNull TextView toast) {
    this.rootView = rootView;
    this.tips = tips;
    this.toast = toast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes only the root's layout params here; real attachment is the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // If itv_tips is missing, the block exits here and tv_toast is never looked up, so only
      // itv_tips is reported even when both are absent.
      IconTextView tips = ViewBindings.findChildViewById(rootView, R.id.itv_tips);
      if (tips == null) {
        id = R.id.itv_tips;
        break missingId;
      }

      TextView toast = ViewBindings.findChildViewById(rootView, R.id.tv_toast);
      if (toast == null) {
        id = R.id.tv_toast;
        break missingId;
      }

      // The cast assumes a LinearLayout root; another type throws a ClassCastException only after
      // both children were found.
      return new LayoutCustomToastBinding((LinearLayout) rootView, tips, toast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
