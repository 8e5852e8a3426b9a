/*
 * Holds typed references to the avatar image and two text views of the item_reward_user layout.
 * Both inflate overloads inflate the layout detached and hand its top view to bind. bind finds the
 * three children in order and throws a NullPointerException naming the first id it cannot find.
 * The top view must be a LinearLayout, and that cast happens only after all lookups succeed.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.wen.R;

public final class ItemRewardUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundedImageView rivRewardAvatar;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardValue;

  private ItemRewardUserBinding(@NonNull LinearLayout root,
      @NonNull RoundedImageView rivRewardAvatar, @NonNull TextView tvRewardName,
      @NonNull TextView tvRewardValue) {
    this.root = root;
    this.rivRewardAvatar = rivRewardAvatar;
    this.tvRewardName = tvRewardName;
    this.tvRewardValue = tvRewardValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRewardUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the view for that parent;
    // the view is added by hand afterwards, and only when asked.
    View root = inflater.inflate(R.layout.item_reward_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.riv_reward_avatar;
      // A failed lookup here ends the block at once, so tv_reward_name and tv_reward_value are not
      // searched for.
      RoundedImageView rivRewardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivRewardAvatar == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tv_reward_value;
      TextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a wrong root type shows up as a
      // ClassCastException, not as a missing-view error.
      return new ItemRewardUserBinding((LinearLayout) rootView, rivRewardAvatar, tvRewardName,
          tvRewardValue);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
