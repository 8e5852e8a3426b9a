/*
 * Holds typed references to the views of the item_topic_question layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by id in a fixed order and calls the private constructor only once all of
 * them are found, so every field of an instance is non-null. The root must be a ConstraintLayout,
 * and it is also exposed as the public layout field, so layout and getRoot return the same object.
 */
package com.zenlavex.wen.databinding;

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

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.wen.R;

public final class ItemTopicQuestionBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root and passes it twice, so this is not a child found
   * by id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final IconTextView itvMoreAvatar;

  @NonNull
  public final IconTextView itvTag;

  @NonNull
  public final RecyclerView rcyQuesAvatar;

  @NonNull
  public final RecyclerView rcyTopicTags;

  @NonNull
  public final TextView tvQuesTips;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvRecommendAnswer;

  @NonNull
  public final TextView tvRewardValue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * present.
   */
  private ItemTopicQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull IconTextView itvMoreAvatar,
      @NonNull IconTextView itvTag, @NonNull RecyclerView rcyQuesAvatar,
      @NonNull RecyclerView rcyTopicTags, @NonNull TextView tvQuesTips,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvReadCount,
      @NonNull TextView tvRecommendAnswer, @NonNull TextView tvRewardValue) {
    this.rootView = rootView;
    this.layout = layout;
    this.itvMoreAvatar = itvMoreAvatar;
    this.itvTag = itvTag;
    this.rcyQuesAvatar = rcyQuesAvatar;
    this.rcyTopicTags = rcyTopicTags;
    this.tvQuesTips = tvQuesTips;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvReadCount = tvReadCount;
    this.tvRecommendAnswer = tvRecommendAnswer;
    this.tvRewardValue = tvRewardValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters set on the root in the layout file are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards; the
    // parent is still passed so the root gets layout params that suit it. When attachToParent is
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_topic_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // that was not found. For example, if itv_more_avatar is found but itv_tag is not, the search
    // stops there and the message names itv_tag even if later views are also missing.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.itv_more_avatar;
      // findChildViewById searches the root's descendants, not the root itself.
      IconTextView itvMoreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itvMoreAvatar == null) {
        break missingId;
      }

      id = R.id.itv_tag;
      IconTextView itvTag = ViewBindings.findChildViewById(rootView, id);
      if (itvTag == null) {
        break missingId;
      }

      id = R.id.rcy_ques_avatar;
      RecyclerView rcyQuesAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rcyQuesAvatar == null) {
        break missingId;
      }

      id = R.id.rcy_topic_tags;
      RecyclerView rcyTopicTags = ViewBindings.findChildViewById(rootView, id);
      if (rcyTopicTags == null) {
        break missingId;
      }

      id = R.id.tv_ques_tips;
      TextView tvQuesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesTips == null) {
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

      id = R.id.tv_recommend_answer;
      TextView tvRecommendAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendAnswer == null) {
        break missingId;
      }

      id = R.id.tv_reward_value;
      TextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded.
      return new ItemTopicQuestionBinding((ConstraintLayout) rootView, layout, itvMoreAvatar,
          itvTag, rcyQuesAvatar, rcyTopicTags, tvQuesTips, tvQuestionTitle, tvReadCount,
          tvRecommendAnswer, tvRewardValue);
    }
    // Reached only through a break; converts the id kept from the failed lookup into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
