/*
 * Binds the company edit-or-select screen: a root LinearLayout with a toolbar ConstraintLayout, a
 * back IconTextView, an AccountInputLayout, a RecyclerView of companies and two TextViews. The
 * inflate overloads inflate R.layout.act_edit_or_select_company and hand the root to bind. bind
 * builds the instance after all six lookups succeed, and otherwise throws a NullPointerException
 * naming the first missing id.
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

public final class ActEditOrSelectCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.cly_toolbar, the same id the school binding uses for its toolbar.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AccountInputLayout companyInput;

  @NonNull
  public final RecyclerView companyList;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView inputLengthTipsText;

  @NonNull
  public final IconTextView titleBackIcon;

  private ActEditOrSelectCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout toolbarLayout, @NonNull AccountInputLayout companyInput,
      @NonNull RecyclerView companyList, @NonNull TextView confirmText,
      @NonNull TextView inputLengthTipsText, @NonNull IconTextView titleBackIcon) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.companyInput = companyInput;
    this.companyList = companyList;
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
  public static ActEditOrSelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditOrSelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root only when attaching is off, and bind needs that root; parent
    // is passed for LayoutParams.
    View root = inflater.inflate(R.layout.act_edit_or_select_company, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditOrSelectCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides the reported id. For example, with input_company and rcy_company
      // both absent, the break happens at input_company.
      id = R.id.cly_toolbar;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.input_company;
      AccountInputLayout companyInput = ViewBindings.findChildViewById(rootView, id);
      if (companyInput == null) {
        break missingId;
      }

      id = R.id.itv_title_back;
      IconTextView titleBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIcon == null) {
        break missingId;
      }

      id = R.id.rcy_company;
      RecyclerView companyList = ViewBindings.findChildViewById(rootView, id);
      if (companyList == null) {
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

      // Only reached with all six children found. confirmText and inputLengthTipsText are both
      // TextView, so their order in this call must match the constructor's or the two views would
      // silently swap.
      return new ActEditOrSelectCompanyBinding((LinearLayout) rootView, toolbarLayout, companyInput,
          companyList, confirmText, inputLengthTipsText, titleBackIcon);
    }
    // Resolves the last id tried to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
