/*
 * Binds the item_live_study_avatar layout, whose root element is itself a CircleImageView with no
 * children. bind therefore does no child lookup: it checks the root for null and uses that same
 * view as both the root and the avatar field.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.course.R;

public final class ItemLiveStudyAvatarBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * rootView and avatar are the same object whenever built through bind.
   */
  private ItemLiveStudyAvatarBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveStudyAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveStudyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; it is attached by addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_study_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveStudyAvatarBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message "rootView" instead of failing later at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the avatar view, so the cast fails with ClassCastException if the layout's root
    // is not a CircleImageView.
    CircleImageView avatar = (CircleImageView) rootView;

    return new ItemLiveStudyAvatarBinding((CircleImageView) rootView, avatar);
  }
}
