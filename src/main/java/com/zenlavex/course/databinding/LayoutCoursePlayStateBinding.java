/*
 * Binds the views of the layout_course_play_state layout to typed fields, so callers need no id
 * lookups of their own. Either inflate overload builds the view tree from that layout and hands
 * its root to bind. bind checks five required children by id in a fixed order and builds the
 * binding only when every one is found. If one is missing, it throws an exception that names the
 * first missing id. The root ConstraintLayout is kept twice: privately for getRoot and publicly as
 * containerLayout.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.course.R;

public final class LayoutCoursePlayStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes that reference for both
   * constructor parameters.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final IconTextView itvStartPlay;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ConstraintLayout llyPlayRecord;

  @NonNull
  public final TextView tvStudyPlay;

  @NonNull
  public final TextView tvStudyRecordTips;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a non-null view.
   */
  private LayoutCoursePlayStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull IconTextView itvStartPlay,
      @NonNull ImageView ivCover, @NonNull ConstraintLayout llyPlayRecord,
      @NonNull TextView tvStudyPlay, @NonNull TextView tvStudyRecordTips) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.itvStartPlay = itvStartPlay;
    this.ivCover = ivCover;
    this.llyPlayRecord = llyPlayRecord;
    this.tvStudyPlay = tvStudyPlay;
    this.tvStudyRecordTips = tvStudyRecordTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoursePlayStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one, and it is not attached anywhere; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoursePlayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // happens below by hand, so the value handed to bind is the layout's own root view.
    View root = inflater.inflate(R.layout.layout_course_play_state, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoursePlayStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout; any other type fails this cast with
      // ClassCastException before any child is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.itv_start_play;
      IconTextView itvStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (itvStartPlay == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lly_play_record;
      ConstraintLayout llyPlayRecord = ViewBindings.findChildViewById(rootView, id);
      if (llyPlayRecord == null) {
        break missingId;
      }

      id = R.id.tv_study_play;
      TextView tvStudyPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPlay == null) {
        break missingId;
      }

      id = R.id.tv_study_record_tips;
      TextView tvStudyRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyRecordTips == null) {
        break missingId;
      }

      return new LayoutCoursePlayStateBinding((ConstraintLayout) rootView, containerLayout,
          itvStartPlay, ivCover, llyPlayRecord, tvStudyPlay, tvStudyRecordTips);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if
    // itv_start_play is found but iv_cover is not, the message names iv_cover and the later three
    // children are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
