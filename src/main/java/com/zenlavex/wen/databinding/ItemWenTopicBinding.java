/*
 * Binds the five child views of the item_wen_topic layout to typed fields under a ConstraintLayout
 * root. inflate creates the tree and hands off to bind. bind finds each child by id in order and
 * constructs the instance only when every lookup succeeds, so all public fields stay non-null for
 * the object's lifetime.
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

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.wen.R;

public final class ItemWenTopicBinding implements ViewBinding {
  /**
   * Root view, kept private behind getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivTopicImg;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvTopicDes;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvTotalAnswerCount;

  /**
   * Private; bind is the only caller and has checked each argument for null first.
   */
  private ItemWenTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivTopicImg, @NonNull TextView tvQuestionCount,
      @NonNull TextView tvTopicDes, @NonNull TextView tvTopicTitle,
      @NonNull TextView tvTotalAnswerCount) {
    this.rootView = rootView;
    this.rivTopicImg = rivTopicImg;
    this.tvQuestionCount = tvQuestionCount;
    this.tvTopicDes = tvTopicDes;
    this.tvTopicTitle = tvTopicTitle;
    this.tvTotalAnswerCount = tvTotalAnswerCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWenTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWenTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here; attaching happens
    // separately, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wen_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWenTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each search, so a break leaves the id of the first absent view. For
    // example, riv_topic_img present but tv_question_count absent gives a message naming
    // tv_question_count.
    missingId: {
      id = R.id.riv_topic_img;
      RoundedImageView rivTopicImg = ViewBindings.findChildViewById(rootView, id);
      if (rivTopicImg == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_topic_des;
      TextView tvTopicDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDes == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_answer_count;
      TextView tvTotalAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAnswerCount == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all lookups, so a missing child is reported
      // ahead of a wrong root type.
      return new ItemWenTopicBinding((ConstraintLayout) rootView, rivTopicImg, tvQuestionCount,
          tvTopicDes, tvTopicTitle, tvTotalAnswerCount);
    }
    // Resolves the saved id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
