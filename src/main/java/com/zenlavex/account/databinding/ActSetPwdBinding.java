/*
 * Binds the views of the act_set_pwd layout to typed public fields. Either inflate overload builds
 * the layout and hands its root to bind. bind looks up six required children in a fixed order
 * inside a labelled block and, on the first id it cannot find, throws a NullPointerException
 * naming it. The root must be a LinearLayout, since bind casts it when building the binding.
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

public final class ActSetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AccountInputLayout passwordInput;

  @NonNull
  public final IconTextView backIcon;

  @NonNull
  public final IconTextView eyeIcon;

  @NonNull
  public final LinearLayout pwdLayout;

  @NonNull
  public final TextView skipText;

  /**
   * Private and reached only from bind once all six views are found, so no field is ever null.
   */
  private ActSetPwdBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton saveButton,
      @NonNull AccountInputLayout passwordInput, @NonNull IconTextView backIcon,
      @NonNull IconTextView eyeIcon, @NonNull LinearLayout pwdLayout, @NonNull TextView skipText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.passwordInput = passwordInput;
    this.backIcon = backIcon;
    this.eyeIcon = eyeIcon;
    this.pwdLayout = pwdLayout;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, the ancestor of all six bound views.
    return rootView;
  }

  @NonNull
  public static ActSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, while
    // the parent only supplies LayoutParams. addView below therefore needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSetPwdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found.
    // For example, if btn_save is missing, nothing else is looked up and the message names
    // btn_save.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.input_password;
      AccountInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.itv_eye;
      IconTextView eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a LinearLayout, before any
      // binding is built.
      return new ActSetPwdBinding((LinearLayout) rootView, saveButton, passwordInput, backIcon,
          eyeIcon, pwdLayout, skipText);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
