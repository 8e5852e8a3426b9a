/*
 * Binds a verification account layout, rooted in a LinearLayout, to final references for twelve
 * child views. The views come in parallel email and phone sets: a container, a button, a
 * VerificationCodeEditText, a text view and a resend text view for each. There is also a back icon
 * and a voice-code text view. Both inflate overloads lead to bind, which can also be called on an
 * existing view. bind checks all twelve ids in a fixed order and throws, naming the first missing
 * id, unless every view is present.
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

public final class ActWeChatVerBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBindEmail;

  @NonNull
  public final AppCompatButton btnBindPhone;

  @NonNull
  public final VerificationCodeEditText etEmailVerCode;

  @NonNull
  public final VerificationCodeEditText etPhoneVerCode;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final LinearLayout llyEmailBind;

  @NonNull
  public final LinearLayout llyPhoneBind;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVerEmailResend;

  @NonNull
  public final TextView tvVerPhoneResend;

  @NonNull
  public final TextView tvVoiceCode;

  /**
   * Private, so every instance comes from bind with all twelve views already confirmed non-null.
   */
  private ActWeChatVerBindBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBindEmail, @NonNull AppCompatButton btnBindPhone,
      @NonNull VerificationCodeEditText etEmailVerCode,
      @NonNull VerificationCodeEditText etPhoneVerCode, @NonNull IconTextView itvBack,
      @NonNull LinearLayout llyEmailBind, @NonNull LinearLayout llyPhoneBind,
      @NonNull TextView tvEmail, @NonNull TextView tvPhone, @NonNull TextView tvVerEmailResend,
      @NonNull TextView tvVerPhoneResend, @NonNull TextView tvVoiceCode) {
    this.rootView = rootView;
    this.btnBindEmail = btnBindEmail;
    this.btnBindPhone = btnBindPhone;
    this.etEmailVerCode = etEmailVerCode;
    this.etPhoneVerCode = etPhoneVerCode;
    this.itvBack = itvBack;
    this.llyEmailBind = llyEmailBind;
    this.llyPhoneBind = llyPhoneBind;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvVerEmailResend = tvVerEmailResend;
    this.tvVerPhoneResend = tvVerPhoneResend;
    this.tvVoiceCode = tvVoiceCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWeChatVerBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and disables attaching, leaving the caller to add getRoot() to a container
    // or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWeChatVerBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A supplied parent only determines the root's
    // layout parameters, and attaching is done explicitly afterwards. Asking to attach with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_we_chat_ver_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWeChatVerBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup first stores its id, so an early break leaves id pointing at the view that was
    // not found. With twelve sequential checks, a missing tv_email means seven lookups passed
    // (btn_bind_email through lly_phone_bind), and the error names tv_email. Reordering these
    // steps changes which id is reported when several are missing.
    missingId: {
      id = R.id.btn_bind_email;
      AppCompatButton btnBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnBindEmail == null) {
        break missingId;
      }

      id = R.id.btn_bind_phone;
      AppCompatButton btnBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnBindPhone == null) {
        break missingId;
      }

      id = R.id.et_email_ver_code;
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

      id = R.id.lly_email_bind;
      LinearLayout llyEmailBind = ViewBindings.findChildViewById(rootView, id);
      if (llyEmailBind == null) {
        break missingId;
      }

      id = R.id.lly_phone_bind;
      LinearLayout llyPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (llyPhoneBind == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_ver_email_resend;
      TextView tvVerEmailResend = ViewBindings.findChildViewById(rootView, id);
      if (tvVerEmailResend == null) {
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

      // Reached only when all twelve lookups succeeded. The root is cast to LinearLayout, which
      // throws ClassCastException if the layout's top view has a different type.
      return new ActWeChatVerBindBinding((LinearLayout) rootView, btnBindEmail, btnBindPhone,
          etEmailVerCode, etPhoneVerCode, itvBack, llyEmailBind, llyPhoneBind, tvEmail, tvPhone,
          tvVerEmailResend, tvVerPhoneResend, tvVoiceCode);
    }
    // Looks up the full resource name for the failing id so the exception message identifies the
    // view. Later ids are never checked once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
