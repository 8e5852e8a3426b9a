/*
 * Binds the seven views of the item_event_comment layout, among them a TagFlowLayout and a nested
 * RecyclerView, to final fields for a caller that fills one comment entry. inflate creates the
 * tree from the layout and gives its root to bind. bind finds each id in a fixed order and either
 * builds the binding through the private constructor or throws, naming the first absent id.
 * getRoot hands back that same root.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.event.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemEventCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civCommentAvatar;

  /**
   * Typed as TagFlowLayout from the com.zhy flowlayout library. A view that has this id but a
   * different class makes bind fail with ClassCastException.
   */
  @NonNull
  public final TagFlowLayout flyCommenterBadge;

  /**
   * A RecyclerView inside this item. The binding only holds it, so the caller must set a layout
   * manager and an adapter before it shows any rows.
   */
  @NonNull
  public final RecyclerView rcyReply;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvCommentTime;

  private ItemEventCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civCommentAvatar, @NonNull TagFlowLayout flyCommenterBadge,
      @NonNull RecyclerView rcyReply, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentReply,
      @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.civCommentAvatar = civCommentAvatar;
    this.flyCommenterBadge = flyCommenterBadge;
    this.rcyReply = rcyReply;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentTime = tvCommentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_comment, parent, false);
    // When true with a null parent, parent.addView throws. When false, attaching is left to the
    // caller, which is what a RecyclerView adapter needs when it creates item views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventCommentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // Breaks out of the block on the first null. With both civ_comment_avatar and tv_comment_time
    // absent, the exception names civ_comment_avatar and the later lookups never run.
    missingId: {
      id = R.id.civ_comment_avatar;
      CircleImageView civCommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civCommentAvatar == null) {
        break missingId;
      }

      id = R.id.fly_commenter_badge;
      TagFlowLayout flyCommenterBadge = ViewBindings.findChildViewById(rootView, id);
      if (flyCommenterBadge == null) {
        break missingId;
      }

      id = R.id.rcy_reply;
      RecyclerView rcyReply = ViewBindings.findChildViewById(rootView, id);
      if (rcyReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply;
      TextView tvCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ItemEventCommentBinding((ConstraintLayout) rootView, civCommentAvatar,
          flyCommenterBadge, rcyReply, tvCommentContent, tvCommentName, tvCommentReply,
          tvCommentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This throws NullPointerException with the full resource name, for example
    // "com.zenlavex.event:id/rcy_reply".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
