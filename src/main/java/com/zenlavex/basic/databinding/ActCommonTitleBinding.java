/*
 * Inflates or wraps the act_common_title layout and keeps typed references to its LinearLayout
 * root and the FrameLayout with id fly_base_content. Both inflate overloads lead to the
 * three-argument form, which inflates, optionally attaches, and hands the root to bind. bind is
 * the only caller of the private constructor, so every instance holds a found content frame;
 * otherwise construction ends in a NullPointerException.
 */
package com.zenlavex.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.R;

public final class ActCommonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flyBaseContent;

  private ActCommonTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flyBaseContent) {
    this.rootView = rootView;
    this.flyBaseContent = flyBaseContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build the root's layout params from
    // parent, and leaves attachment to the addView below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.act_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommonTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      FrameLayout flyBaseContent = ViewBindings.findChildViewById(rootView, R.id.fly_base_content);
      if (flyBaseContent == null) {
        id = R.id.fly_base_content;
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Another root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActCommonTitleBinding((LinearLayout) rootView, flyBaseContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
