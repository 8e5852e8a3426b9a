/*
 * Keeps references to the views of the chat item layout that shows sent text, so callers reach
 * them without repeated lookups. inflate loads R.layout.item_chat_send_text and passes the root to
 * bind, which looks up six required children by id and builds the instance through the private
 * constructor. bind also works on a view inflated elsewhere.
 */
package com.zenlavex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.message.R;

public final class ItemChatSendTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView ivSendFail;

  @NonNull
  public final ProgressBar progressSending;

  @NonNull
  public final TextView tvFailTips;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvSendText;

  private ItemChatSendTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull ImageView ivSendFail,
      @NonNull ProgressBar progressSending, @NonNull TextView tvFailTips,
      @NonNull TextView tvMsgTime, @NonNull TextView tvSendText) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ivSendFail = ivSendFail;
    this.progressSending = progressSending;
    this.tvFailTips = tvFailTips;
    this.tvMsgTime = tvMsgTime;
    this.tvSendText = tvSendText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSendTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself, which bind
    // needs; attaching is done by hand.
    View root = inflater.inflate(R.layout.item_chat_send_text, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSendTextBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it holds the id of the view not found; if
    // tv_send_text is absent, the block exits with id equal to R.id.tv_send_text after five
    // successful lookups.
    int id;
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.iv_send_fail;
      ImageView ivSendFail = ViewBindings.findChildViewById(rootView, id);
      if (ivSendFail == null) {
        break missingId;
      }

      id = R.id.progress_sending;
      ProgressBar progressSending = ViewBindings.findChildViewById(rootView, id);
      if (progressSending == null) {
        break missingId;
      }

      id = R.id.tv_fail_tips;
      TextView tvFailTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTips == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_send_text;
      TextView tvSendText = ViewBindings.findChildViewById(rootView, id);
      if (tvSendText == null) {
        break missingId;
      }

      return new ItemChatSendTextBinding((ConstraintLayout) rootView, civAvatar, ivSendFail,
          progressSending, tvFailTips, tvMsgTime, tvSendText);
    }
    // The message names only the first missing view in lookup order; a root that is not a
    // ConstraintLayout instead fails with ClassCastException at the cast above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
