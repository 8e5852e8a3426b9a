/*
 * Binds another account layout, this one rooted in a ConstraintLayout, to final references for its
 * eight child views. Callers either inflate through one of the two inflate overloads, which both
 * delegate to bind, or call bind on an existing view. bind checks each required id in a fixed
 * order, returns a populated instance only when all are present, and otherwise throws
 * NullPointerException naming the first id it could not find.
 */
package com.zenlavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.account.R;
import com.zenlavex.basic.widget.IconTextView;

public final class ActWeChatLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvChoice;

  @NonNull
  public final IconTextView itvClosePage;

  @NonNull
  public final LinearLayout llyAccountLogin;

  @NonNull
  public final LinearLayout llyPhoneLogin;

  @NonNull
  public final LinearLayout llyWeChatLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvQuestionTips;

  @NonNull
  public final TextView tvServiceAgreement;

  /**
   * Private, so instances exist only once bind has found every view.
   */
  private ActWeChatLoginBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView itvChoice,
      @NonNull IconTextView itvClosePage, @NonNull LinearLayout llyAccountLogin,
      @NonNull LinearLayout llyPhoneLogin, @NonNull LinearLayout llyWeChatLogin,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvQuestionTips,
      @NonNull TextView tvServiceAgreement) {
    this.rootView = rootView;
    this.itvChoice = itvChoice;
    this.itvClosePage = itvClosePage;
    this.llyAccountLogin = llyAccountLogin;
    this.llyPhoneLogin = llyPhoneLogin;
    this.llyWeChatLogin = llyWeChatLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvQuestionTips = tvQuestionTips;
    this.tvServiceAgreement = tvServiceAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWeChatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWeChatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when present, only shapes the root's layout
    // parameters, and attaching happens afterwards through addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.act_we_chat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWeChatLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so breaking out leaves id naming the view that
    // failed. If tv_privacy_policy were missing, the five earlier lookups would pass and the error
    // would report tv_privacy_policy.
    missingId: {
      id = R.id.itv_choice;
      IconTextView itvChoice = ViewBindings.findChildViewById(rootView, id);
      if (itvChoice == null) {
        break missingId;
      }

      id = R.id.itv_close_page;
      IconTextView itvClosePage = ViewBindings.findChildViewById(rootView, id);
      if (itvClosePage == null) {
        break missingId;
      }

      id = R.id.lly_account_login;
      LinearLayout llyAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (llyAccountLogin == null) {
        break missingId;
      }

      id = R.id.lly_phone_login;
      LinearLayout llyPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (llyPhoneLogin == null) {
        break missingId;
      }

      id = R.id.lly_we_chat_login;
      LinearLayout llyWeChatLogin = ViewBindings.findChildViewById(rootView, id);
      if (llyWeChatLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_question_tips;
      TextView tvQuestionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTips == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      // Runs only when none of the eight lookups returned null. Casting the root requires the
      // layout's top view to be a ConstraintLayout, or a ClassCastException is thrown.
      return new ActWeChatLoginBinding((ConstraintLayout) rootView, itvChoice, itvClosePage,
          llyAccountLogin, llyPhoneLogin, llyWeChatLogin, tvPrivacyPolicy, tvQuestionTips,
          tvServiceAgreement);
    }
    // Converts the stored numeric id to its resource name so the exception message is readable.
    // Views checked later are never reached, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
