/*
 * Binds the dialog_choice_ques_reward_plan2 layout, whose root is a ConstraintLayout, to fourteen
 * typed references. An inflate call produces the root and hands it to bind. bind resolves each id
 * in turn and either builds the binding through the private constructor or throws naming the first
 * id it could not find. A binding that exists therefore has every field filled; no setter or later
 * lookup changes them.
 */
package com.zenlavex.wen.databinding;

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
import com.zenlavex.wen.R;

public final class DialogChoiceQuesRewardPlan2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields map one to one onto layout ids, for example tvLeastAnswerCount onto
   * R.id.tv_least_answer_count. tvRightTag1 and tvRightTag2 are typed IconTextView despite their
   * prefix, so callers get that class's API on them.
   */
  @NonNull
  public final ConstraintLayout clyBestReward;

  @NonNull
  public final ConstraintLayout clyRandomReward;

  @NonNull
  public final IconTextView itvPacketDes;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvBestDesc;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLeastAnswerCount;

  @NonNull
  public final TextView tvRandom;

  @NonNull
  public final TextView tvRandomDesc;

  @NonNull
  public final TextView tvRewardPrice;

  @NonNull
  public final IconTextView tvRightTag1;

  @NonNull
  public final IconTextView tvRightTag2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after it has checked every argument, so the constructor does plain
   * assignment and no validation.
   */
  private DialogChoiceQuesRewardPlan2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyBestReward, @NonNull ConstraintLayout clyRandomReward,
      @NonNull IconTextView itvPacketDes, @NonNull TextView tvBest, @NonNull TextView tvBestDesc,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvLeastAnswerCount,
      @NonNull TextView tvRandom, @NonNull TextView tvRandomDesc, @NonNull TextView tvRewardPrice,
      @NonNull IconTextView tvRightTag1, @NonNull IconTextView tvRightTag2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clyBestReward = clyBestReward;
    this.clyRandomReward = clyRandomReward;
    this.itvPacketDes = itvPacketDes;
    this.tvBest = tvBest;
    this.tvBestDesc = tvBestDesc;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLeastAnswerCount = tvLeastAnswerCount;
    this.tvRandom = tvRandom;
    this.tvRandomDesc = tvRandomDesc;
    this.tvRewardPrice = tvRewardPrice;
    this.tvRightTag1 = tvRightTag1;
    this.tvRightTag2 = tvRightTag2;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout that bind received, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so XML layout_ attributes
   * on the root have no effect until it is placed in a container.
   */
  @NonNull
  public static DialogChoiceQuesRewardPlan2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the inflated root rather than parent.
   * The root is then added with addView when requested, which needs a non-null parent. This way
   * bind always receives the layout's own root.
   */
  @NonNull
  public static DialogChoiceQuesRewardPlan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choice_ques_reward_plan2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is fixed and alphabetical by field name. If tv_confirm and tv_title are both
   * absent, the error names tv_confirm because it is checked first.
   */
  @NonNull
  public static DialogChoiceQuesRewardPlan2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after any break it still holds the id whose lookup
      // failed.
      id = R.id.cly_best_reward;
      ConstraintLayout clyBestReward = ViewBindings.findChildViewById(rootView, id);
      if (clyBestReward == null) {
        break missingId;
      }

      id = R.id.cly_random_reward;
      ConstraintLayout clyRandomReward = ViewBindings.findChildViewById(rootView, id);
      if (clyRandomReward == null) {
        break missingId;
      }

      id = R.id.itv_packet_des;
      IconTextView itvPacketDes = ViewBindings.findChildViewById(rootView, id);
      if (itvPacketDes == null) {
        break missingId;
      }

      id = R.id.tv_best;
      TextView tvBest = ViewBindings.findChildViewById(rootView, id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tv_best_desc;
      TextView tvBestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBestDesc == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_least_answer_count;
      TextView tvLeastAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeastAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_random;
      TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tv_random_desc;
      TextView tvRandomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomDesc == null) {
        break missingId;
      }

      id = R.id.tv_reward_price;
      TextView tvRewardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPrice == null) {
        break missingId;
      }

      id = R.id.tv_right_tag1;
      IconTextView tvRightTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTag1 == null) {
        break missingId;
      }

      id = R.id.tv_right_tag2;
      IconTextView tvRightTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTag2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only once every child has been found. A root that is not a
      // ConstraintLayout then throws a ClassCastException rather than the missing-view exception.
      return new DialogChoiceQuesRewardPlan2Binding((ConstraintLayout) rootView, clyBestReward,
          clyRandomReward, itvPacketDes, tvBest, tvBestDesc, tvCancel, tvConfirm, tvLeastAnswerCount,
          tvRandom, tvRandomDesc, tvRewardPrice, tvRightTag1, tvRightTag2, tvTitle);
    }
    // Converts the failing numeric id into its package:id/entry resource name so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
