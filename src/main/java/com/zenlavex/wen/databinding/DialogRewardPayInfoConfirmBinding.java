/*
 * Binds the dialog_reward_pay_info_confirm layout: a LinearLayout root holding an IconTextView, a
 * nested LinearLayout and five TextViews. Whichever entry point a caller uses, bind makes seven id
 * lookups in field order and passes the results to the private constructor. A constructed binding
 * therefore never has a null field. If a lookup fails, the method stops there and throws a
 * NullPointerException carrying that view's resource name.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.wen.R;

public final class DialogRewardPayInfoConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconTextView itvPayTag;

  /**
   * llyPayType is a container found inside the root, a separate view from the one getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout llyPayType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmPay;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayValue;

  @NonNull
  public final TextView tvRewardType;

  /**
   * Takes the views in the same order bind finds them and stores them as they are. It is private,
   * so a binding cannot be assembled from views bind has not checked.
   */
  private DialogRewardPayInfoConfirmBinding(@NonNull LinearLayout root,
      @NonNull IconTextView itvPayTag, @NonNull LinearLayout llyPayType,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirmPay, @NonNull TextView tvPayType,
      @NonNull TextView tvPayValue, @NonNull TextView tvRewardType) {
    this.root = root;
    this.itvPayTag = itvPayTag;
    this.llyPayType = llyPayType;
    this.tvCancel = tvCancel;
    this.tvConfirmPay = tvConfirmPay;
    this.tvPayType = tvPayType;
    this.tvPayValue = tvPayValue;
    this.tvRewardType = tvRewardType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRewardPayInfoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardPayInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded to the inflater, so the binding always wraps the layout's own root
    // even when that root is attached. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_reward_pay_info_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardPayInfoConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is itv_pay_tag, lly_pay_type, tv_cancel, tv_confirm_pay, tv_pay_type,
    // tv_pay_value, tv_reward_type; the first one missing decides the id in the exception.
    missingId: {
      id = R.id.itv_pay_tag;
      IconTextView itvPayTag = ViewBindings.findChildViewById(rootView, id);
      if (itvPayTag == null) {
        break missingId;
      }

      id = R.id.lly_pay_type;
      LinearLayout llyPayType = ViewBindings.findChildViewById(rootView, id);
      if (llyPayType == null) {
        break missingId;
      }

      // tv_cancel is the same R.id constant the other bindings use. The search covers only this
      // rootView's hierarchy, so a view with that id in another layout is not matched.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay;
      TextView tvConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_value;
      TextView tvPayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayValue == null) {
        break missingId;
      }

      id = R.id.tv_reward_type;
      TextView tvRewardType = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardType == null) {
        break missingId;
      }

      return new DialogRewardPayInfoConfirmBinding((LinearLayout) rootView, itvPayTag, llyPayType,
          tvCancel, tvConfirmPay, tvPayType, tvPayValue, tvRewardType);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
