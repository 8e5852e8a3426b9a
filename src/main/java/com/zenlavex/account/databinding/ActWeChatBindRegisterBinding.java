/*
 * Binds one account layout, whose root is a LinearLayout, to typed references for its eight child
 * views. Both inflate overloads end in bind, and bind can also be called directly on a view that
 * is already inflated. bind looks the views up by id in a fixed order and builds an instance only
 * when every one is found. If a view is absent, it throws with the resource name of the first id
 * that failed. All fields are final, so the references never change after construction.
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

public final class ActWeChatBindRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBindRegisterPhone;

  @NonNull
  public final AccountInputLayout inputSetPassword;

  @NonNull
  public final AccountInputLayout inputVer;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvEye;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvVerPhoneResend;

  @NonNull
  public final TextView tvVoiceCode;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ActWeChatBindRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBindRegisterPhone, @NonNull AccountInputLayout inputSetPassword,
      @NonNull AccountInputLayout inputVer, @NonNull IconTextView itvBack,
      @NonNull IconTextView itvEye, @NonNull TextView tvBindPhone,
      @NonNull TextView tvVerPhoneResend, @NonNull TextView tvVoiceCode) {
    this.rootView = rootView;
    this.btnBindRegisterPhone = btnBindRegisterPhone;
    this.inputSetPassword = inputSetPassword;
    this.inputVer = inputVer;
    this.itvBack = itvBack;
    this.itvEye = itvEye;
    this.tvBindPhone = tvBindPhone;
    this.tvVerPhoneResend = tvVerPhoneResend;
    this.tvVoiceCode = tvVoiceCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWeChatBindRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back standalone, and the caller must
    // place getRoot() into the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWeChatBindRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only supplies layout parameters for
    // the root, and attaching is done separately below. Passing attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.act_we_chat_bind_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWeChatBindRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path with id still holding the
    // failing id. For example, if input_ver is absent, the first two lookups pass, id is
    // R.id.input_ver, and the exception names that resource.
    missingId: {
      id = R.id.btn_bind_register_phone;
      AppCompatButton btnBindRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnBindRegisterPhone == null) {
        break missingId;
      }

      id = R.id.input_set_password;
      AccountInputLayout inputSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputSetPassword == null) {
        break missingId;
      }

      id = R.id.input_ver;
      AccountInputLayout inputVer = ViewBindings.findChildViewById(rootView, id);
      if (inputVer == null) {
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

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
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

      // Reached only after all eight lookups succeed. The cast fails with ClassCastException if
      // the bound root is not a LinearLayout.
      return new ActWeChatBindRegisterBinding((LinearLayout) rootView, btnBindRegisterPhone,
          inputSetPassword, inputVer, itvBack, itvEye, tvBindPhone, tvVerPhoneResend, tvVoiceCode);
    }
    // Turns the numeric id into its full resource name for the message. Only the first missing
    // view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
