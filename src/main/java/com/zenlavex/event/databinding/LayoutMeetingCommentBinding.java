/*
 * Binds the layout_meeting_comment layout: an add-comment icon and label, an empty-state
 * container, a RecyclerView and two text views under a LinearLayout root. inflate builds the tree
 * without attaching, adds it to a parent when requested, and delegates to bind. bind resolves the
 * six required children in a fixed order. The returned object holds final references to them.
 */
package com.zenlavex.event.databinding;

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

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.event.R;

public final class LayoutMeetingCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvAddComment;

  /**
   * Points to the same LinearLayout as rootView, because bind passes one cast root for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llyCommentEmpty;

  @NonNull
  public final RecyclerView rcyComment;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvMoreComment;

  /**
   * Private so that callers go through bind, which guarantees all six children were found.
   */
  private LayoutMeetingCommentBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvAddComment, @NonNull LinearLayout root,
      @NonNull LinearLayout llyCommentEmpty, @NonNull RecyclerView rcyComment,
      @NonNull TextView tvAddComment, @NonNull TextView tvComment, @NonNull TextView tvMoreComment) {
    this.rootView = rootView;
    this.itvAddComment = itvAddComment;
    this.root = root;
    this.llyCommentEmpty = llyCommentEmpty;
    this.rcyComment = rcyComment;
    this.tvAddComment = tvAddComment;
    this.tvComment = tvComment;
    this.tvMoreComment = tvMoreComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeetingCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeetingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only shapes layout params. The
    // addView below performs the attach when attachToParent is true, and that case requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_meeting_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeetingCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in this order: itv_add_comment, lly_comment_empty, rcy_comment, tv_add_comment,
    // tv_comment, tv_more_comment. When several are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.itv_add_comment;
      IconTextView itvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (itvAddComment == null) {
        break missingId;
      }

      // This cast comes after the itv_add_comment check, so a missing itv_add_comment is reported
      // before a wrong root type throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.lly_comment_empty;
      LinearLayout llyCommentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llyCommentEmpty == null) {
        break missingId;
      }

      id = R.id.rcy_comment;
      RecyclerView rcyComment = ViewBindings.findChildViewById(rootView, id);
      if (rcyComment == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView tvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_more_comment;
      TextView tvMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreComment == null) {
        break missingId;
      }

      return new LayoutMeetingCommentBinding((LinearLayout) rootView, itvAddComment, root,
          llyCommentEmpty, rcyComment, tvAddComment, tvComment, tvMoreComment);
    }
    // Example: if rcy_comment is absent, id holds R.id.rcy_comment. The last three lookups are
    // skipped, and the NullPointerException message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
