/*
 * Holds typed references to the avatar, badge flow, info block, data row and text views of one
 * user search-result row inflated from item_search_result_user. The inflate methods build the view
 * tree and pass it to bind. bind looks up each child by id in a fixed order and builds the holder
 * only when all twelve children are found. Otherwise it throws, naming the first missing id.
 * getRoot returns the view bind received, so the layout's root must be a ConstraintLayout.
 */
package com.zenlavex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.search.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemSearchResultUserBinding implements ViewBinding {
  /**
   * The row's top-level view, returned by getRoot; the cast in bind fixes its type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ConstraintLayout clyInfo;

  @NonNull
  public final TagFlowLayout flyUserBadge;

  @NonNull
  public final LinearLayout llyData;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvArticleCount;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvUserName;

  private ItemSearchResultUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull ConstraintLayout clyInfo,
      @NonNull TagFlowLayout flyUserBadge, @NonNull LinearLayout llyData,
      @NonNull TextView tvAnswerCount, @NonNull TextView tvArticleCount,
      @NonNull TextView tvCourseCount, @NonNull TextView tvDesc, @NonNull TextView tvFansCount,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.clyInfo = clyInfo;
    this.flyUserBadge = flyUserBadge;
    this.llyData = llyData;
    this.tvAnswerCount = tvAnswerCount;
    this.tvArticleCount = tvArticleCount;
    this.tvCourseCount = tvCourseCount;
    this.tvDesc = tvDesc;
    this.tvFansCount = tvFansCount;
    this.tvFollow = tvFollow;
    this.tvFollowCount = tvFollowCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from the parent's type without attaching it. Attaching is done separately so bind always
    // receives the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_search_result_user, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller has to supply a non-null parent; addView places the
      // row as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultUserBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup sets id first, so a break leaves id naming exactly the child
    // that was absent. Lookups run in the listed order, so only the first missing view is
    // reported; e.g. if both cly_info and tv_desc are absent, the message names cly_info.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.cly_info;
      ConstraintLayout clyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clyInfo == null) {
        break missingId;
      }

      id = R.id.fly_user_badge;
      TagFlowLayout flyUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (flyUserBadge == null) {
        break missingId;
      }

      id = R.id.lly_data;
      LinearLayout llyData = ViewBindings.findChildViewById(rootView, id);
      if (llyData == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_article_count;
      TextView tvArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCount == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ItemSearchResultUserBinding((ConstraintLayout) rootView, civAvatar, clyInfo,
          flyUserBadge, llyData, tvAnswerCount, tvArticleCount, tvCourseCount, tvDesc, tvFansCount,
          tvFollow, tvFollowCount, tvUserName);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
