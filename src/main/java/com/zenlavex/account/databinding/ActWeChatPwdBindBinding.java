/*
 * Binds a password-entry account layout, rooted in a LinearLayout, to final references for its
 * seven child views. Both inflate overloads funnel into bind, which callers may also use on a view
 * inflated elsewhere. bind resolves the ids in a set order, constructs the binding only if all
 * seven exist, and otherwise throws NullPointerException naming the first missing one.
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

public final class ActWeChatPwdBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBindAccount;

  @NonNull
  public final AccountInputLayout inputPassword;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvEye;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final TextView tvBindEmail;

  @NonNull
  public final TextView tvForgetPassword;

  /**
   * Private: bind is the single path to an instance and passes only views it has confirmed are
   * non-null.
   */
  private ActWeChatPwdBindBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBindAccount, @NonNull AccountInputLayout inputPassword,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvEye, @NonNull LinearLayout llPwd,
      @NonNull TextView tvBindEmail, @NonNull TextView tvForgetPassword) {
    this.rootView = rootView;
    this.btnBindAccount = btnBindAccount;
    this.inputPassword = inputPassword;
    this.itvBack = itvBack;
    this.itvEye = itvEye;
    this.llPwd = llPwd;
    this.tvBindEmail = tvBindEmail;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWeChatPwdBindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWeChatPwdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent is only used to build the root's layout parameters, and the
    // optional attach happens in the next step, which throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.act_we_chat_pwd_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWeChatPwdBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup exits this block with id left on the failing view. For instance, a
    // missing ll_pwd means four lookups pass first, and the message then names ll_pwd.
    missingId: {
      id = R.id.btn_bind_account;
      AppCompatButton btnBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnBindAccount == null) {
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

      id = R.id.tv_bind_email;
      TextView tvBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvBindEmail == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      // All seven views were found by this point. The root must be a LinearLayout for this cast to
      // succeed.
      return new ActWeChatPwdBindBinding((LinearLayout) rootView, btnBindAccount, inputPassword,
          itvBack, itvEye, llPwd, tvBindEmail, tvForgetPassword);
    }
    // Resolves the id to a readable resource name. When more than one view is missing, only the
    // earliest in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
