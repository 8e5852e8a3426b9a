/*
 * Binds the views of the layout_course_player_gesture layout to typed fields. These are three
 * LinearLayout groups, three ProgressBars, two IconTextViews and one TextView, all under a
 * ConstraintLayout root. The inflate overloads inflate that layout detached, optionally add it to
 * a parent, and then delegate to bind. bind looks up the nine required children in alphabetical
 * order of their id names and returns a binding only if all are present. Otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.course.R;

public final class LayoutCoursePlayerGestureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; the root is cast once in bind and passed for both parameters.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final IconTextView itvGestureBrightness;

  @NonNull
  public final IconTextView itvGestureVolume;

  @NonNull
  public final LinearLayout llyGestureBrightness;

  @NonNull
  public final LinearLayout llyGestureProgress;

  @NonNull
  public final LinearLayout llyGestureVolume;

  @NonNull
  public final ProgressBar progressBrightness;

  @NonNull
  public final ProgressBar progressGesture;

  @NonNull
  public final ProgressBar progressVolume;

  @NonNull
  public final TextView tvGestureProgress;

  /**
   * Private, so bind is the sole creator, and every field it receives has already passed a null
   * check.
   */
  private LayoutCoursePlayerGestureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull IconTextView itvGestureBrightness,
      @NonNull IconTextView itvGestureVolume, @NonNull LinearLayout llyGestureBrightness,
      @NonNull LinearLayout llyGestureProgress, @NonNull LinearLayout llyGestureVolume,
      @NonNull ProgressBar progressBrightness, @NonNull ProgressBar progressGesture,
      @NonNull ProgressBar progressVolume, @NonNull TextView tvGestureProgress) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.itvGestureBrightness = itvGestureBrightness;
    this.itvGestureVolume = itvGestureVolume;
    this.llyGestureBrightness = llyGestureBrightness;
    this.llyGestureProgress = llyGestureProgress;
    this.llyGestureVolume = llyGestureVolume;
    this.progressBrightness = progressBrightness;
    this.progressGesture = progressGesture;
    this.progressVolume = progressVolume;
    this.tvGestureProgress = tvGestureProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoursePlayerGestureBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither supplies a parent nor attaches; the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoursePlayerGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root; a non-null parent here
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_course_player_gesture, parent, false);
    // If attachToParent is true, parent must not be null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoursePlayerGestureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Fails with ClassCastException if the root is not a ConstraintLayout, before any child is
      // searched.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.itv_gesture_brightness;
      // The generic lookup result is cast at this assignment, so a view under
      // itv_gesture_brightness that is not an IconTextView throws ClassCastException instead of
      // the missing-view error.
      IconTextView itvGestureBrightness = ViewBindings.findChildViewById(rootView, id);
      if (itvGestureBrightness == null) {
        break missingId;
      }

      id = R.id.itv_gesture_volume;
      IconTextView itvGestureVolume = ViewBindings.findChildViewById(rootView, id);
      if (itvGestureVolume == null) {
        break missingId;
      }

      id = R.id.lly_gesture_brightness;
      LinearLayout llyGestureBrightness = ViewBindings.findChildViewById(rootView, id);
      if (llyGestureBrightness == null) {
        break missingId;
      }

      id = R.id.lly_gesture_progress;
      LinearLayout llyGestureProgress = ViewBindings.findChildViewById(rootView, id);
      if (llyGestureProgress == null) {
        break missingId;
      }

      id = R.id.lly_gesture_volume;
      LinearLayout llyGestureVolume = ViewBindings.findChildViewById(rootView, id);
      if (llyGestureVolume == null) {
        break missingId;
      }

      id = R.id.progress_brightness;
      ProgressBar progressBrightness = ViewBindings.findChildViewById(rootView, id);
      if (progressBrightness == null) {
        break missingId;
      }

      id = R.id.progress_gesture;
      ProgressBar progressGesture = ViewBindings.findChildViewById(rootView, id);
      if (progressGesture == null) {
        break missingId;
      }

      // The three ProgressBar lookups run in the order brightness, gesture, volume. If
      // progress_gesture and progress_volume are both absent, only progress_gesture is reported.
      id = R.id.progress_volume;
      ProgressBar progressVolume = ViewBindings.findChildViewById(rootView, id);
      if (progressVolume == null) {
        break missingId;
      }

      id = R.id.tv_gesture_progress;
      TextView tvGestureProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureProgress == null) {
        break missingId;
      }

      return new LayoutCoursePlayerGestureBinding((ConstraintLayout) rootView, containerLayout,
          itvGestureBrightness, itvGestureVolume, llyGestureBrightness, llyGestureProgress,
          llyGestureVolume, progressBrightness, progressGesture, progressVolume, tvGestureProgress);
    }
    // Only reached through a break. For example, if the first four lookups succeed but
    // lly_gesture_volume is missing, id holds that id and the exception names it; the four later
    // lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
