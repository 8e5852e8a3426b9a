/*
 * Inflates or binds the act_bind_phone_change layout and holds final references to its root and
 * eleven children. These include two AccountInputLayout fields, a back icon, an lly_ver container
 * and six TextViews. One field, rootContainer, is not looked up at all; it is the root itself, so
 * rootView and rootContainer always refer to the same object. The inflate overloads pass the new
 * tree to bind, which checks the ten real lookups in order and throws with the name of the first
 * missing id.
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

public final class ActBindPhoneChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountInputLayout inputNewPhone;

  @NonNull
  public final AccountInputLayout inputVerCode;

  @NonNull
  public final IconTextView itvBack;

  /**
   * Alias of the root view rather than a separate child, so changes made through it affect the
   * whole layout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout llyVer;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGetVer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOldBindPhone;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVoiceCode;

  /**
   * The constructor takes the root twice, once as rootView and once as rootContainer; bind passes
   * the same object for both.
   */
  private ActBindPhoneChangeBinding(@NonNull LinearLayout rootView,
      @NonNull AccountInputLayout inputNewPhone, @NonNull AccountInputLayout inputVerCode,
      @NonNull IconTextView itvBack, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout llyVer, @NonNull TextView tvCommit,
      @NonNull TextView tvGetVer, @NonNull TextView tvNext, @NonNull TextView tvOldBindPhone,
      @NonNull TextView tvTips, @NonNull TextView tvVoiceCode) {
    this.rootView = rootView;
    this.inputNewPhone = inputNewPhone;
    this.inputVerCode = inputVerCode;
    this.itvBack = itvBack;
    this.rootContainer = rootContainer;
    this.llyVer = llyVer;
    this.tvCommit = tvCommit;
    this.tvGetVer = tvGetVer;
    this.tvNext = tvNext;
    this.tvOldBindPhone = tvOldBindPhone;
    this.tvTips = tvTips;
    this.tvVoiceCode = tvVoiceCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is inflated detached and gets no layout params from a container.
   */
  @NonNull
  public static ActBindPhoneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root, which the inflater leaves
    // unattached; attaching is done just below.
    View root = inflater.inflate(R.layout.act_bind_phone_change, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failed lookup in bind throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActBindPhoneChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each search first records its id, so a break hands that id to the throw; e.g. if everything
    // through tv_get_ver exists but tv_next does not, id ends as R.id.tv_next.
    missingId: {
      id = R.id.input_new_phone;
      AccountInputLayout inputNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPhone == null) {
        break missingId;
      }

      id = R.id.input_ver_code;
      AccountInputLayout inputVerCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerCode == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      // Taken from rootView itself instead of searched, because findChildViewById only looks
      // beneath the root. id is left unchanged here, so a later failure still reports its own
      // lookup.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.lly_ver;
      LinearLayout llyVer = ViewBindings.findChildViewById(rootView, id);
      if (llyVer == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_get_ver;
      TextView tvGetVer = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVer == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_old_bind_phone;
      TextView tvOldBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOldBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_voice_code;
      TextView tvVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCode == null) {
        break missingId;
      }

      // rootView appears twice, once as the root and once as rootContainer; both casts need the
      // layout's top view to be a LinearLayout.
      return new ActBindPhoneChangeBinding((LinearLayout) rootView, inputNewPhone, inputVerCode,
          itvBack, rootContainer, llyVer, tvCommit, tvGetVer, tvNext, tvOldBindPhone, tvTips,
          tvVoiceCode);
    }
    // getResourceName renders the failed id as a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
