/*
 * Binds the views of R.layout.item_user_inform, rooted in a ConstraintLayout, to six fields: one
 * IconTextView and five TextViews. Either inflate overload loads the layout and passes the root to
 * bind, and bind can also be used alone on a view inflated elsewhere. bind looks up the children
 * in a fixed order, stops at the first one not found, and otherwise builds the instance through
 * the private constructor.
 */
package com.zenlavex.message.databinding;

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
import com.zenlavex.message.R;

public final class ItemUserInformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvRewardTag;

  @NonNull
  public final TextView tvAboutTitle;

  @NonNull
  public final TextView tvAnsweredTag;

  @NonNull
  public final TextView tvMessageTips;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvRewardValue;

  private ItemUserInformBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvRewardTag, @NonNull TextView tvAboutTitle,
      @NonNull TextView tvAnsweredTag, @NonNull TextView tvMessageTips,
      @NonNull TextView tvMsgTime, @NonNull TextView tvRewardValue) {
    this.rootView = rootView;
    this.itvRewardTag = itvRewardTag;
    this.tvAboutTitle = tvAboutTitle;
    this.tvAnsweredTag = tvAnsweredTag;
    this.tvMessageTips = tvMessageTips;
    this.tvMsgTime = tvMsgTime;
    this.tvRewardValue = tvRewardValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInformBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root even when parent is given; the
    // parent then only shapes layout params, and adding the view is left to the check below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInformBinding bind(@NonNull View rootView) {
    // Kept in step with each lookup so the code after the labeled block knows which view was
    // absent; with itv_reward_tag missing, the very first check breaks and id equals
    // R.id.itv_reward_tag.
    int id;
    missingId: {
      id = R.id.itv_reward_tag;
      IconTextView itvRewardTag = ViewBindings.findChildViewById(rootView, id);
      if (itvRewardTag == null) {
        break missingId;
      }

      id = R.id.tv_about_title;
      TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_answered_tag;
      TextView tvAnsweredTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAnsweredTag == null) {
        break missingId;
      }

      id = R.id.tv_message_tips;
      TextView tvMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTips == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_reward_value;
      TextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root has another type.
      return new ItemUserInformBinding((ConstraintLayout) rootView, itvRewardTag, tvAboutTitle,
          tvAnsweredTag, tvMessageTips, tvMsgTime, tvRewardValue);
    }
    // Raised as NullPointerException with the resource name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
