/*
 * Wraps the item_tab_ques_new_reward layout, whose top view is a single RoundedImageView that
 * serves as both root and image. inflate creates the view detached and attaches it when asked.
 * bind casts it without any child lookup.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.wen.R;

public final class ItemTabQuesNewRewardBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView root;

  /**
   * Always the same object as root, because bind passes the one cast view for both.
   */
  @NonNull
  public final RoundedImageView image;

  private ItemTabQuesNewRewardBinding(@NonNull RoundedImageView root,
      @NonNull RoundedImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTabQuesNewRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabQuesNewRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_ques_new_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabQuesNewRewardBinding bind(@NonNull View rootView) {
    // Besides this check, the only failure is a ClassCastException from the cast below when
    // rootView is not a RoundedImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoundedImageView image = (RoundedImageView) rootView;

    return new ItemTabQuesNewRewardBinding((RoundedImageView) rootView, image);
  }
}
