/*
 * Holds typed references to the overseas registration form's views: email, English-name and
 * nickname inputs, a commit button, a back icon and a go-to-login link. inflate loads the layout
 * and hands its root to bind. bind looks up each view by id in a fixed order and constructs the
 * holder only after every lookup succeeds, so an instance never holds a null field.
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

public final class ActOverseaRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final AccountInputLayout inputEmail;

  @NonNull
  public final AccountInputLayout inputEnglishName;

  @NonNull
  public final AccountInputLayout inputNickName;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final TextView tvGoLogin;

  private ActOverseaRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull AccountInputLayout inputEmail,
      @NonNull AccountInputLayout inputEnglishName, @NonNull AccountInputLayout inputNickName,
      @NonNull IconTextView itvBack, @NonNull TextView tvGoLogin) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.inputEmail = inputEmail;
    this.inputEnglishName = inputEnglishName;
    this.inputNickName = inputNickName;
    this.itvBack = itvBack;
    this.tvGoLogin = tvGoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOverseaRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOverseaRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_oversea_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOverseaRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id whose lookup returned
    // null. Later views are never checked, so with two missing views only the earlier one appears
    // in the message.
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.input_email;
      AccountInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_english_name;
      AccountInputLayout inputEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (inputEnglishName == null) {
        break missingId;
      }

      id = R.id.input_nick_name;
      AccountInputLayout inputNickName = ViewBindings.findChildViewById(rootView, id);
      if (inputNickName == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout fails with
      // ClassCastException even when every child was found.
      return new ActOverseaRegisterBinding((LinearLayout) rootView, btnCommit, inputEmail,
          inputEnglishName, inputNickName, itvBack, tvGoLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, not the raw
    // integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
