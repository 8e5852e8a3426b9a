/*
 * Inflates or wraps the dialog_select_push_type layout and holds its two ConstraintLayout
 * sections, the close control and the join-date tips TextView. bind is the single construction
 * path: both inflate overloads call it, and it looks up the four children in a fixed order. The
 * first missing child aborts the whole binding with an exception naming that child.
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

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;

public final class DialogSelectPushTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id beneath the root, distinct from the private root field
   * of the same type.
   */
  @NonNull
  public final ConstraintLayout clyPushDynamic;

  @NonNull
  public final ConstraintLayout clyPushQuestion;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final TextView tvJoinDateTips;

  private DialogSelectPushTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyPushDynamic, @NonNull ConstraintLayout clyPushQuestion,
      @NonNull IconTextView itvClose, @NonNull TextView tvJoinDateTips) {
    this.rootView = rootView;
    this.clyPushDynamic = clyPushDynamic;
    this.clyPushQuestion = clyPushQuestion;
    this.itvClose = itvClose;
    this.tvJoinDateTips = tvJoinDateTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPushTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attach false, so the root comes back even when a parent is given.
   * parent then receives it via addView only on request. attachToParent true with a null parent
   * throws there.
   */
  @NonNull
  public static DialogSelectPushTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_push_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPushTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id and then looks up one child; a null result breaks to the throw with id
    // still set. For example, if cly_push_question is missing, cly_push_dynamic was already found
    // but is dropped, and the message names cly_push_question.
    missingId: {
      id = R.id.cly_push_dynamic;
      ConstraintLayout clyPushDynamic = ViewBindings.findChildViewById(rootView, id);
      if (clyPushDynamic == null) {
        break missingId;
      }

      id = R.id.cly_push_question;
      ConstraintLayout clyPushQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clyPushQuestion == null) {
        break missingId;
      }

      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.tv_join_date_tips;
      TextView tvJoinDateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDateTips == null) {
        break missingId;
      }

      // The root itself is cast here, separately from the two nested ConstraintLayouts above. A
      // root that is not a ConstraintLayout fails at this cast.
      return new DialogSelectPushTypeBinding((ConstraintLayout) rootView, clyPushDynamic,
          clyPushQuestion, itvClose, tvJoinDateTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
