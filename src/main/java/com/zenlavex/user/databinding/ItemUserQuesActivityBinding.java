/*
 * Binds the item_user_ques_activity layout by inflating it, finding six child views by id and
 * keeping them in final fields next to the ConstraintLayout root. Both inflate overloads end in
 * bind, so every instance goes through the same lookups. An instance exists only after all six
 * views were found. The fields never change afterwards, so a holder can keep the binding for as
 * long as it keeps the root view.
 */
package com.zenlavex.user.databinding;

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
import com.zenlavex.user.R;

public final class ItemUserQuesActivityBinding implements ViewBinding {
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

  private ItemUserQuesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvHot, @NonNull RoundedImageView rivQuesActivity,
      @NonNull TextView tvActivityTime, @NonNull TextView tvAnsNum,
      @NonNull TextView tvQuesActivity, @NonNull TextView tvQuesNum) {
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
  public static ItemUserQuesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserQuesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build the root's layout params.
    // Attaching is left to the explicit addView below, which is why false is passed here.
    View root = inflater.inflate(R.layout.item_user_ques_activity, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because this call would then throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserQuesActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if tv_ans_num is
      // absent while the three views before it exist, id holds R.id.tv_ans_num when the break
      // runs, and only that view is named in the error.
      id = R.id.itv_hot;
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

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all six children were found.
      return new ItemUserQuesActivityBinding((ConstraintLayout) rootView, itvHot,
          rivQuesActivity, tvActivityTime, tvAnsNum, tvQuesActivity, tvQuesNum);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
