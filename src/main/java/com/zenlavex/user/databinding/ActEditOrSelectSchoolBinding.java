/*
 * Binds the school edit-or-select screen with the same view set and flow as the company binding
 * above. It uses R.layout.act_edit_or_select_school and the input_school and rcy_school ids. bind
 * looks up six children, constructs the instance once all are present, and otherwise throws a
 * NullPointerException naming the first id that was missing.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.AccountInputLayout;
import com.zenlavex.user.R;

public final class ActEditOrSelectSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AccountInputLayout schoolInput;

  @NonNull
  public final RecyclerView schoolList;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView inputLengthTipsText;

  @NonNull
  public final IconTextView titleBackIcon;

  /**
   * Private, so only bind can create an instance, after all lookups pass.
   */
  private ActEditOrSelectSchoolBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout toolbarLayout, @NonNull AccountInputLayout schoolInput,
      @NonNull RecyclerView schoolList, @NonNull TextView confirmText,
      @NonNull TextView inputLengthTipsText, @NonNull IconTextView titleBackIcon) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.schoolInput = schoolInput;
    this.schoolList = schoolList;
    this.confirmText = confirmText;
    this.inputLengthTipsText = inputLengthTipsText;
    this.titleBackIcon = titleBackIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditOrSelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditOrSelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off in this call so that the returned view is the layout root rather
    // than parent.
    View root = inflater.inflate(R.layout.act_edit_or_select_school, parent, false);
    // Needs a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditOrSelectSchoolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // First lookup; later ones are skipped once any id misses, so a missing cly_toolbar is
      // reported even if rcy_school is also gone.
      id = R.id.cly_toolbar;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.input_school;
      AccountInputLayout schoolInput = ViewBindings.findChildViewById(rootView, id);
      if (schoolInput == null) {
        break missingId;
      }

      id = R.id.itv_title_back;
      IconTextView titleBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIcon == null) {
        break missingId;
      }

      id = R.id.rcy_school;
      RecyclerView schoolList = ViewBindings.findChildViewById(rootView, id);
      if (schoolList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_input_length_tips;
      TextView inputLengthTipsText = ViewBindings.findChildViewById(rootView, id);
      if (inputLengthTipsText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for another root type.
      // Arguments are passed positionally, so the two TextViews must keep their constructor order.
      return new ActEditOrSelectSchoolBinding((LinearLayout) rootView, toolbarLayout, schoolInput,
          schoolList, confirmText, inputLengthTipsText, titleBackIcon);
    }
    // Turns the failing id into its resource name, such as one ending in id/rcy_school, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
