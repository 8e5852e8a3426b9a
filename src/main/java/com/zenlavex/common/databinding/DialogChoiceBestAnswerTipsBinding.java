/*
 * Holds the views of the dialog_choice_best_answer_tips layout: the root LinearLayout, an
 * IconTextView and four TextViews. inflate creates the tree and passes the root to bind. bind
 * finds the five children one after another and constructs the holder only when every lookup
 * succeeds. The first failed lookup ends binding with a NullPointerException naming that id.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;

public final class DialogChoiceBestAnswerTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final TextView tvChoiceRule;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and its only caller is bind, which passes views it already found non-null.
   */
  private DialogChoiceBestAnswerTipsBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvClose, @NonNull TextView tvChoiceRule, @NonNull TextView tvConfirm,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.tvChoiceRule = tvChoiceRule;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceBestAnswerTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceBestAnswerTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root; with attach true the inflater
    // would return the parent and bind would receive that instead. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_choice_best_answer_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceBestAnswerTipsBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the one that was not found.
    int id;
    // Order is itv_close, tv_choice_rule, tv_confirm, tv_tips, tv_title, and only the first absent
    // one is reported.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.tv_choice_rule;
      TextView tvChoiceRule = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceRule == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new DialogChoiceBestAnswerTipsBinding((LinearLayout) rootView, itvClose, tvChoiceRule,
          tvConfirm, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
