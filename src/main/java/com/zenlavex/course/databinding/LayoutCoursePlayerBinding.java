/*
 * Binds the views of the layout_course_player layout to typed fields, including a Polyv SDK video
 * view and a PolyPlayerController. Both inflate overloads inflate that layout without attaching
 * it, optionally add it to a parent, and then pass the root to bind. bind requires six children,
 * looks them up in a fixed order, and either returns a fully populated binding or throws on the
 * first id it cannot find. The root RelativeLayout is exposed both through getRoot and as the
 * public containerLayout field.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.zenlavex.common.widget.polyvplayer.PolyPlayerController;
import com.zenlavex.course.R;

public final class LayoutCoursePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; bind passes the single cast root for both.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final LinearLayout llyAudioPlayShow;

  @NonNull
  public final PolyPlayerController playerController;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final PolyvVideoView videoView;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private LayoutCoursePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView ivAudio,
      @NonNull LinearLayout llyAudioPlayShow, @NonNull PolyPlayerController playerController,
      @NonNull ProgressBar progressLoading, @NonNull TextView tvAudioTitle,
      @NonNull PolyvVideoView videoView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.ivAudio = ivAudio;
    this.llyAudioPlayShow = llyAudioPlayShow;
    this.playerController = playerController;
    this.progressLoading = progressLoading;
    this.tvAudioTitle = tvAudioTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoursePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the root has no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoursePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent; when a parent is given it only supplies layout params.
    View root = inflater.inflate(R.layout.layout_course_player, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoursePlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any child
      // lookup.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.iv_audio;
      // findChildViewById returns a generic view type and the assignment casts it, so a view of
      // another class under iv_audio fails with ClassCastException rather than the missing-view
      // error.
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.lly_audio_play_show;
      LinearLayout llyAudioPlayShow = ViewBindings.findChildViewById(rootView, id);
      if (llyAudioPlayShow == null) {
        break missingId;
      }

      id = R.id.player_controller;
      PolyPlayerController playerController = ViewBindings.findChildViewById(rootView, id);
      if (playerController == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      // video_view is checked last, so a layout missing both it and an earlier child reports only
      // the earlier one.
      id = R.id.video_view;
      PolyvVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new LayoutCoursePlayerBinding((RelativeLayout) rootView, containerLayout, ivAudio,
          llyAudioPlayShow, playerController, progressLoading, tvAudioTitle, videoView);
    }
    // Only reached by a break; id holds the failed lookup's id, which is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
