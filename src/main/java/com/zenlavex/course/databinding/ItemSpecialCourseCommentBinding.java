/*
 * Binds the item_special_course_comment layout: a ConstraintLayout root holding a CircleImageView
 * avatar, a TagFlowLayout of tags, a StarBar and three TextViews for the comment text, date and
 * name. Callers inflate via either overload or call bind on an existing root. bind resolves all
 * six children in a fixed order and builds the binding only when none is missing. The resulting
 * object keeps just these final references.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.StarBar;
import com.zenlavex.course.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemSpecialCourseCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final TextView commentName;

  /**
   * Private, with bind as the sole caller; bind has null-checked each view, so all six fields are
   * non-null.
   */
  private ItemSpecialCourseCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TagFlowLayout tagLayout,
      @NonNull StarBar starBar, @NonNull TextView comment, @NonNull TextView commentDate,
      @NonNull TextView commentName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tagLayout = tagLayout;
    this.starBar = starBar;
    this.comment = comment;
    this.commentDate = commentDate;
    this.commentName = commentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params because attachToRoot is false. Attaching is
    // done by addView when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_special_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialCourseCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Views are looked up as civ_comment_user, flow_layout_tag, star_bar_comment, tv_comment,
    // tv_comment_date, tv_comment_name. If star_bar_comment is missing, id holds
    // R.id.star_bar_comment at the break, the three TextViews are not searched, and the message
    // names star_bar_comment.
    missingId: {
      id = R.id.civ_comment_user;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.flow_layout_tag;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.star_bar_comment;
      StarBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView commentName = ViewBindings.findChildViewById(rootView, id);
      if (commentName == null) {
        break missingId;
      }

      // This cast needs the layout root to be a ConstraintLayout.
      return new ItemSpecialCourseCommentBinding((ConstraintLayout) rootView, avatar, tagLayout,
          starBar, comment, commentDate, commentName);
    }
    // The id left by the break is turned into its resource name, so the message points to the
    // first missing view only, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
