/*
 * Gives typed access to the twelve required views of the frag_main_course layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id in a fixed order and constructs the binding only once all are found.
 * The first missing child ends the search and is reported as a NullPointerException naming its
 * resource, so any instance that exists holds no null field.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CustomTextSwitcher;
import com.zenlavex.course.R;

public final class FragMainCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyToolbar;

  @NonNull
  public final IconTextView itvCs;

  @NonNull
  public final IconTextView itvSearch;

  @NonNull
  public final IconTextView itvStudyCenter;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final LinearLayout llySearch;

  @NonNull
  public final LinearLayout llyTitleGroup;

  @NonNull
  public final RecyclerView rcyContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTextSwitcher tsKeyword;

  @NonNull
  public final TextView tvGroup1;

  @NonNull
  public final TextView tvGroup2;

  /**
   * Private, so bind is the only caller and every view passed in has already been found non-null.
   */
  private FragMainCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyToolbar, @NonNull IconTextView itvCs,
      @NonNull IconTextView itvSearch, @NonNull IconTextView itvStudyCenter,
      @NonNull ImageView ivMember, @NonNull LinearLayout llySearch,
      @NonNull LinearLayout llyTitleGroup, @NonNull RecyclerView rcyContent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomTextSwitcher tsKeyword,
      @NonNull TextView tvGroup1, @NonNull TextView tvGroup2) {
    this.rootView = rootView;
    this.clyToolbar = clyToolbar;
    this.itvCs = itvCs;
    this.itvSearch = itvSearch;
    this.itvStudyCenter = itvStudyCenter;
    this.ivMember = ivMember;
    this.llySearch = llySearch;
    this.llyTitleGroup = llyTitleGroup;
    this.rcyContent = rcyContent;
    this.refreshLayout = refreshLayout;
    this.tsKeyword = tsKeyword;
    this.tvGroup1 = tvGroup1;
    this.tvGroup2 = tvGroup2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment; with no parent the root's layout_ attributes
   * are not turned into layout parameters, so whoever adds the view later must supply them.
   */
  @NonNull
  public static FragMainCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and the parent serves only to build the root's layout parameters; attachToParent set
    // to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_main_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainCourseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labelled block it still
    // names the view that was not found.
    int id;
    missingId: {
      // Order decides the error: if cly_toolbar is found but itv_cs is not, the break happens with
      // id equal to R.id.itv_cs, the message names itv_cs and the ten later views are never looked
      // up.
      id = R.id.cly_toolbar;
      ConstraintLayout clyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clyToolbar == null) {
        break missingId;
      }

      id = R.id.itv_cs;
      IconTextView itvCs = ViewBindings.findChildViewById(rootView, id);
      if (itvCs == null) {
        break missingId;
      }

      id = R.id.itv_search;
      IconTextView itvSearch = ViewBindings.findChildViewById(rootView, id);
      if (itvSearch == null) {
        break missingId;
      }

      id = R.id.itv_study_center;
      IconTextView itvStudyCenter = ViewBindings.findChildViewById(rootView, id);
      if (itvStudyCenter == null) {
        break missingId;
      }

      id = R.id.iv_member;
      ImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.lly_search;
      LinearLayout llySearch = ViewBindings.findChildViewById(rootView, id);
      if (llySearch == null) {
        break missingId;
      }

      id = R.id.lly_title_group;
      LinearLayout llyTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (llyTitleGroup == null) {
        break missingId;
      }

      id = R.id.rcy_content;
      RecyclerView rcyContent = ViewBindings.findChildViewById(rootView, id);
      if (rcyContent == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ts_keyword;
      CustomTextSwitcher tsKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tsKeyword == null) {
        break missingId;
      }

      id = R.id.tv_group_1;
      TextView tvGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup1 == null) {
        break missingId;
      }

      id = R.id.tv_group_2;
      TextView tvGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup2 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragMainCourseBinding((ConstraintLayout) rootView, clyToolbar, itvCs, itvSearch,
          itvStudyCenter, ivMember, llySearch, llyTitleGroup, rcyContent, refreshLayout, tsKeyword,
          tvGroup1, tvGroup2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
