/*
 * Inflates or binds the act_back_pwd_verify layout and holds final references to its root and
 * twelve children. Most children come in email and phone pairs: next buttons,
 * VerificationCodeEditText inputs, lly_ver_type containers, ver texts and resend texts. There are
 * also a back icon and a voice-code text. The inflate overloads build the tree and send it to
 * bind, which requires all twelve ids in sequence and throws at the first one absent, so a holder
 * either has every reference or is never created. The fields are final and non-null, so they point
 * at the same views for the life of the holder.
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
import com.zenlavex.common.widget.vcedittext.VerificationCodeEditText;

public final class ActBackPwdVerifyBinding implements ViewBinding {
  /**
   * Top-level view given back by getRoot; every public field below is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnEmailNext;

  @NonNull
  public final AppCompatButton btnPhoneNext;

  /**
   * Custom verification-code input; its type is enforced when bind assigns the lookup result.
   */
  @NonNull
  public final VerificationCodeEditText etEmailVerCode;

  @NonNull
  public final VerificationCodeEditText etPhoneVerCode;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final LinearLayout llyVerTypeEmail;

  @NonNull
  public final LinearLayout llyVerTypePhone;

  @NonNull
  public final TextView tvVerEmail;

  @NonNull
  public final TextView tvVerEmailResend;

  @NonNull
  public final TextView tvVerPhone;

  @NonNull
  public final TextView tvVerPhoneResend;

  @NonNull
  public final TextView tvVoiceCode;

  /**
   * Private, so the twelve children and the root can only arrive through bind's checked path.
   */
  private ActBackPwdVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnEmailNext, @NonNull AppCompatButton btnPhoneNext,
      @NonNull VerificationCodeEditText etEmailVerCode,
      @NonNull VerificationCodeEditText etPhoneVerCode, @NonNull IconTextView itvBack,
      @NonNull LinearLayout llyVerTypeEmail, @NonNull LinearLayout llyVerTypePhone,
      @NonNull TextView tvVerEmail, @NonNull TextView tvVerEmailResend,
      @NonNull TextView tvVerPhone, @NonNull TextView tvVerPhoneResend,
      @NonNull TextView tvVoiceCode) {
    this.rootView = rootView;
    this.btnEmailNext = btnEmailNext;
    this.btnPhoneNext = btnPhoneNext;
    this.etEmailVerCode = etEmailVerCode;
    this.etPhoneVerCode = etPhoneVerCode;
    this.itvBack = itvBack;
    this.llyVerTypeEmail = llyVerTypeEmail;
    this.llyVerTypePhone = llyVerTypePhone;
    this.tvVerEmail = tvVerEmail;
    this.tvVerEmailResend = tvVerEmailResend;
    this.tvVerPhone = tvVerPhone;
    this.tvVerPhoneResend = tvVerPhoneResend;
    this.tvVoiceCode = tvVoiceCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no container is given, so the root is not attached and gets no
   * parent-derived layout params.
   */
  @NonNull
  public static ActBackPwdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBackPwdVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to size the root's layout params; attachToRoot stays false, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.act_back_pwd_verify, parent, false);
    // A true attachToParent assumes parent is non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws after the root has already
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static ActBackPwdVerifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes its id before searching, so a break carries the failed id out; e.g. if the
    // first seven lookups succeed and tv_ver_email is absent, id is R.id.tv_ver_email and the
    // later five are never searched.
    missingId: {
      id = R.id.btn_email_next;
      AppCompatButton btnEmailNext = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailNext == null) {
        break missingId;
      }

      id = R.id.btn_phone_next;
      AppCompatButton btnPhoneNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneNext == null) {
        break missingId;
      }

      id = R.id.et_email_ver_code;
      // findChildViewById returns a generic type inferred from this variable, so a view with this
      // id but of another class throws ClassCastException at the assignment instead of returning
      // null.
      VerificationCodeEditText etEmailVerCode = ViewBindings.findChildViewById(rootView, id);
      if (etEmailVerCode == null) {
        break missingId;
      }

      id = R.id.et_phone_ver_code;
      VerificationCodeEditText etPhoneVerCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneVerCode == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.lly_ver_type_email;
      LinearLayout llyVerTypeEmail = ViewBindings.findChildViewById(rootView, id);
      if (llyVerTypeEmail == null) {
        break missingId;
      }

      id = R.id.lly_ver_type_phone;
      LinearLayout llyVerTypePhone = ViewBindings.findChildViewById(rootView, id);
      if (llyVerTypePhone == null) {
        break missingId;
      }

      id = R.id.tv_ver_email;
      TextView tvVerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerEmail == null) {
        break missingId;
      }

      id = R.id.tv_ver_email_resend;
      TextView tvVerEmailResend = ViewBindings.findChildViewById(rootView, id);
      if (tvVerEmailResend == null) {
        break missingId;
      }

      id = R.id.tv_ver_phone;
      TextView tvVerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVerPhone == null) {
        break missingId;
      }

      id = R.id.tv_ver_phone_resend;
      TextView tvVerPhoneResend = ViewBindings.findChildViewById(rootView, id);
      if (tvVerPhoneResend == null) {
        break missingId;
      }

      id = R.id.tv_voice_code;
      TextView tvVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCode == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new ActBackPwdVerifyBinding((LinearLayout) rootView, btnEmailNext, btnPhoneNext,
          etEmailVerCode, etPhoneVerCode, itvBack, llyVerTypeEmail, llyVerTypePhone, tvVerEmail,
          tvVerEmailResend, tvVerPhone, tvVerPhoneResend, tvVoiceCode);
    }
    // Turns the int id into a package:id/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
