/*
 * Gives typed access to the six child views of the item_favorite_answer layout, whose root is a
 * SwipeMenuLayout. Both inflate overloads end in bind, and bind can also be handed an already
 * inflated root. bind looks up every child by id in a fixed order and builds the object only when
 * all of them are present, so every public field is non-null once an instance exists.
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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.user.R;

public final class ItemFavoriteAnswerBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout itemAnswerLayout;

  @NonNull
  public final TextView itvDelete;

  @NonNull
  public final IconTextView itvType;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvRewardValue;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ItemFavoriteAnswerBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout itemAnswerLayout, @NonNull TextView itvDelete,
      @NonNull IconTextView itvType, @NonNull TextView tvAnswer, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvRewardValue) {
    this.rootView = rootView;
    this.itemAnswerLayout = itemAnswerLayout;
    this.itvDelete = itvDelete;
    this.itvType = itvType;
    this.tvAnswer = tvAnswer;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvRewardValue = tvRewardValue;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's XML layout attributes are not turned into
   * LayoutParams at inflation time.
   */
  @NonNull
  public static ItemFavoriteAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams that match the parent type, and passing
   * false keeps the root detached. attachToParent alone decides whether addView runs, which lets
   * containers that attach children themselves pass false.
   */
  @NonNull
  public static ItemFavoriteAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favorite_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteAnswerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null lookup breaks out of the labeled block with id still set to the id that failed.
    // For example, if cly_item_answer and itv_delete are found but itv_type is not, id is
    // R.id.itv_type and the message names that view.
    missingId: {
      id = R.id.cly_item_answer;
      ConstraintLayout itemAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswerLayout == null) {
        break missingId;
      }

      id = R.id.itv_delete;
      TextView itvDelete = ViewBindings.findChildViewById(rootView, id);
      if (itvDelete == null) {
        break missingId;
      }

      id = R.id.itv_type;
      IconTextView itvType = ViewBindings.findChildViewById(rootView, id);
      if (itvType == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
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

      // The root is cast without a check, so a layout whose root is not a SwipeMenuLayout fails
      // here with ClassCastException rather than the missing-view message.
      return new ItemFavoriteAnswerBinding((SwipeMenuLayout) rootView, itemAnswerLayout, itvDelete,
          itvType, tvAnswer, tvQuestionTitle, tvRewardValue);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
