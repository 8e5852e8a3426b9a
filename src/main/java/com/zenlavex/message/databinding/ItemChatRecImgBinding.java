/*
 * Binds a chat row with a ConstraintLayout root holding an avatar, a rounded image and a time
 * label. bind finds civ_avatar, riv_rec_img and tv_msg_time in that order and throws
 * NullPointerException for the first one absent. A caller holding the returned binding can
 * therefore fill all three views without null checks.
 */
package com.zenlavex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.message.R;

public final class ItemChatRecImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RoundedImageView recImage;

  @NonNull
  public final TextView timeText;

  private ItemChatRecImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull RoundedImageView recImage,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.recImage = recImage;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_rec_img, parent, false);
    // parent must be non-null here; addView places the row after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecImgBinding bind(@NonNull View rootView) {
    int id;
    // Example: if riv_rec_img is missing, the avatar lookup succeeds, id is then set to
    // riv_rec_img, and the break reports that name. tv_msg_time is never checked.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.riv_rec_img;
      RoundedImageView recImage = ViewBindings.findChildViewById(rootView, id);
      if (recImage == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast fixes the root type; any other root type throws ClassCastException.
      return new ItemChatRecImgBinding((ConstraintLayout) rootView, avatarImage, recImage,
          timeText);
    }
    // The id here is the one whose lookup returned null, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
