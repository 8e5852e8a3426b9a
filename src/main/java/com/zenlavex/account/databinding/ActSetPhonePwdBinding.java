/*
 * Binds the views of the act_set_phone_pwd layout to typed public fields, so callers do not have
 * to look them up themselves. Either inflate overload builds the layout through a LayoutInflater
 * and passes its root to bind. A caller can also pass an already inflated root straight to bind.
 * bind resolves each required child by id in a fixed order inside a labelled block and builds the
 * binding only when every lookup succeeds. The first id it cannot find is reported by name in a
 * NullPointerException, and the root must be a LinearLayout because bind casts it.
 */
package com.zenlavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.account.R;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.AccountInputLayout;

public final class ActSetPhonePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountInputLayout bindPhoneInput;

  @NonNull
  public final AccountInputLayout setPwdInput;

  @NonNull
  public final AccountInputLayout verCodeInput;

  @NonNull
  public final IconTextView backIcon;

  @NonNull
  public final IconTextView eyeIcon;

  /**
   * Holds the same object as rootView, because bind fills it from the root cast and not from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout setPwdLayout;

  @NonNull
  public final LinearLayout verLayout;

  @NonNull
  public final LinearLayout verPhoneLayout;

  @NonNull
  public final TextView getVerText;

  @NonNull
  public final TextView lastStepText;

  @NonNull
  public final TextView nextStepText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView voiceCodeText;

  private ActSetPhonePwdBinding(@NonNull LinearLayout rootView,
      @NonNull AccountInputLayout bindPhoneInput, @NonNull AccountInputLayout setPwdInput,
      @NonNull AccountInputLayout verCodeInput, @NonNull IconTextView backIcon,
      @NonNull IconTextView eyeIcon, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout setPwdLayout, @NonNull LinearLayout verLayout,
      @NonNull LinearLayout verPhoneLayout, @NonNull TextView getVerText,
      @NonNull TextView lastStepText, @NonNull TextView nextStepText, @NonNull TextView saveText,
      @NonNull TextView voiceCodeText) {
    this.rootView = rootView;
    this.bindPhoneInput = bindPhoneInput;
    this.setPwdInput = setPwdInput;
    this.verCodeInput = verCodeInput;
    this.backIcon = backIcon;
    this.eyeIcon = eyeIcon;
    this.contentLayout = contentLayout;
    this.setPwdLayout = setPwdLayout;
    this.verLayout = verLayout;
    this.verPhoneLayout = verPhoneLayout;
    this.getVerText = getVerText;
    this.lastStepText = lastStepText;
    this.nextStepText = nextStepText;
    this.saveText = saveText;
    this.voiceCodeText = voiceCodeText;
  }

  /**
   * Returns the exact view that bind received, which is an ancestor of every view held in the
   * public fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams for the layout's root element, so its
   * layout_ attributes are not applied until some container adds it.
   */
  @NonNull
  public static ActSetPhonePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetPhonePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // stays false so the returned view is the layout root and not the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.act_set_phone_pwd, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root of an act_set_phone_pwd hierarchy, inflated here or elsewhere, and resolves
   * thirteen child views by id. The root itself supplies both rootView and contentLayout.
   */
  @NonNull
  public static ActSetPhonePwdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each break skips the return and lands on the error code below with id still holding the
    // lookup that failed. Later lookups never run, so only the first missing view in this order is
    // named. For example, if input_set_pwd is absent, the first lookup succeeds, id becomes
    // R.id.input_set_pwd, and the check breaks.
    missingId: {
      id = R.id.input_bind_phone;
      AccountInputLayout bindPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneInput == null) {
        break missingId;
      }

      id = R.id.input_set_pwd;
      AccountInputLayout setPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (setPwdInput == null) {
        break missingId;
      }

      id = R.id.input_ver_code;
      AccountInputLayout verCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verCodeInput == null) {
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

      // id is not updated here, so a root that is not a LinearLayout fails at this cast with a
      // ClassCastException instead of the missing-view message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.lly_set_pwd;
      LinearLayout setPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (setPwdLayout == null) {
        break missingId;
      }

      id = R.id.lly_ver;
      LinearLayout verLayout = ViewBindings.findChildViewById(rootView, id);
      if (verLayout == null) {
        break missingId;
      }

      id = R.id.lly_ver_phone;
      LinearLayout verPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (verPhoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_get_ver;
      TextView getVerText = ViewBindings.findChildViewById(rootView, id);
      if (getVerText == null) {
        break missingId;
      }

      id = R.id.tv_last_step;
      TextView lastStepText = ViewBindings.findChildViewById(rootView, id);
      if (lastStepText == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView nextStepText = ViewBindings.findChildViewById(rootView, id);
      if (nextStepText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_voice_code;
      TextView voiceCodeText = ViewBindings.findChildViewById(rootView, id);
      if (voiceCodeText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The root is cast again for
      // rootView, so rootView and contentLayout are the same object.
      return new ActSetPhonePwdBinding((LinearLayout) rootView, bindPhoneInput, setPwdInput,
          verCodeInput, backIcon, eyeIcon, contentLayout, setPwdLayout, verLayout, verPhoneLayout,
          getVerText, lastStepText, nextStepText, saveText, voiceCodeText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
