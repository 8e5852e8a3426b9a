/*
 * Holds direct references to the views of the dialog_choice_ques_reward_pay_type layout, whose
 * root is a LinearLayout. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind looks up each required child by id and stops at the first one it can't find;
 * when all are found it passes the fourteen views to the private constructor. Since bind is the
 * only caller of that constructor, every field of a returned binding refers to a view that was
 * present when bind ran.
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

public final class DialogChoiceQuesRewardPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor. It holds the view found under the id with
   * the matching snake_case name, for example itvBalancePay under R.id.itv_balance_pay.
   */
  @NonNull
  public final IconTextView itvAliPay;

  @NonNull
  public final IconTextView itvAliPayTag;

  @NonNull
  public final IconTextView itvBalancePay;

  @NonNull
  public final IconTextView itvBalanceTag;

  @NonNull
  public final IconTextView itvWeChatPay;

  @NonNull
  public final IconTextView itvWeChatTag;

  @NonNull
  public final LinearLayout llyAliPay;

  @NonNull
  public final LinearLayout llyBalancePay;

  @NonNull
  public final LinearLayout llyWeChatPay;

  @NonNull
  public final TextView tvAliPayName;

  @NonNull
  public final TextView tvBackPay;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceLowTips;

  @NonNull
  public final TextView tvWeChatPayName;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view; it
   * only stores the references and does no lookups.
   */
  private DialogChoiceQuesRewardPayTypeBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvAliPay, @NonNull IconTextView itvAliPayTag,
      @NonNull IconTextView itvBalancePay, @NonNull IconTextView itvBalanceTag,
      @NonNull IconTextView itvWeChatPay, @NonNull IconTextView itvWeChatTag,
      @NonNull LinearLayout llyAliPay, @NonNull LinearLayout llyBalancePay,
      @NonNull LinearLayout llyWeChatPay, @NonNull TextView tvAliPayName,
      @NonNull TextView tvBackPay, @NonNull TextView tvBalance, @NonNull TextView tvBalanceLowTips,
      @NonNull TextView tvWeChatPayName) {
    this.rootView = rootView;
    this.itvAliPay = itvAliPay;
    this.itvAliPayTag = itvAliPayTag;
    this.itvBalancePay = itvBalancePay;
    this.itvBalanceTag = itvBalanceTag;
    this.itvWeChatPay = itvWeChatPay;
    this.itvWeChatTag = itvWeChatTag;
    this.llyAliPay = llyAliPay;
    this.llyBalancePay = llyBalancePay;
    this.llyWeChatPay = llyWeChatPay;
    this.tvAliPayName = tvAliPayName;
    this.tvBackPay = tvBackPay;
    this.tvBalance = tvBalance;
    this.tvBalanceLowTips = tvBalanceLowTips;
    this.tvWeChatPayName = tvWeChatPayName;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout; the value is the same object
   * that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater turns no layout_ attributes on the layout's root into
   * LayoutParams, so the root gets its LayoutParams only when it is added to a container.
   */
  @NonNull
  public static DialogChoiceQuesRewardPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root receives LayoutParams from it; attaching is
   * done afterwards with addView. With attachToRoot true, the inflater would return the parent
   * instead of the inflated root, and bind would search the wrong view. If attachToParent is true,
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogChoiceQuesRewardPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choice_ques_reward_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view is reported by bind only after the root has already been added to parent when
    // attachToParent is true.
    return bind(root);
  }

  /**
   * Ids are checked in the alphabetical order of the field names, and the first null result
   * decides which id the error names. If both tv_back_pay and tv_balance are absent, only
   * tv_back_pay is reported.
   */
  @NonNull
  public static DialogChoiceQuesRewardPayTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itv_ali_pay;
      IconTextView itvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (itvAliPay == null) {
        break missingId;
      }

      id = R.id.itv_ali_pay_tag;
      IconTextView itvAliPayTag = ViewBindings.findChildViewById(rootView, id);
      if (itvAliPayTag == null) {
        break missingId;
      }

      id = R.id.itv_balance_pay;
      IconTextView itvBalancePay = ViewBindings.findChildViewById(rootView, id);
      if (itvBalancePay == null) {
        break missingId;
      }

      id = R.id.itv_balance_tag;
      IconTextView itvBalanceTag = ViewBindings.findChildViewById(rootView, id);
      if (itvBalanceTag == null) {
        break missingId;
      }

      id = R.id.itv_we_chat_pay;
      IconTextView itvWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (itvWeChatPay == null) {
        break missingId;
      }

      id = R.id.itv_we_chat_tag;
      IconTextView itvWeChatTag = ViewBindings.findChildViewById(rootView, id);
      if (itvWeChatTag == null) {
        break missingId;
      }

      id = R.id.lly_ali_pay;
      LinearLayout llyAliPay = ViewBindings.findChildViewById(rootView, id);
      if (llyAliPay == null) {
        break missingId;
      }

      id = R.id.lly_balance_pay;
      LinearLayout llyBalancePay = ViewBindings.findChildViewById(rootView, id);
      if (llyBalancePay == null) {
        break missingId;
      }

      id = R.id.lly_we_chat_pay;
      LinearLayout llyWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (llyWeChatPay == null) {
        break missingId;
      }

      id = R.id.tv_ali_pay_name;
      TextView tvAliPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPayName == null) {
        break missingId;
      }

      id = R.id.tv_back_pay;
      TextView tvBackPay = ViewBindings.findChildViewById(rootView, id);
      if (tvBackPay == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_low_tips;
      TextView tvBalanceLowTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLowTips == null) {
        break missingId;
      }

      id = R.id.tv_we_chat_pay_name;
      TextView tvWeChatPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatPayName == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a root of another type fails
      // here with a ClassCastException instead of the missing-view error.
      return new DialogChoiceQuesRewardPayTypeBinding((LinearLayout) rootView, itvAliPay,
          itvAliPayTag, itvBalancePay, itvBalanceTag, itvWeChatPay, itvWeChatTag, llyAliPay,
          llyBalancePay, llyWeChatPay, tvAliPayName, tvBackPay, tvBalance, tvBalanceLowTips,
          tvWeChatPayName);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
