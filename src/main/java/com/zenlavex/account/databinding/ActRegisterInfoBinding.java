/*
 * Holds typed references to the registration details screen's views: nickname and password inputs,
 * a register button, back and eye icons, a password container, and question, agreement and policy
 * texts. inflate loads the layout and passes its root to bind. bind resolves the nine child views
 * in order and calls the private constructor only once all are non-null. The fields are final, so
 * a holder keeps pointing at the same views for its lifetime.
 */
package com.zenlavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.account.R;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.AccountInputLayout;

public final class ActRegisterInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AccountInputLayout inputNickName;

  @NonNull
  public final AccountInputLayout inputPassword;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvEye;

  /**
   * Typed as LinearLayout. The element with this id must be one, or the typed lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvQuestionTips;

  @NonNull
  public final TextView tvServiceAgreement;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActRegisterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRegister, @NonNull AccountInputLayout inputNickName,
      @NonNull AccountInputLayout inputPassword, @NonNull IconTextView itvBack,
      @NonNull IconTextView itvEye, @NonNull LinearLayout llPwd, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvQuestionTips, @NonNull TextView tvServiceAgreement) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.inputNickName = inputNickName;
    this.inputPassword = inputPassword;
    this.itvBack = itvBack;
    this.itvEye = itvEye;
    this.llPwd = llPwd;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvQuestionTips = tvQuestionTips;
    this.tvServiceAgreement = tvServiceAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout passed to bind, which is not among the nine looked-up
    // children.
    return rootView;
  }

  @NonNull
  public static ActRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. addView attaches it
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_register_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegisterInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so the value left after a break identifies the failed
    // view. Views after the first missing one are not examined.
    missingId: {
      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.input_nick_name;
      AccountInputLayout inputNickName = ViewBindings.findChildViewById(rootView, id);
      if (inputNickName == null) {
        break missingId;
      }

      id = R.id.input_password;
      AccountInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_eye;
      IconTextView itvEye = ViewBindings.findChildViewById(rootView, id);
      if (itvEye == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_question_tips;
      TextView tvQuestionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTips == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActRegisterInfoBinding((LinearLayout) rootView, btnRegister, inputNickName,
          inputPassword, itvBack, itvEye, llPwd, tvPrivacyPolicy, tvQuestionTips,
          tvServiceAgreement);
    }
    // For example, a layout lacking ll_pwd but containing every earlier view reports ll_pwd by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
