/*
 * Wraps a layout with a LinearLayout root and no child views bound by id, so the binding holds
 * only the root and bind has nothing to look up.
 */
package com.zenlavex.relationship.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.relationship.R;

public final class LayoutHeaderRecommendTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHeaderRecommendTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderRecommendTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderRecommendTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_recommend_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderRecommendTipsBinding bind(@NonNull View rootView) {
    // With no children to resolve, this explicit check is the only validation bind performs; a
    // null root fails here with the message rootView rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout still fails at this cast with ClassCastException.
    return new LayoutHeaderRecommendTipsBinding((LinearLayout) rootView);
  }
}
