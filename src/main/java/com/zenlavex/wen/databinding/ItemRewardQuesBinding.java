/*
 * Holds typed references to the views of the item_reward_ques layout, so callers need not look
 * them up by id again. Either inflate overload inflates the layout and passes its top view to
 * bind. bind looks up eight required children in a fixed order and builds the binding only when
 * all of them are found. Otherwise it throws a NullPointerException naming the first absent id.
 * The top view must be a LinearLayout, and it is stored twice, as root and as container.
 */
package com.zenlavex.wen.databinding;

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
import com.zenlavex.wen.R;

public final class ItemRewardQuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Refers to the same LinearLayout as root, because bind casts rootView itself instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final IconTextView itvMoreAvatar;

  @NonNull
  public final IconTextView itvRedPacket;

  @NonNull
  public final RecyclerView rcyQuesAvatar;

  @NonNull
  public final TextView tvQuesTips;

  @NonNull
  public final TextView tvQuestionDes;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvRewardState;

  @NonNull
  public final TextView tvRewardValue;

  private ItemRewardQuesBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull IconTextView itvMoreAvatar, @NonNull IconTextView itvRedPacket,
      @NonNull RecyclerView rcyQuesAvatar, @NonNull TextView tvQuesTips,
      @NonNull TextView tvQuestionDes, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvRewardState, @NonNull TextView tvRewardValue) {
    this.root = root;
    this.container = container;
    this.itvMoreAvatar = itvMoreAvatar;
    this.itvRedPacket = itvRedPacket;
    this.rcyQuesAvatar = rcyQuesAvatar;
    this.tvQuesTips = tvQuesTips;
    this.tvQuestionDes = tvQuestionDes;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvRewardState = tvRewardState;
    this.tvRewardValue = tvRewardValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRewardQuesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params that match it; attaching
    // is left to the next step, so attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_reward_ques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardQuesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child exists.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.itv_more_avatar;
      // findChildViewById searches each direct child of rootView and its descendants, never
      // rootView itself, so an id placed on the top view counts as missing.
      IconTextView itvMoreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itvMoreAvatar == null) {
        break missingId;
      }

      id = R.id.itv_red_packet;
      IconTextView itvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (itvRedPacket == null) {
        break missingId;
      }

      id = R.id.rcy_ques_avatar;
      RecyclerView rcyQuesAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rcyQuesAvatar == null) {
        break missingId;
      }

      id = R.id.tv_ques_tips;
      TextView tvQuesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesTips == null) {
        break missingId;
      }

      id = R.id.tv_question_des;
      TextView tvQuestionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDes == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward_state;
      TextView tvRewardState = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardState == null) {
        break missingId;
      }

      id = R.id.tv_reward_value;
      TextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      return new ItemRewardQuesBinding((LinearLayout) rootView, container, itvMoreAvatar,
          itvRedPacket, rcyQuesAvatar, tvQuesTips, tvQuestionDes, tvQuestionTitle, tvRewardState,
          tvRewardValue);
    }
    // id still holds the value assigned just before the failed lookup; for example, if
    // tv_question_des is absent, the message names that id and none of the later ids are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
