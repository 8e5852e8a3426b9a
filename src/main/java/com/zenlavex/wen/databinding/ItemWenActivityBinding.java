/*
 * Holds typed references to the six child views of the item_wen_activity layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the tree and hand its root to bind. bind looks
 * up each child by id in a fixed order and builds the instance through the private constructor
 * only when all are present; otherwise it throws, naming the first absent id.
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
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.wen.R;

public final class ItemWenActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvHot;

  @NonNull
  public final RoundedImageView rivQuesActivity;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvAnsNum;

  @NonNull
  public final TextView tvQuesActivity;

  @NonNull
  public final TextView tvQuesNum;

  /**
   * Reachable only from bind, so every field is set to a view that was actually found.
   */
  private ItemWenActivityBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView itvHot,
      @NonNull RoundedImageView rivQuesActivity, @NonNull TextView tvActivityTime,
      @NonNull TextView tvAnsNum, @NonNull TextView tvQuesActivity, @NonNull TextView tvQuesNum) {
    this.rootView = rootView;
    this.itvHot = itvHot;
    this.rivQuesActivity = rivQuesActivity;
    this.tvActivityTime = tvActivityTime;
    this.tvAnsNum = tvAnsNum;
    this.tvQuesActivity = tvQuesActivity;
    this.tvQuesNum = tvQuesNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so root layout params from the layout file are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and addView is called separately. A true attachToParent
    // therefore needs a non-null parent, while the parent still supplies layout params in both
    // cases.
    View root = inflater.inflate(R.layout.item_wen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWenActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step writes id before its search, so breaking out leaves id holding the view that
    // failed first; later views are not checked.
    missingId: {
      id = R.id.itv_hot;
      // The lookup covers the descendants of the root, not the root view itself.
      IconTextView itvHot = ViewBindings.findChildViewById(rootView, id);
      if (itvHot == null) {
        break missingId;
      }

      id = R.id.riv_ques_activity;
      RoundedImageView rivQuesActivity = ViewBindings.findChildViewById(rootView, id);
      if (rivQuesActivity == null) {
        break missingId;
      }

      id = R.id.tv_activity_time;
      TextView tvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.tv_ans_num;
      TextView tvAnsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnsNum == null) {
        break missingId;
      }

      id = R.id.tv_ques_activity;
      TextView tvQuesActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesActivity == null) {
        break missingId;
      }

      id = R.id.tv_ques_num;
      TextView tvQuesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesNum == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ItemWenActivityBinding((ConstraintLayout) rootView, itvHot, rivQuesActivity,
          tvActivityTime, tvAnsNum, tvQuesActivity, tvQuesNum);
    }
    // Turns the kept id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
