/*
 * Binds the item_tab_course_type2 layout, whose LinearLayout root holds two ImageViews, a
 * RecyclerView, a RoundedImageView, a RelativeLayout and two TextViews. The holder is built only
 * by bind, which both inflate overloads call once the layout is inflated. Every lookup must
 * succeed, so a layout edit that drops or renames one of these seven ids makes every bind of this
 * layout throw.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;

public final class ItemTabCourseType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInvitingFriends;

  @NonNull
  public final ImageView ivMemberPrivilege;

  @NonNull
  public final RecyclerView recyclerCourse;

  @NonNull
  public final RoundedImageView rivMemberBg;

  @NonNull
  public final RelativeLayout rlyMember;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvTips;

  private ItemTabCourseType2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInvitingFriends, @NonNull ImageView ivMemberPrivilege,
      @NonNull RecyclerView recyclerCourse, @NonNull RoundedImageView rivMemberBg,
      @NonNull RelativeLayout rlyMember, @NonNull TextView tvLookMore, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivInvitingFriends = ivInvitingFriends;
    this.ivMemberPrivilege = ivMemberPrivilege;
    this.recyclerCourse = recyclerCourse;
    this.rivMemberBg = rivMemberBg;
    this.rlyMember = rlyMember;
    this.tvLookMore = tvLookMore;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCourseType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCourseType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false gives the root layout params from that
    // parent without adding it; if attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_tab_course_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCourseType2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The lookups run from iv_inviting_friends down to tv_tips, and the first view not found stops
    // the block, so with rcy_course and rly_member both absent the exception names rcy_course.
    missingId: {
      id = R.id.iv_inviting_friends;
      ImageView ivInvitingFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitingFriends == null) {
        break missingId;
      }

      id = R.id.iv_member_privilege;
      ImageView ivMemberPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberPrivilege == null) {
        break missingId;
      }

      id = R.id.rcy_course;
      RecyclerView recyclerCourse = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCourse == null) {
        break missingId;
      }

      id = R.id.riv_member_bg;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not a RoundedImageView fails here with ClassCastException rather than reaching the
      // missing-view message.
      RoundedImageView rivMemberBg = ViewBindings.findChildViewById(rootView, id);
      if (rivMemberBg == null) {
        break missingId;
      }

      id = R.id.rly_member;
      RelativeLayout rlyMember = ViewBindings.findChildViewById(rootView, id);
      if (rlyMember == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every child
      // lookup has already passed.
      return new ItemTabCourseType2Binding((LinearLayout) rootView, ivInvitingFriends,
          ivMemberPrivilege, recyclerCourse, rivMemberBg, rlyMember, tvLookMore, tvTips);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
