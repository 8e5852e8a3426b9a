/*
 * Binds the views of the act_we_chat_account layout to typed public fields. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves four required children by id in a
 * fixed order inside a labelled block. It builds the binding only when all four are found and
 * otherwise throws a NullPointerException naming the first missing id. The root must be a
 * LinearLayout, since bind casts it for rootView.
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

public final class ActWeChatAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bindNextButton;

  @NonNull
  public final AccountInputLayout haveAccountInput;

  @NonNull
  public final IconTextView backIcon;

  @NonNull
  public final TextView loginPhoneHintText;

  /**
   * Private and used only by bind after every lookup has succeeded, which keeps all four fields
   * non-null.
   */
  private ActWeChatAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bindNextButton, @NonNull AccountInputLayout haveAccountInput,
      @NonNull IconTextView backIcon, @NonNull TextView loginPhoneHintText) {
    this.rootView = rootView;
    this.bindNextButton = bindNextButton;
    this.haveAccountInput = haveAccountInput;
    this.backIcon = backIcon;
    this.loginPhoneHintText = loginPhoneHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWeChatAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWeChatAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root needed by bind. The parent
    // only supplies LayoutParams, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_we_chat_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWeChatAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out with id still holding that view's id. For example, if
    // input_have_account is missing, btn_we_chat_bind_next is found first and the message names
    // input_have_account.
    missingId: {
      id = R.id.btn_we_chat_bind_next;
      AppCompatButton bindNextButton = ViewBindings.findChildViewById(rootView, id);
      if (bindNextButton == null) {
        break missingId;
      }

      id = R.id.input_have_account;
      AccountInputLayout haveAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (haveAccountInput == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tv_login_phone_hint;
      TextView loginPhoneHintText = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneHintText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a LinearLayout, even after all
      // four lookups succeed.
      return new ActWeChatAccountBinding((LinearLayout) rootView, bindNextButton, haveAccountInput,
          backIcon, loginPhoneHintText);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
