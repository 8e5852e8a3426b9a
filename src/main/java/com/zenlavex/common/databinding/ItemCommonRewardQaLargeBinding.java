/*
 * Binds the item_common_reward_qa_large layout to typed references for its avatar, image, text
 * fields and bottom divider. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves each child by id and returns an immutable holder, or throws naming the first child it
 * could not find. Callers can also call bind directly on a tree inflated elsewhere, then fill the
 * item through the public final fields and attach it through getRoot.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

public final class ItemCommonRewardQaLargeBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the bound tree; set once in the constructor and handed out by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvRewardValue;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewBottomLine;

  /**
   * Private, so instances come only from bind, after every reference has been found in the tree.
   */
  private ItemCommonRewardQaLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull RoundedImageView rivImg,
      @NonNull TextView tvPublishTime, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvReadCount, @NonNull TextView tvRewardValue, @NonNull TextView tvUserName,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.rivImg = rivImg;
    this.tvPublishTime = tvPublishTime;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvReadCount = tvReadCount;
    this.tvRewardValue = tvRewardValue;
    this.tvUserName = tvUserName;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonRewardQaLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonRewardQaLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the addView below attaches it only when asked. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_reward_qa_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonRewardQaLargeBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      // id is reassigned before each lookup so a break leaves it naming the view that failed: if
      // civ_avatar is found but riv_img is not, the block exits with id equal to R.id.riv_img.
      id = R.id.riv_img;
      RoundedImageView rivImg = ViewBindings.findChildViewById(rootView, id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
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

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemCommonRewardQaLargeBinding((ConstraintLayout) rootView, civAvatar, rivImg,
          tvPublishTime, tvQuestionTitle, tvReadCount, tvRewardValue, tvUserName, viewBottomLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throwing means callers never get a partly
    // filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
