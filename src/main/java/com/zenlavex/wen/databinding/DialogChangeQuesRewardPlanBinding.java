/*
 * Gives typed access to the three TextViews of the dialog_change_ques_reward_plan layout under a
 * LinearLayout root. The inflate methods and direct calls all go through bind. bind finds
 * btn_cancel_plan, btn_change_plan and btn_close in order and builds the binding only if all three
 * are present. Otherwise it throws, naming the first id it could not find.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.wen.R;

public final class DialogChangeQuesRewardPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelPlanText;

  @NonNull
  public final TextView changePlanText;

  @NonNull
  public final TextView closeText;

  /**
   * Invoked solely by bind once all three TextViews have been found, so no field is null.
   */
  private DialogChangeQuesRewardPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelPlanText, @NonNull TextView changePlanText,
      @NonNull TextView closeText) {
    this.rootView = rootView;
    this.cancelPlanText = cancelPlanText;
    this.changePlanText = changePlanText;
    this.closeText = closeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached for the caller to place.
   */
  @NonNull
  public static DialogChangeQuesRewardPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches the root; a parent only provides layout params, and addView
   * attaches it when attachToParent is true. That requires a non-null parent.
   */
  @NonNull
  public static DialogChangeQuesRewardPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_ques_reward_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup so a failed lookup leaves that id for the error. The views
   * are declared as TextView, so each must be a TextView in the layout or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public static DialogChangeQuesRewardPlanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if its view is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel_plan;
      TextView cancelPlanText = ViewBindings.findChildViewById(rootView, id);
      if (cancelPlanText == null) {
        break missingId;
      }

      id = R.id.btn_change_plan;
      TextView changePlanText = ViewBindings.findChildViewById(rootView, id);
      if (changePlanText == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      return new DialogChangeQuesRewardPlanBinding((LinearLayout) rootView, cancelPlanText,
          changePlanText, closeText);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
