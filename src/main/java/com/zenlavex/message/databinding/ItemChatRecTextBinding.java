/*
 * Binds a chat row with a ConstraintLayout root holding an avatar, a time label and a message
 * text. inflate makes the row, and bind resolves civ_avatar, tv_msg_time and tv_rec_text in that
 * order. It throws NullPointerException naming the first absent id. The avatar and time views use
 * the same ids and types as in the image row binding.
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
import com.zenlavex.message.R;

public final class ItemChatRecTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView recText;

  /**
   * Parameters follow bind's lookup order: avatar, time, then text.
   */
  private ItemChatRecTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull TextView timeText, @NonNull TextView recText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.timeText = timeText;
    this.recText = recText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view stays the row root, which bind's cast needs.
    View root = inflater.inflate(R.layout.item_chat_rec_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after the avatar and time were found.
      id = R.id.tv_rec_text;
      TextView recText = ViewBindings.findChildViewById(rootView, id);
      if (recText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else ClassCastException.
      return new ItemChatRecTextBinding((ConstraintLayout) rootView, avatarImage, timeText,
          recText);
    }
    // id here is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
