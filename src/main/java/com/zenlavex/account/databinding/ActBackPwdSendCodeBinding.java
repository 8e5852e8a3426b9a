/*
 * Inflates or binds the act_back_pwd_send_code layout and holds final references to its root and
 * nine children. The children come largely in email and phone pairs: two send buttons, two
 * lly_type containers, two change-type texts and two ver texts, plus a back icon. Callers get an
 * instance only from inflate or bind. Both inflate overloads hand the new tree to bind, which
 * requires every one of the nine ids to be present before it builds the holder. Views come back
 * already found, so callers read the public fields instead of searching the tree again.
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

public final class ActBackPwdSendCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the nine public fields are views found beneath this root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button of the pair has its own id and is checked on its own, so both must exist in the
   * layout.
   */
  @NonNull
  public final AppCompatButton btnSendEmailVerCode;

  @NonNull
  public final AppCompatButton btnSendPhoneVerCode;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final LinearLayout llyTypeEmail;

  @NonNull
  public final LinearLayout llyTypePhone;

  @NonNull
  public final TextView tvChangeTypeEmail;

  @NonNull
  public final TextView tvChangeTypePhone;

  @NonNull
  public final TextView tvVerEmail;

  @NonNull
  public final TextView tvVerPhone;

  /**
   * Private; bind is the only caller here, and it passes nine looked-up children plus the root
   * cast to LinearLayout.
   */
  private ActBackPwdSendCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSendEmailVerCode, @NonNull AppCompatButton btnSendPhoneVerCode,
      @NonNull IconTextView itvBack, @NonNull LinearLayout llyTypeEmail,
      @NonNull LinearLayout llyTypePhone, @NonNull TextView tvChangeTypeEmail,
      @NonNull TextView tvChangeTypePhone, @NonNull TextView tvVerEmail,
      @NonNull TextView tvVerPhone) {
    this.rootView = rootView;
    this.btnSendEmailVerCode = btnSendEmailVerCode;
    this.btnSendPhoneVerCode = btnSendPhoneVerCode;
    this.itvBack = itvBack;
    this.llyTypeEmail = llyTypeEmail;
    this.llyTypePhone = llyTypePhone;
    this.tvChangeTypeEmail = tvChangeTypeEmail;
    this.tvChangeTypePhone = tvChangeTypePhone;
    this.tvVerEmail = tvVerEmail;
    this.tvVerPhone = tvVerPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for detached inflation: parent is null, so nothing is attached and no parent layout
   * params are applied.
   */
  @NonNull
  public static ActBackPwdSendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBackPwdSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only shapes the root's layout params,
    // and attaching happens in the next step.
    View root = inflater.inflate(R.layout.act_back_pwd_send_code, parent, false);
    // A null parent with attachToParent true fails at the addView call, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures surface from bind after the optional attach, so the root may already be
    // inside parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActBackPwdSendCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the lookup that was just tried; e.g. if the first four views exist and
    // lly_type_phone does not, the fifth check breaks out and id is R.id.lly_type_phone.
    missingId: {
      id = R.id.btn_send_email_ver_code;
      AppCompatButton btnSendEmailVerCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmailVerCode == null) {
        break missingId;
      }

      id = R.id.btn_send_phone_ver_code;
      AppCompatButton btnSendPhoneVerCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPhoneVerCode == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so this container can sit at any depth in the
      // tree, not only as a direct child.
      id = R.id.lly_type_email;
      LinearLayout llyTypeEmail = ViewBindings.findChildViewById(rootView, id);
      if (llyTypeEmail == null) {
        break missingId;
      }

      id = R.id.lly_type_phone;
      LinearLayout llyTypePhone = ViewBindings.findChildViewById(rootView, id);
      if (llyTypePhone == null) {
        break missingId;
      }

      id = R.id.tv_change_type_email;
      TextView tvChangeTypeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTypeEmail == null) {
        break missingId;
      }

      id = R.id.tv_change_type_phone;
      TextView tvChangeTypePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTypePhone == null) {
        break missingId;
      }

      id = R.id.tv_ver_email;
      TextView tvVerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerEmail == null) {
        break missingId;
      }

      id = R.id.tv_ver_phone;
      TextView tvVerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVerPhone == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the root cast requires the layout's
      // top view to be a LinearLayout.
      return new ActBackPwdSendCodeBinding((LinearLayout) rootView, btnSendEmailVerCode,
          btnSendPhoneVerCode, itvBack, llyTypeEmail, llyTypePhone, tvChangeTypeEmail,
          tvChangeTypePhone, tvVerEmail, tvVerPhone);
    }
    // Runs only after a break; getResourceName turns the int id into a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
