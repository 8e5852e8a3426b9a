/*
 * Binds the dialog_choice_ques_reward_plan layout, whose root is a ConstraintLayout, to fourteen
 * typed view references, one of them a TagFlowLayout. inflate creates the view tree without
 * letting the inflater attach it, optionally adds it to a parent, and then calls bind. bind finds
 * each child by id in a fixed order. It returns a fully populated binding or throws a
 * NullPointerException that names the first absent id.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogChoiceQuesRewardPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field refers to the view under the id with the corresponding snake_case name;
   * tagRewardPrice, for instance, is the TagFlowLayout under R.id.tag_reward_price.
   */
  @NonNull
  public final ConstraintLayout clyBestReward;

  @NonNull
  public final ConstraintLayout clyRandomReward;

  @NonNull
  public final IconTextView itvPacketDes;

  @NonNull
  public final TagFlowLayout tagRewardPrice;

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
  public final IconTextView tvRightTag1;

  @NonNull
  public final IconTextView tvRightTag2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, so no field can be null once an instance exists; the body only
   * copies references.
   */
  private DialogChoiceQuesRewardPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyBestReward, @NonNull ConstraintLayout clyRandomReward,
      @NonNull IconTextView itvPacketDes, @NonNull TagFlowLayout tagRewardPrice,
      @NonNull TextView tvBest, @NonNull TextView tvBestDesc, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvLeastAnswerCount, @NonNull TextView tvRandom,
      @NonNull TextView tvRandomDesc, @NonNull IconTextView tvRightTag1,
      @NonNull IconTextView tvRightTag2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clyBestReward = clyBestReward;
    this.clyRandomReward = clyRandomReward;
    this.itvPacketDes = itvPacketDes;
    this.tagRewardPrice = tagRewardPrice;
    this.tvBest = tvBest;
    this.tvBestDesc = tvBestDesc;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLeastAnswerCount = tvLeastAnswerCount;
    this.tvRandom = tvRandom;
    this.tvRandomDesc = tvRandomDesc;
    this.tvRightTag1 = tvRightTag1;
    this.tvRightTag2 = tvRightTag2;
    this.tvTitle = tvTitle;
  }

  /**
   * Gives back the root view passed to bind, declared as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; without a parent, root-level layout_ attributes
   * from the XML produce no LayoutParams.
   */
  @NonNull
  public static DialogChoiceQuesRewardPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false passed to the inflater makes it return the layout's own root, which bind needs;
   * parent only supplies LayoutParams. Attaching happens through addView, and a true
   * attachToParent with a null parent throws a NullPointerException there.
   */
  @NonNull
  public static DialogChoiceQuesRewardPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choice_ques_reward_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent before bind runs, so a
    // missing-view exception leaves it attached.
    return bind(root);
  }

  /**
   * Every lookup is checked before moving on, in alphabetical order of field name. If
   * tag_reward_price and tv_best are both missing, the message names tag_reward_price, which comes
   * first.
   */
  @NonNull
  public static DialogChoiceQuesRewardPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.tag_reward_price;
      TagFlowLayout tagRewardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tagRewardPrice == null) {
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

      // Casting the root is the last step, after all lookups pass; a root of a different type ends
      // in a ClassCastException at this point.
      return new DialogChoiceQuesRewardPlanBinding((ConstraintLayout) rootView, clyBestReward,
          clyRandomReward, itvPacketDes, tagRewardPrice, tvBest, tvBestDesc, tvCancel, tvConfirm,
          tvLeastAnswerCount, tvRandom, tvRandomDesc, tvRightTag1, tvRightTag2, tvTitle);
    }
    // Only a break leads here. The numeric id is turned into its package:id/entry name so the
    // exception text says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
