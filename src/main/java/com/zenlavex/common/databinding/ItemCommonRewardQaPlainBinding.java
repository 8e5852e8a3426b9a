/*
 * Binds the item_common_reward_qa_plain layout, which replaces a single avatar with a RecyclerView
 * of avatars and adds a tips text. The flow is the same as the other bindings: inflate builds the
 * tree and bind looks up each required child by id. bind either returns a holder with every field
 * non-null or throws, naming the first id it did not find.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class ItemCommonRewardQaPlainBinding implements ViewBinding {
  /**
   * Layout root; getRoot returns it so callers can attach or measure the whole item.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held; this class sets neither an adapter nor a layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView rcyAvatar;

  @NonNull
  public final TextView tvQuestionTips;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvRewardValue;

  @NonNull
  public final View viewBottomLine;

  private ItemCommonRewardQaPlainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyAvatar, @NonNull TextView tvQuestionTips,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvReadCount,
      @NonNull TextView tvRewardValue, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.rcyAvatar = rcyAvatar;
    this.tvQuestionTips = tvQuestionTips;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvReadCount = tvReadCount;
    this.tvRewardValue = tvRewardValue;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonRewardQaPlainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the item is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonRewardQaPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the explicit addView, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_common_reward_qa_plain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonRewardQaPlainBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first failure stops the rest: a missing rcy_avatar
      // is reported even if tv_question_tips is also absent.
      id = R.id.rcy_avatar;
      RecyclerView rcyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rcyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_question_tips;
      TextView tvQuestionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTips == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_reward_value;
      TextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemCommonRewardQaPlainBinding((ConstraintLayout) rootView, rcyAvatar,
          tvQuestionTips, tvQuestionTitle, tvReadCount, tvRewardValue, viewBottomLine);
    }
    // id still holds the failed lookup's value, so the message names the exact missing view in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
