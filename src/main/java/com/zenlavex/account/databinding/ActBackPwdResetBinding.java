/*
 * Inflates or binds the act_back_pwd_reset layout and holds typed, final references to its root
 * and six children: a reset button, a new-password input, back and eye icons, a nested
 * LinearLayout and a go-to-login text. The inflate overloads build the view tree and pass it to
 * bind. bind checks the six ids one by one and either returns a holder or stops at the first
 * missing one and throws with its resource name. The order of checks only decides which id is
 * reported when several are absent.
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

public final class ActBackPwdResetBinding implements ViewBinding {
  /**
   * Returned by getRoot; all other fields are descendants of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnResetPassword;

  @NonNull
  public final AccountInputLayout inputNewPassword;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvEye;

  /**
   * A LinearLayout found by id beneath the root, so it is a different object from rootView.
   */
  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final TextView tvGoLogin;

  /**
   * Reached only through bind, so every reference stored here was confirmed non-null first.
   */
  private ActBackPwdResetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnResetPassword, @NonNull AccountInputLayout inputNewPassword,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvEye, @NonNull LinearLayout llPwd,
      @NonNull TextView tvGoLogin) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.inputNewPassword = inputNewPassword;
    this.itvBack = itvBack;
    this.itvEye = itvEye;
    this.llPwd = llPwd;
    this.tvGoLogin = tvGoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: there is no container, so the root's layout params come only from its own
   * XML.
   */
  @NonNull
  public static ActBackPwdResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBackPwdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attachToRoot is false
    // because attaching is handled just below.
    View root = inflater.inflate(R.layout.act_back_pwd_reset, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws a NullPointerException if a child is missing; by then, when attachToParent was
    // true, the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActBackPwdResetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in field order and the first failure wins; e.g. if both itv_eye and tv_go_login
    // are missing, the break happens at itv_eye, so only R.id.itv_eye is reported.
    missingId: {
      id = R.id.btn_reset_password;
      AppCompatButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.input_new_password;
      AccountInputLayout inputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPassword == null) {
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

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActBackPwdResetBinding((LinearLayout) rootView, btnResetPassword,
          inputNewPassword, itvBack, itvEye, llPwd, tvGoLogin);
    }
    // The local missingId string and the block label share a name without conflict, since Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
