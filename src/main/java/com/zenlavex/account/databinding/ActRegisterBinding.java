/*
 * Holds typed references to the registration screen's views: phone and SMS-code inputs, a next
 * button, SMS and voice code links, agreement and policy texts, and two LinearLayout containers.
 * Unlike the other holders here, its root is a ConstraintLayout, so getRoot and the cast in bind
 * use that type. inflate loads the layout and passes the root to bind. bind checks thirteen child
 * views one by one and constructs the holder only when all are present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.account.R;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.AccountInputLayout;

public final class ActRegisterBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the layout's root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRegisterNext;

  @NonNull
  public final AccountInputLayout inputRegisterPhone;

  @NonNull
  public final AccountInputLayout inputSms;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvChoice;

  /**
   * A container, not a text view. Its declared type must match the layout element, or the typed
   * lookup in bind fails.
   */
  @NonNull
  public final LinearLayout llVerCode;

  @NonNull
  public final LinearLayout llyConfirmAgreementPolicy;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvOverseaRegister;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvVoiceCode;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRegisterNext, @NonNull AccountInputLayout inputRegisterPhone,
      @NonNull AccountInputLayout inputSms, @NonNull IconTextView itvBack,
      @NonNull IconTextView itvChoice, @NonNull LinearLayout llVerCode,
      @NonNull LinearLayout llyConfirmAgreementPolicy, @NonNull TextView tvGetSms,
      @NonNull TextView tvGoLogin, @NonNull TextView tvOverseaRegister,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvServiceAgreement,
      @NonNull TextView tvVoiceCode) {
    this.rootView = rootView;
    this.btnRegisterNext = btnRegisterNext;
    this.inputRegisterPhone = inputRegisterPhone;
    this.inputSms = inputSms;
    this.itvBack = itvBack;
    this.itvChoice = itvChoice;
    this.llVerCode = llVerCode;
    this.llyConfirmAgreementPolicy = llyConfirmAgreementPolicy;
    this.tvGetSms = tvGetSms;
    this.tvGoLogin = tvGoLogin;
    this.tvOverseaRegister = tvOverseaRegister;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvVoiceCode = tvVoiceCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so callers can pass it to
    // setContentView or add it to a parent.
    return rootView;
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true. The parent supplies layout params,
    // and addView attaches afterwards. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // findChildViewById is generic, so each assignment below casts to the declared type. An id
    // that exists but belongs to a different view class throws ClassCastException instead of
    // breaking out. Lookups follow the field order, from btn_register_next through tv_voice_code.
    missingId: {
      id = R.id.btn_register_next;
      AppCompatButton btnRegisterNext = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterNext == null) {
        break missingId;
      }

      id = R.id.input_register_phone;
      AccountInputLayout inputRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputRegisterPhone == null) {
        break missingId;
      }

      id = R.id.input_sms;
      AccountInputLayout inputSms = ViewBindings.findChildViewById(rootView, id);
      if (inputSms == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_choice;
      IconTextView itvChoice = ViewBindings.findChildViewById(rootView, id);
      if (itvChoice == null) {
        break missingId;
      }

      id = R.id.ll_ver_code;
      LinearLayout llVerCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerCode == null) {
        break missingId;
      }

      id = R.id.lly_confirm_agreement_policy;
      LinearLayout llyConfirmAgreementPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llyConfirmAgreementPolicy == null) {
        break missingId;
      }

      id = R.id.tv_get_sms;
      TextView tvGetSms = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSms == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_oversea_register;
      TextView tvOverseaRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvOverseaRegister == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tv_voice_code;
      TextView tvVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCode == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The root cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ActRegisterBinding((ConstraintLayout) rootView, btnRegisterNext, inputRegisterPhone,
          inputSms, itvBack, itvChoice, llVerCode, llyConfirmAgreementPolicy, tvGetSms, tvGoLogin,
          tvOverseaRegister, tvPrivacyPolicy, tvServiceAgreement, tvVoiceCode);
    }
    // Example: if only tv_get_sms is absent, the eight earlier lookups succeed, the ninth breaks,
    // and the message names tv_get_sms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
