/*
 * Binds an item layout with a ConstraintLayout root holding one RoundedImageView for an emoji.
 * inflate inflates item_chat_emoji, and bind looks up riv_emoji below the root. If that view is
 * missing, bind throws with its resource name.
 */
package com.zenlavex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.message.R;

public final class ItemChatEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView emojiImage;

  private ItemChatEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView emojiImage) {
    this.rootView = rootView;
    this.emojiImage = emojiImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not applied. Inside a
    // RecyclerView, the three-argument form with the parent and attachToParent false keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEmojiBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block takes the place of an error branch per field: a break jumps past the
    // return to the error path.
    missingId: {
      id = R.id.riv_emoji;
      RoundedImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemChatEmojiBinding((ConstraintLayout) rootView, emojiImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
