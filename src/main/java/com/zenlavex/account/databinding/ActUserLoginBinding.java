/*
 * Binds the views of the act_user_login layout, whose root is a ConstraintLayout, to typed public
 * fields. The inflate overloads inflate the layout and pass the root to bind, and bind can also
 * take a root inflated elsewhere. bind resolves twenty-three required children in a fixed order
 * inside a labelled block and builds the binding only if every one is found. The first id that
 * returns no view is named in a NullPointerException, and later ids are not checked.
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

public final class ActUserLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which declares the narrower ConstraintLayout return
   * type instead of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton loginButton;

  /**
   * A nested ConstraintLayout found by its own id, a separate view from the root even though both
   * share a type.
   */
  @NonNull
  public final ConstraintLayout otherOptionsLayout;

  @NonNull
  public final AccountInputLayout accountInput;

  /**
   * The password input and the SMS input are both required by bind, so the layout must contain
   * each of them for binding to succeed.
   */
  @NonNull
  public final AccountInputLayout passwordInput;

  @NonNull
  public final AccountInputLayout smsInput;

  @NonNull
  public final IconTextView backIcon;

  @NonNull
  public final IconTextView choiceIcon;

  @NonNull
  public final IconTextView eyeIcon;

  @NonNull
  public final IconTextView phoneLoginIcon;

  @NonNull
  public final IconTextView weChatLoginIcon;

  @NonNull
  public final LinearLayout pwdLayout;

  @NonNull
  public final LinearLayout verCodeLayout;

  /**
   * Bound to the view with id lly_confirm_agreement_policy; the field name and the id differ, so
   * search by the id when tracing it in the layout.
   */
  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final TextView getSmsText;

  @NonNull
  public final TextView goRegisterText;

  @NonNull
  public final TextView loginPhoneHintText;

  @NonNull
  public final TextView loginTitleText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView pwdTypeText;

  @NonNull
  public final TextView questionTipsText;

  @NonNull
  public final TextView serviceAgreementText;

  @NonNull
  public final TextView voiceCodeText;

  /**
   * Private and called only from bind after all twenty-three lookups succeed. The argument order
   * must match the call at the end of bind, because several neighbouring parameters share a type
   * and a swap would still compile.
   */
  private ActUserLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton loginButton, @NonNull ConstraintLayout otherOptionsLayout,
      @NonNull AccountInputLayout accountInput, @NonNull AccountInputLayout passwordInput,
      @NonNull AccountInputLayout smsInput, @NonNull IconTextView backIcon,
      @NonNull IconTextView choiceIcon, @NonNull IconTextView eyeIcon,
      @NonNull IconTextView phoneLoginIcon, @NonNull IconTextView weChatLoginIcon,
      @NonNull LinearLayout pwdLayout, @NonNull LinearLayout verCodeLayout,
      @NonNull LinearLayout agreementLayout, @NonNull TextView forgetPasswordText,
      @NonNull TextView getSmsText, @NonNull TextView goRegisterText,
      @NonNull TextView loginPhoneHintText, @NonNull TextView loginTitleText,
      @NonNull TextView privacyPolicyText, @NonNull TextView pwdTypeText,
      @NonNull TextView questionTipsText, @NonNull TextView serviceAgreementText,
      @NonNull TextView voiceCodeText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.otherOptionsLayout = otherOptionsLayout;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.smsInput = smsInput;
    this.backIcon = backIcon;
    this.choiceIcon = choiceIcon;
    this.eyeIcon = eyeIcon;
    this.phoneLoginIcon = phoneLoginIcon;
    this.weChatLoginIcon = weChatLoginIcon;
    this.pwdLayout = pwdLayout;
    this.verCodeLayout = verCodeLayout;
    this.agreementLayout = agreementLayout;
    this.forgetPasswordText = forgetPasswordText;
    this.getSmsText = getSmsText;
    this.goRegisterText = goRegisterText;
    this.loginPhoneHintText = loginPhoneHintText;
    this.loginTitleText = loginTitleText;
    this.privacyPolicyText = privacyPolicyText;
    this.pwdTypeText = pwdTypeText;
    this.questionTipsText = questionTipsText;
    this.serviceAgreementText = serviceAgreementText;
    this.voiceCodeText = voiceCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no LayoutParams are built for the root, so its layout_
    // attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, which bind must
    // receive. Attaching with true would make it return the parent instead.
    View root = inflater.inflate(R.layout.act_user_login, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the final constructor call throws
   * ClassCastException after all lookups have already run.
   */
  @NonNull
  public static ActUserLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed null check breaks to the code after this block, where id still holds the view
    // being looked up. For example, if input_sms is missing, btn_login through input_password are
    // found, id becomes R.id.input_sms, and the message names input_sms.
    missingId: {
      // The lookups run in the order listed here, which decides which missing view is reported
      // when several are absent.
      id = R.id.btn_login;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.cly_other_options;
      ConstraintLayout otherOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsLayout == null) {
        break missingId;
      }

      id = R.id.input_login_account;
      AccountInputLayout accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.input_password;
      AccountInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.input_sms;
      AccountInputLayout smsInput = ViewBindings.findChildViewById(rootView, id);
      if (smsInput == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.itv_choice;
      IconTextView choiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (choiceIcon == null) {
        break missingId;
      }

      id = R.id.itv_eye;
      IconTextView eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.itv_phone_login;
      IconTextView phoneLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginIcon == null) {
        break missingId;
      }

      id = R.id.itv_we_chat_login;
      IconTextView weChatLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (weChatLoginIcon == null) {
        break missingId;
      }

      // pwdLayout and verCodeLayout are separate containers, and bind requires both.
      id = R.id.ll_pwd;
      LinearLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.ll_ver_code;
      LinearLayout verCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verCodeLayout == null) {
        break missingId;
      }

      id = R.id.lly_confirm_agreement_policy;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.tv_get_sms;
      TextView getSmsText = ViewBindings.findChildViewById(rootView, id);
      if (getSmsText == null) {
        break missingId;
      }

      id = R.id.tv_go_register;
      TextView goRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (goRegisterText == null) {
        break missingId;
      }

      id = R.id.tv_login_phone_hint;
      TextView loginPhoneHintText = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneHintText == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView loginTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleText == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.tv_pwd_type;
      TextView pwdTypeText = ViewBindings.findChildViewById(rootView, id);
      if (pwdTypeText == null) {
        break missingId;
      }

      id = R.id.tv_question_tips;
      TextView questionTipsText = ViewBindings.findChildViewById(rootView, id);
      if (questionTipsText == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView serviceAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreementText == null) {
        break missingId;
      }

      id = R.id.tv_voice_code;
      TextView voiceCodeText = ViewBindings.findChildViewById(rootView, id);
      if (voiceCodeText == null) {
        break missingId;
      }

      // Reached only after the last lookup succeeds, so every argument is a non-null view and the
      // cast root becomes rootView.
      return new ActUserLoginBinding((ConstraintLayout) rootView, loginButton, otherOptionsLayout,
          accountInput, passwordInput, smsInput, backIcon, choiceIcon, eyeIcon, phoneLoginIcon,
          weChatLoginIcon, pwdLayout, verCodeLayout, agreementLayout, forgetPasswordText,
          getSmsText, goRegisterText, loginPhoneHintText, loginTitleText, privacyPolicyText,
          pwdTypeText, questionTipsText, serviceAgreementText, voiceCodeText);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the layout id
    // and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops binding with an exception, and no partially filled object escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
