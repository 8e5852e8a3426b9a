/*
 * Binds the item_guest_answer layout to typed fields so callers can reach its twelve child views
 * directly. Both inflate overloads end in bind. bind looks up each child by id beneath the root,
 * then casts the root to ConstraintLayout and passes everything to the private constructor, so an
 * instance exists only when the full set was found. Callers either inflate a new layout here or
 * pass bind a view they inflated themselves. The fields are final and never change afterwards.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.wen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemGuestAnswerBinding implements ViewBinding {
  /**
   * Holds the view given to bind. A root that is a ViewGroup of another type throws
   * ClassCastException during binding, while a root that is not a ViewGroup at all fails the first
   * lookup instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civGuestAvatar;

  @NonNull
  public final TagFlowLayout flyGuestBadge;

  @NonNull
  public final IconTextView itvPraise;

  @NonNull
  public final LinearLayout llyPraise;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvAnswerEdit;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvQuestionDes;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvQuestioner;

  /**
   * The constructor is private, so bind is the only way in; it stores the references unchecked
   * because bind has already rejected every null.
   */
  private ItemGuestAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civGuestAvatar, @NonNull TagFlowLayout flyGuestBadge,
      @NonNull IconTextView itvPraise, @NonNull LinearLayout llyPraise,
      @NonNull TextView tvAnswerContent, @NonNull TextView tvAnswerEdit,
      @NonNull TextView tvAnswerTime, @NonNull TextView tvGuestName,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvQuestionDes,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvQuestioner) {
    this.rootView = rootView;
    this.civGuestAvatar = civGuestAvatar;
    this.flyGuestBadge = flyGuestBadge;
    this.itvPraise = itvPraise;
    this.llyPraise = llyPraise;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAnswerEdit = tvAnswerEdit;
    this.tvAnswerTime = tvAnswerTime;
    this.tvGuestName = tvGuestName;
    this.tvPraiseNum = tvPraiseNum;
    this.tvQuestionDes = tvQuestionDes;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvQuestioner = tvQuestioner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent, and false keeps the other
    // overload from calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params for the root,
    // while the call returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_guest_answer, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestAnswerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in declaration order and stop at the first null, so id always holds the failing
    // view's id; with tv_guest_name and tv_questioner both absent, only tv_guest_name is reported.
    missingId: {
      id = R.id.civ_guest_avatar;
      CircleImageView civGuestAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civGuestAvatar == null) {
        break missingId;
      }

      id = R.id.fly_guest_badge;
      TagFlowLayout flyGuestBadge = ViewBindings.findChildViewById(rootView, id);
      if (flyGuestBadge == null) {
        break missingId;
      }

      id = R.id.itv_praise;
      IconTextView itvPraise = ViewBindings.findChildViewById(rootView, id);
      if (itvPraise == null) {
        break missingId;
      }

      id = R.id.lly_praise;
      LinearLayout llyPraise = ViewBindings.findChildViewById(rootView, id);
      if (llyPraise == null) {
        break missingId;
      }

      id = R.id.tv_answer_content;
      TextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tv_answer_edit;
      TextView tvAnswerEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerEdit == null) {
        break missingId;
      }

      id = R.id.tv_answer_time;
      TextView tvAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_guest_name;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_question_des;
      TextView tvQuestionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDes == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_questioner;
      TextView tvQuestioner = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestioner == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded, so none of the constructor arguments is
      // null.
      return new ItemGuestAnswerBinding((ConstraintLayout) rootView, civGuestAvatar, flyGuestBadge,
          itvPraise, llyPraise, tvAnswerContent, tvAnswerEdit, tvAnswerTime, tvGuestName,
          tvPraiseNum, tvQuestionDes, tvQuestionTitle, tvQuestioner);
    }
    // getResourceName turns the int into its full package:type/entry form, so a missing lly_praise
    // is named rather than shown as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
