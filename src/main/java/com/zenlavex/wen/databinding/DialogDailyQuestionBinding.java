/*
 * Binds the dialog_daily_question layout, whose ConstraintLayout root is also exposed as the
 * container field. Three children are found by id. The binding is built only when all three exist;
 * otherwise a NullPointerException names the first absent one.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.wen.R;

public final class DialogDailyQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot; it is taken from the root itself rather than
   * found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvQuestionTitle;

  private DialogDailyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull IconTextView itvClose,
      @NonNull ImageView ivTag, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.container = container;
    this.itvClose = itvClose;
    this.ivTag = ivTag;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater, so the returned view is the layout root.
   * Attaching is done with addView and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogDailyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_daily_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are resolved in the order itv_close, iv_tag, tv_question_title; if several are missing,
   * the earliest in that order is reported.
   */
  @NonNull
  public static DialogDailyQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      return new DialogDailyQuestionBinding((ConstraintLayout) rootView, container, itvClose, ivTag,
          tvQuestionTitle);
    }
    // Turns the id left by the break into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
