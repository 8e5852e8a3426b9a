/*
 * Binds the dialog_feedback_daily_ques layout, whose root is a ConstraintLayout, to a RecyclerView
 * and three TextViews. inflate builds the tree and passes its root to bind. bind resolves the four
 * ids in order and returns the binding only when every one is present.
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

import com.zenlavex.wen.R;

public final class DialogFeedbackDailyQuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is the view under the id of the matching snake_case name, for example tvConfirm
   * under R.id.tv_confirm, and is fixed at construction.
   */
  @NonNull
  public final RecyclerView rcyOption;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogFeedbackDailyQuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyOption, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcyOption = rcyOption;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackDailyQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root for bind; addView then
   * attaches it when requested and needs a non-null parent.
   */
  @NonNull
  public static DialogFeedbackDailyQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feedback_daily_ques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run rcy_option, tv_cancel, tv_confirm, tv_title. With both tv_cancel and tv_title
   * absent, tv_cancel is the one named in the exception.
   */
  @NonNull
  public static DialogFeedbackDailyQuesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcy_option;
      RecyclerView rcyOption = ViewBindings.findChildViewById(rootView, id);
      if (rcyOption == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a non-ConstraintLayout root throws a
      // ClassCastException here.
      return new DialogFeedbackDailyQuesBinding((ConstraintLayout) rootView, rcyOption, tvCancel,
          tvConfirm, tvTitle);
    }
    // Converts the failing id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
