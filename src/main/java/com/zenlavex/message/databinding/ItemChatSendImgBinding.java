/*
 * Holds direct references to the views of the chat item layout that shows a sent image, so callers
 * reach them without repeated lookups. Either inflate overload loads R.layout.item_chat_send_img
 * and passes the root to bind, which finds six required children by id and hands them, with the
 * root, to the private constructor. All fields are final, so one instance stays tied to one view
 * tree.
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
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.message.R;

public final class ItemChatSendImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView ivSendFail;

  @NonNull
  public final ProgressBar progressSending;

  @NonNull
  public final RoundedImageView rivSendImg;

  @NonNull
  public final TextView tvFailTips;

  @NonNull
  public final TextView tvMsgTime;

  private ItemChatSendImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull ImageView ivSendFail,
      @NonNull ProgressBar progressSending, @NonNull RoundedImageView rivSendImg,
      @NonNull TextView tvFailTips, @NonNull TextView tvMsgTime) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ivSendFail = ivSendFail;
    this.progressSending = progressSending;
    this.rivSendImg = rivSendImg;
    this.tvFailTips = tvFailTips;
    this.tvMsgTime = tvMsgTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSendImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSendImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is forced false so the returned view is always the layout root, and attaching happens below.
    View root = inflater.inflate(R.layout.item_chat_send_img, parent, false);
    // With attachToParent true, parent must not be null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSendImgBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so a failed lookup leaves the block with id
    // naming the missing view; a layout lacking iv_send_fail, for example, exits with id equal to
    // R.id.iv_send_fail.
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

      id = R.id.riv_send_img;
      RoundedImageView rivSendImg = ViewBindings.findChildViewById(rootView, id);
      if (rivSendImg == null) {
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

      // The root itself is not looked up; the cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ItemChatSendImgBinding((ConstraintLayout) rootView, civAvatar, ivSendFail,
          progressSending, rivSendImg, tvFailTips, tvMsgTime);
    }
    // Only the first missing view in lookup order is reported, named in its package:type/name form
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
