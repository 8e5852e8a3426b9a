/*
 * Binds the views of the layout_live_course_header layout, which are two ImageViews, a
 * RecyclerView and a TextView under a ConstraintLayout root, to typed fields. Both inflate
 * overloads inflate that layout detached, attach it on request, and pass the root to bind. bind
 * checks the four children in a fixed order and either returns a complete binding or throws on the
 * first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class LayoutLiveCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverBlur;

  @NonNull
  public final RecyclerView rcyAvatar;

  @NonNull
  public final TextView tvStudyCounts;

  /**
   * Private, so only bind constructs instances, and it does so after all four lookups have
   * returned views.
   */
  private LayoutLiveCourseHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView ivCover,
      @NonNull ImageView ivCoverBlur, @NonNull RecyclerView rcvAvatar,
      @NonNull TextView tvStudyCounts) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.ivCover = ivCover;
    this.ivCoverBlur = ivCoverBlur;
    this.rcyAvatar = rcvAvatar;
    this.tvStudyCounts = tvStudyCounts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the returned root must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated layout root is returned; the parent, if any,
    // only provides layout params.
    View root = inflater.inflate(R.layout.layout_live_course_header, parent, false);
    // With attachToParent true, a null parent makes addView throw, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveCourseHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // A root of any type other than ConstraintLayout throws ClassCastException here, before the
      // children are checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_blur;
      ImageView ivCoverBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBlur == null) {
        break missingId;
      }

      id = R.id.rcy_avatar;
      RecyclerView rcyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rcyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_study_counts;
      TextView tvStudyCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCounts == null) {
        break missingId;
      }

      return new LayoutLiveCourseHeaderBinding((ConstraintLayout) rootView, containerLayout, ivCover,
          ivCoverBlur, rcyAvatar, tvStudyCounts);
    }
    // Reached only via a break, with id set to the lookup that failed. For example, if both covers
    // are found but rcy_avatar is not, the message names rcy_avatar and tv_study_counts is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
