/*
 * Holds typed references to the views of the poly_player_lite_controller layout, so callers can
 * reach its play/pause, back, screen-switch, seek bar, speed, time and title views without
 * repeated lookups. Both inflate methods end in bind, and bind can also be handed a root that was
 * inflated elsewhere. bind looks up each required child by ID and throws a NullPointerException
 * naming the first one that is absent. The private constructor is called only after every lookup
 * succeeds, so a returned instance has all of its fields set.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;

public final class PolyPlayerLiteControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvLitePlayPause;

  @NonNull
  public final IconTextView itvPlayerBack;

  @NonNull
  public final IconTextView itvScreenSwitch;

  @NonNull
  public final LinearLayout llyBottomControl;

  @NonNull
  public final LinearLayout llyPlayerTitle;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout mediaController;

  @NonNull
  public final SeekBar seekProgress;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTimesCurrent;

  @NonNull
  public final TextView tvTimesTotal;

  @NonNull
  public final TextView tvTitle;

  private PolyPlayerLiteControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvLitePlayPause, @NonNull IconTextView itvPlayerBack,
      @NonNull IconTextView itvScreenSwitch, @NonNull LinearLayout llyBottomControl,
      @NonNull LinearLayout llyPlayerTitle, @NonNull ConstraintLayout mediaController,
      @NonNull SeekBar seekProgress, @NonNull TextView tvSpeed, @NonNull TextView tvTimesCurrent,
      @NonNull TextView tvTimesTotal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvLitePlayPause = itvLitePlayPause;
    this.itvPlayerBack = itvPlayerBack;
    this.itvScreenSwitch = itvScreenSwitch;
    this.llyBottomControl = llyBottomControl;
    this.llyPlayerTitle = llyPlayerTitle;
    this.mediaController = mediaController;
    this.seekProgress = seekProgress;
    this.tvSpeed = tvSpeed;
    this.tvTimesCurrent = tvTimesCurrent;
    this.tvTimesTotal = tvTimesTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolyPlayerLiteControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyPlayerLiteControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done in the next step, so bind always receives the inflated root rather than the parent that
    // an attaching inflate would return.
    View root = inflater.inflate(R.layout.poly_player_lite_controller, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolyPlayerLiteControllerBinding bind(@NonNull View rootView) {
    // Set before every lookup, so that after a break it still holds the ID whose lookup returned
    // null and can be named in the exception.
    int id;
    // Each break leaves this block at the first missing view, and later views are not checked once
    // one is absent. Only a full pass reaches the return.
    missingId: {
      id = R.id.itv_lite_play_pause;
      IconTextView itvLitePlayPause = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (itvLitePlayPause == null) {
        break missingId;
      }

      id = R.id.itv_player_back;
      IconTextView itvPlayerBack = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (itvPlayerBack == null) {
        break missingId;
      }

      id = R.id.itv_screen_switch;
      IconTextView itvScreenSwitch = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (itvScreenSwitch == null) {
        break missingId;
      }

      id = R.id.lly_bottom_control;
      LinearLayout llyBottomControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llyBottomControl == null) {
        break missingId;
      }

      id = R.id.lly_player_title;
      LinearLayout llyPlayerTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llyPlayerTitle == null) {
        break missingId;
      }

      // There is no lookup or null check here: a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout mediaController = (ConstraintLayout) rootView;

      id = R.id.seek_progress;
      SeekBar seekProgress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekProgress == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_times_current;
      TextView tvTimesCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimesCurrent == null) {
        break missingId;
      }

      id = R.id.tv_times_total;
      TextView tvTimesTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimesTotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PolyPlayerLiteControllerBinding((ConstraintLayout) rootView, itvLitePlayPause,
          itvPlayerBack, itvScreenSwitch, llyBottomControl, llyPlayerTitle, mediaController,
          seekProgress, tvSpeed, tvTimesCurrent, tvTimesTotal, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, a layout
    // without tv_speed passes six lookups, breaks on the seventh, and the message ends in
    // id/tv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
