/*
 * Binds the views of the question-publishing layout to typed fields by the same inflate-then-bind
 * path. inflate creates the layout's view tree and passes its root to bind, which finds each
 * required child by id and hands them all to the private constructor. A binding is produced only
 * when every child is present, and the first absent id is reported in a NullPointerException. The
 * fields are final, so each binding keeps pointing at the views of the tree it was built from.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CustomLinearLayout;
import com.zenlavex.wen.R;

public final class ActPublishQuestionBinding implements ViewBinding {
  @NonNull
  private final CustomLinearLayout rootView;

  @NonNull
  public final EditText questionDesc;

  @NonNull
  public final EditText questionTitle;

  @NonNull
  public final IconTextView addPhoto;

  @NonNull
  public final IconTextView publishTipsIcon;

  @NonNull
  public final LinearLayout moreOperationLayout;

  @NonNull
  public final RecyclerView matchingQuesList;

  /**
   * Typed as ConstraintLayout, so bind fails with ClassCastException if the view found at
   * rly_matching_ques is of any other class.
   */
  @NonNull
  public final ConstraintLayout matchingQuesLayout;

  @NonNull
  public final SwitchButton freeSwitch;

  @NonNull
  public final TextView closeMatchingQues;

  @NonNull
  public final TextView publishTips;

  @NonNull
  public final TextView titleCount;

  private ActPublishQuestionBinding(@NonNull CustomLinearLayout rootView,
      @NonNull EditText questionDesc, @NonNull EditText questionTitle,
      @NonNull IconTextView addPhoto, @NonNull IconTextView publishTipsIcon,
      @NonNull LinearLayout moreOperationLayout, @NonNull RecyclerView matchingQuesList,
      @NonNull ConstraintLayout matchingQuesLayout, @NonNull SwitchButton freeSwitch,
      @NonNull TextView closeMatchingQues, @NonNull TextView publishTips,
      @NonNull TextView titleCount) {
    this.rootView = rootView;
    this.questionDesc = questionDesc;
    this.questionTitle = questionTitle;
    this.addPhoto = addPhoto;
    this.publishTipsIcon = publishTipsIcon;
    this.moreOperationLayout = moreOperationLayout;
    this.matchingQuesList = matchingQuesList;
    this.matchingQuesLayout = matchingQuesLayout;
    this.freeSwitch = freeSwitch;
    this.closeMatchingQues = closeMatchingQues;
    this.publishTips = publishTips;
    this.titleCount = titleCount;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPublishQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPublishQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, not parent, which is what
    // bind expects; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.act_publish_question, parent, false);
    // Attaching happens here instead, so calling with attachToParent true and a null parent fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPublishQuestionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // The lookups follow the alphabetical order of the id names, so when several views are missing
    // the message names the first in that order; for example, et_que_title is reported before
    // tv_title_count.
    missingId: {
      id = R.id.et_que_desc;
      EditText questionDesc = ViewBindings.findChildViewById(rootView, id);
      if (questionDesc == null) {
        break missingId;
      }

      id = R.id.et_que_title;
      EditText questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.itv_add_photo;
      IconTextView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.itv_publish_tips;
      IconTextView publishTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (publishTipsIcon == null) {
        break missingId;
      }

      id = R.id.lly_more_operation;
      LinearLayout moreOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreOperationLayout == null) {
        break missingId;
      }

      id = R.id.rcy_matching_ques;
      RecyclerView matchingQuesList = ViewBindings.findChildViewById(rootView, id);
      if (matchingQuesList == null) {
        break missingId;
      }

      id = R.id.rly_matching_ques;
      ConstraintLayout matchingQuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchingQuesLayout == null) {
        break missingId;
      }

      id = R.id.switch_free;
      SwitchButton freeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (freeSwitch == null) {
        break missingId;
      }

      id = R.id.tv_close_matching_ques;
      TextView closeMatchingQues = ViewBindings.findChildViewById(rootView, id);
      if (closeMatchingQues == null) {
        break missingId;
      }

      id = R.id.tv_publish_tips;
      TextView publishTips = ViewBindings.findChildViewById(rootView, id);
      if (publishTips == null) {
        break missingId;
      }

      id = R.id.tv_title_count;
      TextView titleCount = ViewBindings.findChildViewById(rootView, id);
      if (titleCount == null) {
        break missingId;
      }

      // The cast assumes the root is a CustomLinearLayout; a root of any other class throws
      // ClassCastException here even though every child was found.
      return new ActPublishQuestionBinding((CustomLinearLayout) rootView, questionDesc,
          questionTitle, addPhoto, publishTipsIcon, moreOperationLayout, matchingQuesList,
          matchingQuesLayout, freeSwitch, closeMatchingQues, publishTips, titleCount);
    }
    // id still holds the failed lookup's id, because each break happens right after that id was
    // assigned and searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
