/*
 * Binds the audio_notify_big_controller layout: a RelativeLayout root with a cover image, title
 * and nickname texts, a close text, and a LinearLayout alongside backward, play/pause and forward
 * images. inflate builds the tree and passes it to bind; bind finds each of the eight children by
 * id and throws on the first one absent, so no field of a returned instance is null. Its field set
 * is that of the default controller binding plus llController, with a RelativeLayout root instead
 * of a LinearLayout one.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class AudioNotifyBigControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackward;

  @NonNull
  public final ImageView ivDefCover;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDefNickname;

  @NonNull
  public final TextView tvDefTitle;

  /**
   * Private, so every instance comes from bind after all eight views have been found.
   */
  private AudioNotifyBigControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackward, @NonNull ImageView ivDefCover, @NonNull ImageView ivForward,
      @NonNull ImageView ivPlayPause, @NonNull LinearLayout llController,
      @NonNull TextView tvClose, @NonNull TextView tvDefNickname, @NonNull TextView tvDefTitle) {
    this.rootView = rootView;
    this.ivBackward = ivBackward;
    this.ivDefCover = ivDefCover;
    this.ivForward = ivForward;
    this.ivPlayPause = ivPlayPause;
    this.llController = llController;
    this.tvClose = tvClose;
    this.tvDefNickname = tvDefNickname;
    this.tvDefTitle = tvDefTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioNotifyBigControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioNotifyBigControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so that the inflater returns this layout's root rather than the
    // parent; attaching, when asked, happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.audio_notify_big_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioNotifyBigControllerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id set to the view that was not found; e.g. if iv_play_pause
    // is missing, ll_controller and the three text views are never looked up and the message names
    // iv_play_pause.
    missingId: {
      id = R.id.iv_backward;
      ImageView ivBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivBackward == null) {
        break missingId;
      }

      id = R.id.iv_def_cover;
      ImageView ivDefCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDefCover == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ll_controller;
      LinearLayout llController = ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_def_nickname;
      TextView tvDefNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvDefNickname == null) {
        break missingId;
      }

      id = R.id.tv_def_title;
      TextView tvDefTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefTitle == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new AudioNotifyBigControllerBinding((RelativeLayout) rootView, ivBackward, ivDefCover,
          ivForward, ivPlayPause, llController, tvClose, tvDefNickname, tvDefTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
