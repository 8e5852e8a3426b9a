/*
 * Binds the audio_notify_default_controller layout: a LinearLayout root holding cover, backward,
 * play/pause and forward images plus close, title and nickname texts. inflate builds the tree and
 * passes it to bind, which checks the seven children in turn and throws on the first one absent,
 * so every field of a returned instance is set. Its ids overlap those of the big controller
 * binding, but it has no controller container and its root is a LinearLayout.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class AudioNotifyDefaultControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackward;

  @NonNull
  public final ImageView ivDefCover;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDefNickname;

  @NonNull
  public final TextView tvDefTitle;

  /**
   * Private so the only caller is bind, which passes views already checked for null.
   */
  private AudioNotifyDefaultControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackward, @NonNull ImageView ivDefCover, @NonNull ImageView ivForward,
      @NonNull ImageView ivPlayPause, @NonNull TextView tvClose,
      @NonNull TextView tvDefNickname, @NonNull TextView tvDefTitle) {
    this.rootView = rootView;
    this.ivBackward = ivBackward;
    this.ivDefCover = ivDefCover;
    this.ivForward = ivForward;
    this.ivPlayPause = ivPlayPause;
    this.tvClose = tvClose;
    this.tvDefNickname = tvDefNickname;
    this.tvDefTitle = tvDefTitle;
  }

  /**
   * Returns the inflated layout's top view, a LinearLayout here, not the parent given to inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioNotifyDefaultControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioNotifyDefaultControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and attach stays off, so the inflated top view is
    // returned; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.audio_notify_default_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioNotifyDefaultControllerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order below fixes which id is reported when several are missing: with both iv_def_cover
    // and tv_close absent, the block stops at iv_def_cover because it is checked second.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new AudioNotifyDefaultControllerBinding((LinearLayout) rootView, ivBackward, ivDefCover,
          ivForward, ivPlayPause, tvClose, tvDefNickname, tvDefTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
