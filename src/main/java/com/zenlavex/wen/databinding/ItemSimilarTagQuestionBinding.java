/*
 * Binds the six views of the item_similar_tag_question row under a ConstraintLayout top view: a
 * red-packet icon and text views for the answer count, read count, reward value, time and title.
 * inflate builds the layout detached from parent, adds it when requested, and passes it to bind.
 * bind resolves the children in the order the fields are declared, stops at the first absent one,
 * and throws a NullPointerException naming that id. Only a complete set yields an instance, so
 * every public field is non-null.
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

public final class ItemSimilarTagQuestionBinding implements ViewBinding {
  /**
   * The same view getRoot returns; it is the cast rootView, not a looked-up child.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final IconTextView itvRedPacket;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvRewardValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemSimilarTagQuestionBinding(@NonNull ConstraintLayout root,
      @NonNull IconTextView itvRedPacket, @NonNull TextView tvAnswerCount,
      @NonNull TextView tvReadCount, @NonNull TextView tvRewardValue, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.itvRedPacket = itvRedPacket;
    this.tvAnswerCount = tvAnswerCount;
    this.tvReadCount = tvReadCount;
    this.tvRewardValue = tvRewardValue;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSimilarTagQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarTagQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_similar_tag_question, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarTagQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itv_red_packet;
      // Ids are checked one at a time; a missing itv_red_packet leaves id at this value and skips
      // the other five lookups.
      IconTextView itvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (itvRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six children are found, so a different
      // root type throws ClassCastException here.
      return new ItemSimilarTagQuestionBinding((ConstraintLayout) rootView, itvRedPacket,
          tvAnswerCount, tvReadCount, tvRewardValue, tvTime, tvTitle);
    }
    // The message carries the resource name, not the bare integer, which identifies the view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
