/*
 * Wraps one inflated reply-item layout and exposes its six child views as typed fields, so callers
 * don't repeat lookups. Both inflate overloads lead into bind. bind looks up each child by id in a
 * fixed order and either builds the holder or throws, naming the first id it did not find. Once
 * bind succeeds, every view reference is fixed for the life of the instance.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.event.R;

public final class ItemEventReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civReplyAvatar;

  @NonNull
  public final IconTextView itvReply;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvReplyerName;

  @NonNull
  public final TextView tvToName;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ItemEventReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civReplyAvatar, @NonNull IconTextView itvReply,
      @NonNull TextView tvReplyContent, @NonNull TextView tvReplyTime,
      @NonNull TextView tvReplyerName, @NonNull TextView tvToName) {
    this.rootView = rootView;
    this.civReplyAvatar = civReplyAvatar;
    this.itvReply = itvReply;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
    this.tvReplyerName = tvReplyerName;
    this.tvToName = tvToName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, so this is the top of the item and not the
    // parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static ItemEventReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the item root rather than the parent. The parent
    // only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_event_reply, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before every lookup, so on a break it holds the id that failed. For example,
    // if the avatar is found but itv_reply is not, id equals R.id.itv_reply and the exception
    // names that entry.
    missingId: {
      id = R.id.civ_reply_avatar;
      CircleImageView civReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civReplyAvatar == null) {
        break missingId;
      }

      id = R.id.itv_reply;
      IconTextView itvReply = ViewBindings.findChildViewById(rootView, id);
      if (itvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tv_replyer_name;
      TextView tvReplyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyerName == null) {
        break missingId;
      }

      id = R.id.tv_to_name;
      TextView tvToName = ViewBindings.findChildViewById(rootView, id);
      if (tvToName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout, even when all six children exist.
      return new ItemEventReplyBinding((ConstraintLayout) rootView, civReplyAvatar, itvReply,
          tvReplyContent, tvReplyTime, tvReplyerName, tvToName);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which layout id
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
