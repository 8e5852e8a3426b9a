/*
 * Wraps the dialog_event_comment_list layout, binding the root LinearLayout, the avatar image, the
 * comment FrameLayout, the close icon and two text views into final fields. The inflate overloads
 * load the layout resource and pass its root to bind. bind looks up all five children before
 * calling the private constructor. The lookups run in a fixed order and stop at the first missing
 * id, which becomes a resource name in the exception message.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.event.R;

public final class DialogEventCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civMyAvatar;

  @NonNull
  public final FrameLayout flyComment;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvCommentCount;

  private DialogEventCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civMyAvatar, @NonNull FrameLayout flyComment,
      @NonNull IconTextView itvClose, @NonNull TextView tvAddComment,
      @NonNull TextView tvCommentCount) {
    this.rootView = rootView;
    this.civMyAvatar = civMyAvatar;
    this.flyComment = flyComment;
    this.itvClose = itvClose;
    this.tvAddComment = tvAddComment;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params, and attaching is left to addView. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_event_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventCommentListBinding bind(@NonNull View rootView) {
    int id;
    // For example, if civ_my_avatar and fly_comment are found but itv_close is not, the break
    // leaves id at R.id.itv_close. The remaining two lookups never run.
    missingId: {
      id = R.id.civ_my_avatar;
      CircleImageView civMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civMyAvatar == null) {
        break missingId;
      }

      id = R.id.fly_comment;
      FrameLayout flyComment = ViewBindings.findChildViewById(rootView, id);
      if (flyComment == null) {
        break missingId;
      }

      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView tvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other root throws
      // ClassCastException instead of the missing-view error.
      return new DialogEventCommentListBinding((LinearLayout) rootView, civMyAvatar, flyComment,
          itvClose, tvAddComment, tvCommentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
