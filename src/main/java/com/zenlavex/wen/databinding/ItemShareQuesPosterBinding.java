/*
 * Wraps the item_share_ques_poster layout, whose top view is itself the poster image, so the
 * binding has no child lookups. bind checks for null explicitly, then casts rootView to
 * RoundedImageView and stores it as both root and poster.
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

public final class ItemShareQuesPosterBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView root;

  /**
   * Same object as root, since bind assigns the one cast rootView to both fields.
   */
  @NonNull
  public final RoundedImageView poster;

  private ItemShareQuesPosterBinding(@NonNull RoundedImageView root,
      @NonNull RoundedImageView poster) {
    this.root = root;
    this.poster = poster;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemShareQuesPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareQuesPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_ques_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareQuesPosterBinding bind(@NonNull View rootView) {
    // Any non-null view gets past this check; a view that is not a RoundedImageView throws
    // ClassCastException at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoundedImageView poster = (RoundedImageView) rootView;

    return new ItemShareQuesPosterBinding((RoundedImageView) rootView, poster);
  }
}
