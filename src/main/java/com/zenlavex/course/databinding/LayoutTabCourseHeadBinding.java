/*
 * Binds the views of the layout_tab_course_head layout, which has a LinearLayout root holding
 * three LinearLayout sections, three RecyclerViews, a RoundedImageView and three TextViews, to
 * typed fields. The inflate overloads inflate that layout detached, optionally add it to a parent,
 * and delegate to bind. bind finds the ten required children in a fixed order and builds the
 * binding only when all are present, otherwise it throws naming the first missing id. Unlike the
 * other root-typed bindings, the root is not exposed as a separate field and is cast only when the
 * binding is built.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;

public final class LayoutTabCourseHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Several field names differ from their ids: memberNoticeLayout is lly_member_notice,
   * weekFreeLayout is lly_week_free, courseTypeList is rcy_course_type_entrance, freeCourseList is
   * rcy_free_course and liveList is rcy_live; this one is lly_live.
   */
  @NonNull
  public final LinearLayout lllLive;

  @NonNull
  public final LinearLayout memberNoticeLayout;

  @NonNull
  public final LinearLayout weekFreeLayout;

  @NonNull
  public final RecyclerView courseTypeList;

  @NonNull
  public final RecyclerView freeCourseList;

  @NonNull
  public final RecyclerView liveList;

  @NonNull
  public final RoundedImageView rivAdFree;

  @NonNull
  public final TextView tvFreeDesc;

  @NonNull
  public final TextView tvFreeTitle;

  @NonNull
  public final TextView tvNoticeTips;

  /**
   * Private, so bind is the only creator and each argument it passes has already been
   * null-checked.
   */
  private LayoutTabCourseHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lllLive,
      @NonNull LinearLayout memberNoticeLayout, @NonNull LinearLayout weekFreeLayout,
      @NonNull RecyclerView courseTypeList, @NonNull RecyclerView freeCourseList,
      @NonNull RecyclerView liveList, @NonNull RoundedImageView rivAdFree,
      @NonNull TextView tvFreeDesc, @NonNull TextView tvFreeTitle,
      @NonNull TextView tvNoticeTips) {
    this.rootView = rootView;
    this.lllLive = lllLive;
    this.memberNoticeLayout = memberNoticeLayout;
    this.weekFreeLayout = weekFreeLayout;
    this.courseTypeList = courseTypeList;
    this.freeCourseList = freeCourseList;
    this.liveList = liveList;
    this.rivAdFree = rivAdFree;
    this.tvFreeDesc = tvFreeDesc;
    this.tvFreeTitle = tvFreeTitle;
    this.tvNoticeTips = tvNoticeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabCourseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabCourseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is what comes back, with any parent used
    // only for layout params.
    View root = inflater.inflate(R.layout.layout_tab_course_head, parent, false);
    // When attachToParent is true the parent must be non-null, as addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabCourseHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // No root cast happens before the lookups here, so a root that is not a LinearLayout is only
      // detected at construction, after all ten children were found.
      id = R.id.lly_live;
      LinearLayout lllLive = ViewBindings.findChildViewById(rootView, id);
      if (lllLive == null) {
        break missingId;
      }

      id = R.id.lly_member_notice;
      LinearLayout memberNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberNoticeLayout == null) {
        break missingId;
      }

      id = R.id.lly_week_free;
      LinearLayout weekFreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekFreeLayout == null) {
        break missingId;
      }

      id = R.id.rcy_course_type_entrance;
      RecyclerView courseTypeList = ViewBindings.findChildViewById(rootView, id);
      if (courseTypeList == null) {
        break missingId;
      }

      id = R.id.rcy_free_course;
      RecyclerView freeCourseList = ViewBindings.findChildViewById(rootView, id);
      if (freeCourseList == null) {
        break missingId;
      }

      id = R.id.rcy_live;
      RecyclerView liveList = ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      id = R.id.riv_ad_free;
      // The generic lookup result is cast at this assignment, so a view under riv_ad_free of
      // another class throws ClassCastException rather than the missing-view error.
      RoundedImageView rivAdFree = ViewBindings.findChildViewById(rootView, id);
      if (rivAdFree == null) {
        break missingId;
      }

      id = R.id.tv_free_desc;
      TextView tvFreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDesc == null) {
        break missingId;
      }

      id = R.id.tv_free_title;
      TextView tvFreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice_tips;
      TextView tvNoticeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTips == null) {
        break missingId;
      }

      // This cast is the only type check on the root; a root that is not a LinearLayout throws
      // ClassCastException here, even though every child lookup succeeded.
      return new LayoutTabCourseHeadBinding((LinearLayout) rootView, lllLive, memberNoticeLayout,
          weekFreeLayout, courseTypeList, freeCourseList, liveList, rivAdFree, tvFreeDesc,
          tvFreeTitle, tvNoticeTips);
    }
    // Reached only by a break. For example, if the three LinearLayouts and
    // rcy_course_type_entrance are found but rcy_free_course is not, id holds rcy_free_course, the
    // message names it, and the remaining five lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
