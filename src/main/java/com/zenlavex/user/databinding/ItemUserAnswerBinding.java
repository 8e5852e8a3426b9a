/*
 * Gives typed access to the ConstraintLayout root of the item_user_answer layout and seven
 * children: one IconTextView and six TextViews. Both inflate overloads produce the root and
 * delegate to bind. bind looks up each child by id in the constructor's order and throws a
 * NullPointerException carrying the resource name of the first one missing. Otherwise it fills the
 * final fields once through the private constructor.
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

public final class ItemUserAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the view with id itv_type as an IconTextView; a view of a different class under that id
   * throws ClassCastException in bind.
   */
  @NonNull
  public final IconTextView type;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView modifyTime;

  @NonNull
  public final TextView quesAnswerNum;

  @NonNull
  public final TextView quesReadNum;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView rewardValue;

  private ItemUserAnswerBinding(@NonNull ConstraintLayout root, @NonNull IconTextView type,
      @NonNull TextView answer, @NonNull TextView modifyTime, @NonNull TextView quesAnswerNum,
      @NonNull TextView quesReadNum, @NonNull TextView questionTitle,
      @NonNull TextView rewardValue) {
    this.root = root;
    this.type = type;
    this.answer = answer;
    this.modifyTime = modifyTime;
    this.quesAnswerNum = quesAnswerNum;
    this.quesReadNum = quesReadNum;
    this.questionTitle = questionTitle;
    this.rewardValue = rewardValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrowing the View that ViewBinding declares, so
    // callers need no cast.
    return root;
  }

  @NonNull
  public static ItemUserAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent, and its layout_
    // attributes are not applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Seven lookups run in order. If only tv_reward_value is missing, all six earlier ones
      // succeed and the break happens at the last step, with id set to tv_reward_value.
      id = R.id.itv_type;
      IconTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.tv_modify_time;
      TextView modifyTime = ViewBindings.findChildViewById(rootView, id);
      if (modifyTime == null) {
        break missingId;
      }

      id = R.id.tv_ques_answer_num;
      TextView quesAnswerNum = ViewBindings.findChildViewById(rootView, id);
      if (quesAnswerNum == null) {
        break missingId;
      }

      id = R.id.tv_ques_read_num;
      TextView quesReadNum = ViewBindings.findChildViewById(rootView, id);
      if (quesReadNum == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward_value;
      TextView rewardValue = ViewBindings.findChildViewById(rootView, id);
      if (rewardValue == null) {
        break missingId;
      }

      // The cast of rootView fails with ClassCastException for a root that is not a
      // ConstraintLayout.
      return new ItemUserAnswerBinding((ConstraintLayout) rootView, type, answer, modifyTime,
          quesAnswerNum, quesReadNum, questionTitle, rewardValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
