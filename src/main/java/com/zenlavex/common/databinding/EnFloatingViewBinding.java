/*
 * Binds the views of the en_floating_view layout: a circular cover image, a circular progress
 * view, a close icon, an expand image, a play/pause image and a marquee title. inflate builds the
 * tree from that layout and hands the root to bind. bind searches six IDs and takes the content
 * container from the root itself. All fields are final and set only once every lookup succeeds. A
 * missing view causes a NullPointerException naming it.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.audioplayer.view.PlayPauseImageView;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.CircleProgressBarView;
import com.zenlavex.common.widget.MarqueeTextView;

public final class EnFloatingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civCover;

  /**
   * This field holds the same object as the root returned by getRoot, because bind casts the root
   * rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout clyFloatContent;

  @NonNull
  public final CircleProgressBarView cpvPlayProgress;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final ImageView ivExpend;

  @NonNull
  public final PlayPauseImageView ivPlayPause;

  @NonNull
  public final MarqueeTextView ivTitle;

  private EnFloatingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civCover, @NonNull ConstraintLayout clyFloatContent,
      @NonNull CircleProgressBarView cpvPlayProgress, @NonNull IconTextView itvClose,
      @NonNull ImageView ivExpend, @NonNull PlayPauseImageView ivPlayPause,
      @NonNull MarqueeTextView ivTitle) {
    this.rootView = rootView;
    this.civCover = civCover;
    this.clyFloatContent = clyFloatContent;
    this.cpvPlayProgress = cpvPlayProgress;
    this.itvClose = itvClose;
    this.ivExpend = ivExpend;
    this.ivPlayPause = ivPlayPause;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnFloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnFloatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and attaching is done separately.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.en_floating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnFloatingViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so on a break it names the view that failed. If
    // iv_play_pause is absent, the first lookups pass, id stays R.id.iv_play_pause, and iv_title
    // is never searched.
    missingId: {
      id = R.id.civ_cover;
      CircleImageView civCover = ViewBindings.findChildViewById(rootView, id);
      if (civCover == null) {
        break missingId;
      }

      // The content container is the root view cast to ConstraintLayout, not a searched child, so
      // it cannot be missing. If the root is another type, the cast throws a ClassCastException.
      ConstraintLayout clyFloatContent = (ConstraintLayout) rootView;

      id = R.id.cpv_play_progress;
      CircleProgressBarView cpvPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvPlayProgress == null) {
        break missingId;
      }

      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.iv_expend;
      ImageView ivExpend = ViewBindings.findChildViewById(rootView, id);
      if (ivExpend == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      PlayPauseImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_title;
      MarqueeTextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // By this point all six searched views are non-null, and clyFloatContent and the root
      // argument refer to the same view.
      return new EnFloatingViewBinding((ConstraintLayout) rootView, civCover, clyFloatContent,
          cpvPlayProgress, itvClose, ivExpend, ivPlayPause, ivTitle);
    }
    // Turns the failing ID into its "package:id/name" resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
