/*
 * Holds typed references to the change-password screen's views: two password inputs, a confirm
 * button, a back icon, two eye icons and a forgot-password link. Both inflate overloads load the
 * layout and pass its root to bind. bind resolves each required view by id and builds the holder
 * only when all are found. bind can also be called alone on a root inflated elsewhere.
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

public final class ActChangePwdBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. In this layout it is the same object as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AccountInputLayout inputNewPwd;

  @NonNull
  public final AccountInputLayout inputOldPwd;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvEye;

  @NonNull
  public final IconTextView itvEye2;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvForgetPassword;

  private ActChangePwdBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnConfirm,
      @NonNull AccountInputLayout inputNewPwd, @NonNull AccountInputLayout inputOldPwd,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvEye, @NonNull IconTextView itvEye2,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvForgetPassword) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputNewPwd = inputNewPwd;
    this.inputOldPwd = inputOldPwd;
    this.itvBack = itvBack;
    this.itvEye = itvEye;
    this.itvEye2 = itvEye2;
    this.rootLayout = rootLayout;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing the parent lets the parent supply layout
    // params, and addView does any attaching. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.act_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChangePwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_new_pwd;
      AccountInputLayout inputNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPwd == null) {
        break missingId;
      }

      id = R.id.input_old_pwd;
      AccountInputLayout inputOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputOldPwd == null) {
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

      id = R.id.itv_eye2;
      IconTextView itvEye2 = ViewBindings.findChildViewById(rootView, id);
      if (itvEye2 == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id cannot be found that
      // way. The root is cast instead, which throws ClassCastException if it is not a
      // LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      return new ActChangePwdBinding((LinearLayout) rootView, btnConfirm, inputNewPwd, inputOldPwd,
          itvBack, itvEye, itvEye2, rootLayout, tvForgetPassword);
    }
    // Converts the numeric id to its resource name, of the form package:id/tv_forget_password, so
    // the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
