/*
 * Binds the item_ques_details_reward_avatar layout, whose root must be a LinearLayout, and exposes
 * its one avatar view as civQuesAvatar. inflate creates the layout and passes it to bind, which
 * throws if the avatar is not found beneath the root.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.wen.R;

public final class ItemQuesDetailsRewardAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civQuesAvatar;

  private ItemQuesDetailsRewardAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civQuesAvatar) {
    this.rootView = rootView;
    this.civQuesAvatar = civQuesAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuesDetailsRewardAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuesDetailsRewardAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ques_details_reward_avatar, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuesDetailsRewardAvatarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.civ_ques_avatar;
      // The lookup covers only the root's descendants, and it returns null for every id when the
      // root is not a ViewGroup.
      CircleImageView civQuesAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civQuesAvatar == null) {
        break missingId;
      }

      // Reached only when civ_ques_avatar was found; the LinearLayout cast throws
      // ClassCastException for a root that is any other ViewGroup.
      return new ItemQuesDetailsRewardAvatarBinding((LinearLayout) rootView, civQuesAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from returning null, as its @NonNull return promises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
