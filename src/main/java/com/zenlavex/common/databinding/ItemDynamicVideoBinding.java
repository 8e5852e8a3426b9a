/*
 * Binds the video section layout: a ConstraintLayout root with a play icon and a rounded cover
 * image. inflate builds R.layout.item_dynamic_video and passes the root to bind. The enclosing
 * dynamic-item binding also calls bind on one of its own child views, so a failure here surfaces
 * through that caller.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

public final class ItemDynamicVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyVideo;

  @NonNull
  public final IconTextView itvPlay;

  @NonNull
  public final RoundedImageView ivPlayerCover;

  private ItemDynamicVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyVideo, @NonNull IconTextView itvPlay,
      @NonNull RoundedImageView ivPlayerCover) {
    this.rootView = rootView;
    this.clyVideo = clyVideo;
    this.itvPlay = itvPlay;
    this.ivPlayerCover = ivPlayerCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicVideoBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the root's children, so the root is exposed
      // as clyVideo by casting instead of by lookup; both fields hold the same object.
      ConstraintLayout clyVideo = (ConstraintLayout) rootView;

      id = R.id.itv_play;
      IconTextView itvPlay = ViewBindings.findChildViewById(rootView, id);
      if (itvPlay == null) {
        break missingId;
      }

      id = R.id.iv_player_cover;
      RoundedImageView ivPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerCover == null) {
        break missingId;
      }

      return new ItemDynamicVideoBinding((ConstraintLayout) rootView, clyVideo, itvPlay,
          ivPlayerCover);
    }
    // Only a break reaches here, with id holding whichever of itv_play or iv_player_cover was
    // found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
