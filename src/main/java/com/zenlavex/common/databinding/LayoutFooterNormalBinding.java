/*
 * Binds the layout_footer_normal layout, whose root element is itself a TextView. No child lookup
 * is needed, and both the root and tvFootTips refer to that same view.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.common.R;

public final class LayoutFooterNormalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFootTips;

  private LayoutFooterNormalBinding(@NonNull TextView rootView, @NonNull TextView tvFootTips) {
    this.rootView = rootView;
    this.tvFootTips = tvFootTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_footer_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterNormalBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here; a root that is not a TextView fails with
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView rootView_ = (TextView) rootView;

    // The same view is passed twice, so getRoot() and tvFootTips return one object, and text set
    // through either shows in both.
    return new LayoutFooterNormalBinding((TextView) rootView, rootView_);
  }
}
