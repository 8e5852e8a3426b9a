/*
 * Binds the views of the floating_video_display layout, whose root is a CardView. The views are a
 * player controller container, backward, close, forward, play/pause and restore icons, a cover
 * image, loading and playback progress bars, and a PolyvVideoView. inflate creates the tree from
 * that layout and calls bind. bind searches ten IDs one after another and constructs the binding
 * only when all ten are found, so every public field is non-null. The first ID that cannot be
 * found is reported through a NullPointerException carrying its resource name.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;

public final class FloatingVideoDisplayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CardView so callers get
   * card methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clyPlayController;

  @NonNull
  public final IconTextView itvBackward;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final IconTextView itvForward;

  @NonNull
  public final IconTextView itvPlayPause;

  @NonNull
  public final IconTextView itvRestore;

  @NonNull
  public final ImageView ivPlayerCover;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ProgressBar progressPlay;

  @NonNull
  public final PolyvVideoView videoView;

  private FloatingVideoDisplayBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clyPlayController, @NonNull IconTextView itvBackward,
      @NonNull IconTextView itvClose, @NonNull IconTextView itvForward,
      @NonNull IconTextView itvPlayPause, @NonNull IconTextView itvRestore,
      @NonNull ImageView ivPlayerCover, @NonNull ProgressBar progressLoading,
      @NonNull ProgressBar progressPlay, @NonNull PolyvVideoView videoView) {
    this.rootView = rootView;
    this.clyPlayController = clyPlayController;
    this.itvBackward = itvBackward;
    this.itvClose = itvClose;
    this.itvForward = itvForward;
    this.itvPlayPause = itvPlayPause;
    this.itvRestore = itvRestore;
    this.ivPlayerCover = ivPlayerCover;
    this.progressLoading = progressLoading;
    this.progressPlay = progressPlay;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingVideoDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingVideoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params for the root. Attaching is done
    // below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.floating_video_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingVideoDisplayBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups share one failure exit: each writes its ID to id first and breaks on null.
    // The exception therefore names the earliest missing view in this order. For example, if
    // progress_loading and video_view are both missing, only progress_loading is reported, because
    // the search stops there.
    missingId: {
      id = R.id.cly_play_controller;
      ConstraintLayout clyPlayController = ViewBindings.findChildViewById(rootView, id);
      if (clyPlayController == null) {
        break missingId;
      }

      id = R.id.itv_backward;
      IconTextView itvBackward = ViewBindings.findChildViewById(rootView, id);
      if (itvBackward == null) {
        break missingId;
      }

      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.itv_forward;
      IconTextView itvForward = ViewBindings.findChildViewById(rootView, id);
      if (itvForward == null) {
        break missingId;
      }

      id = R.id.itv_play_pause;
      IconTextView itvPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (itvPlayPause == null) {
        break missingId;
      }

      id = R.id.itv_restore;
      IconTextView itvRestore = ViewBindings.findChildViewById(rootView, id);
      if (itvRestore == null) {
        break missingId;
      }

      id = R.id.iv_player_cover;
      ImageView ivPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerCover == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.progress_play;
      ProgressBar progressPlay = ViewBindings.findChildViewById(rootView, id);
      if (progressPlay == null) {
        break missingId;
      }

      id = R.id.video_view;
      PolyvVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The root must be a CardView, or this cast
      // throws a ClassCastException.
      return new FloatingVideoDisplayBinding((CardView) rootView, clyPlayController, itvBackward,
          itvClose, itvForward, itvPlayPause, itvRestore, ivPlayerCover, progressLoading,
          progressPlay, videoView);
    }
    // Resolves the numeric ID to its "package:id/name" form so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
