/*
 * Binds the item_common_user_mutual layout, whose root is itself the only view, a TextView. The
 * holder therefore exposes one object under two names: getRoot and tvMutualTag. inflate builds the
 * view, and bind wraps it without any child lookups.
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

public final class ItemCommonUserMutualBinding implements ViewBinding {
  /**
   * Same object as tvMutualTag; both fields are filled from the one root.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMutualTag;

  private ItemCommonUserMutualBinding(@NonNull TextView rootView, @NonNull TextView tvMutualTag) {
    this.rootView = rootView;
    this.tvMutualTag = tvMutualTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonUserMutualBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonUserMutualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_user_mutual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonUserMutualBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root; it
    // fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly instead of being searched for, so a root that is not a TextView
    // throws ClassCastException.
    TextView tvMutualTag = (TextView) rootView;

    return new ItemCommonUserMutualBinding((TextView) rootView, tvMutualTag);
  }
}
