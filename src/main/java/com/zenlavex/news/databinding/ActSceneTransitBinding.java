/*
 * Wraps the act_scene_transit layout, whose only bound view is its ConstraintLayout root, so bind
 * does no child lookups and only checks and casts the root.
 */
package com.zenlavex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.news.R;

public final class ActSceneTransitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActSceneTransitBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSceneTransitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSceneTransitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_scene_transit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSceneTransitBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so this check fails fast with a message
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActSceneTransitBinding((ConstraintLayout) rootView);
  }
}
