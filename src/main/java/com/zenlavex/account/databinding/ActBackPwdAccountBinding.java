/*
 * Inflates or binds the act_back_pwd_account layout and keeps typed, final references to its
 * LinearLayout root and four children: a next button, an account input, a back icon and a
 * go-to-login text. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order and either builds the holder or throws a NullPointerException naming the first id it could
 * not find. Once built, the holder cannot be pointed at other views, because every field is final.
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

public final class ActBackPwdAccountBinding implements ViewBinding {
  /**
   * Root of the layout tree; getRoot hands out this view so the caller can place it, while the
   * public fields expose the children inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBackPwdNext;

  @NonNull
  public final AccountInputLayout inputBackAccount;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final TextView tvGoLogin;

  /**
   * Private, so instances come only from bind, which passes a view here only after it has checked
   * that the view is non-null.
   */
  private ActBackPwdAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBackPwdNext, @NonNull AccountInputLayout inputBackAccount,
      @NonNull IconTextView itvBack, @NonNull TextView tvGoLogin) {
    this.rootView = rootView;
    this.btnBackPwdNext = btnBackPwdNext;
    this.inputBackAccount = inputBackAccount;
    this.itvBack = itvBack;
    this.tvGoLogin = tvGoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static ActBackPwdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBackPwdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it; the addView below does the attaching instead.
    View root = inflater.inflate(R.layout.act_back_pwd_account, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActBackPwdAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it holding the failed lookup; e.g. with
    // btn_back_pwd_next and input_back_account present but itv_back absent, the flow breaks on the
    // third check and id is R.id.itv_back.
    missingId: {
      id = R.id.btn_back_pwd_next;
      AppCompatButton btnBackPwdNext = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPwdNext == null) {
        break missingId;
      }

      id = R.id.input_back_account;
      AccountInputLayout inputBackAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputBackAccount == null) {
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

      // Reached only when all four lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActBackPwdAccountBinding((LinearLayout) rootView, btnBackPwdNext,
          inputBackAccount, itvBack, tvGoLogin);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
