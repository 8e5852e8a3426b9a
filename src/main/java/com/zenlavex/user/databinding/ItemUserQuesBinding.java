/*
 * Binds the item_user_ques layout by inflating it or taking an already inflated root, then
 * resolving six children: one IconTextView and five TextViews. Every public entry point funnels
 * into bind, which either returns a fully populated binding or throws. No field is ever null or
 * reassigned after construction. Callers set text on the public fields directly and use getRoot
 * for the view itself.
 */
package com.zenlavex.user.databinding;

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
import com.zenlavex.user.R;

public final class ItemUserQuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvType;

  @NonNull
  public final TextView tvQuesAnswerNum;

  @NonNull
  public final TextView tvQuesReadNum;

  @NonNull
  public final TextView tvQuestionTime;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvRewardValue;

  private ItemUserQuesBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView itvType,
      @NonNull TextView tvQuesAnswerNum, @NonNull TextView tvQuesReadNum,
      @NonNull TextView tvQuestionTime, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvRewardValue) {
    this.rootView = rootView;
    this.itvType = itvType;
    this.tvQuesAnswerNum = tvQuesAnswerNum;
    this.tvQuesReadNum = tvQuesReadNum;
    this.tvQuestionTime = tvQuestionTime;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvRewardValue = tvRewardValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserQuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is left unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted, because the single addView below does the
    // attaching. The parent is still used to size the root's layout params.
    View root = inflater.inflate(R.layout.item_user_ques, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. With a null parent this line
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserQuesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // The first id in this sequence that cannot be found decides the error. For example, if both
      // tv_ques_read_num and tv_reward_value are missing, the break happens at tv_ques_read_num,
      // so only that name is reported.
      id = R.id.itv_type;
      IconTextView itvType = ViewBindings.findChildViewById(rootView, id);
      if (itvType == null) {
        break missingId;
      }

      id = R.id.tv_ques_answer_num;
      TextView tvQuesAnswerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesAnswerNum == null) {
        break missingId;
      }

      id = R.id.tv_ques_read_num;
      TextView tvQuesReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesReadNum == null) {
        break missingId;
      }

      id = R.id.tv_question_time;
      TextView tvQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward_value;
      TextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemUserQuesBinding((ConstraintLayout) rootView, itvType, tvQuesAnswerNum,
          tvQuesReadNum, tvQuestionTime, tvQuestionTitle, tvRewardValue);
    }
    // Resolves the id left by the break into its resource name. The name is reported inside a
    // NullPointerException rather than a custom type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
