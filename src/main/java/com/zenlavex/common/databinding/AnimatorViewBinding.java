/*
 * Binds the animator_view layout, a RelativeLayout root holding a LinearLayout and a TextView, to
 * two fields. inflate creates the tree and hands it to bind; bind throws if either child is
 * missing, so a returned instance always has both set.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class AnimatorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout animatorLl;

  @NonNull
  public final TextView animatorText;

  private AnimatorViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout animatorLl,
      @NonNull TextView animatorText) {
    this.rootView = rootView;
    this.animatorLl = animatorLl;
    this.animatorText = animatorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done below so the returned
    // view is this layout's root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.animator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatorViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, so if both children are absent the message names animator_ll,
    // the first one checked.
    missingId: {
      id = R.id.animator_ll;
      LinearLayout animatorLl = ViewBindings.findChildViewById(rootView, id);
      if (animatorLl == null) {
        break missingId;
      }

      id = R.id.animator_text;
      TextView animatorText = ViewBindings.findChildViewById(rootView, id);
      if (animatorText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new AnimatorViewBinding((RelativeLayout) rootView, animatorLl, animatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
