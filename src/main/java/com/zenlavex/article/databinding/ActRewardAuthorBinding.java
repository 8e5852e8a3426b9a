/*
 * Holds typed references to the views of the act_reward_author layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands it to bind,
 * which finds each required child by id and passes them all to the private constructor. bind can
 * also be called directly on a tree inflated elsewhere. The root LinearLayout is stored twice: as
 * the private root returned by getRoot, and as the public rootLayout field. A missing child aborts
 * binding with a NullPointerException naming that child's resource, so a partly filled binding is
 * never returned.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.article.R;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;

public final class ActRewardAuthorBinding implements ViewBinding {
  /**
   * The top-level view of the bound tree; it is the same object as rootLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RadioButton btnPayMax;

  @NonNull
  public final RadioButton btnPayMid;

  @NonNull
  public final RadioButton btnPayMin;

  @NonNull
  public final CircleImageView civAuthorAvatar;

  @NonNull
  public final IconTextView itvAliPay;

  @NonNull
  public final IconTextView itvWeChatPay;

  @NonNull
  public final LinearLayout llyAliPay;

  /**
   * Not looked up by id: bind sets it to rootView itself, so it is always identical to root and
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llyWeChatPay;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvReward;

  private ActRewardAuthorBinding(@NonNull LinearLayout root, @NonNull RadioButton btnPayMax,
      @NonNull RadioButton btnPayMid, @NonNull RadioButton btnPayMin,
      @NonNull CircleImageView civAuthorAvatar, @NonNull IconTextView itvAliPay,
      @NonNull IconTextView itvWeChatPay, @NonNull LinearLayout llyAliPay,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout llyWeChatPay,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvArticleTitle, @NonNull TextView tvAuthorName,
      @NonNull TextView tvReward) {
    this.root = root;
    this.btnPayMax = btnPayMax;
    this.btnPayMid = btnPayMid;
    this.btnPayMin = btnPayMin;
    this.civAuthorAvatar = civAuthorAvatar;
    this.itvAliPay = itvAliPay;
    this.itvWeChatPay = itvWeChatPay;
    this.llyAliPay = llyAliPay;
    this.rootLayout = rootLayout;
    this.llyWeChatPay = llyWeChatPay;
    this.radioGroup = radioGroup;
    this.tvArticleTitle = tvArticleTitle;
    this.tvAuthorName = tvAuthorName;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActRewardAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRewardAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater create layout params suited to
    // parent without adding the view; the add is done separately below. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_reward_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRewardAuthorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // The labeled block gives a single failure exit: each failed lookup breaks out with id still
    // set to the view just searched, so the code after the block knows which one was missing. For
    // example, if btn_pay_mid is absent, btnPayMax is found, id becomes R.id.btn_pay_mid, the
    // lookup returns null, and the break skips every later check.
    missingId: {
      id = R.id.btn_pay_max;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id.
      RadioButton btnPayMax = ViewBindings.findChildViewById(rootView, id);
      if (btnPayMax == null) {
        break missingId;
      }

      id = R.id.btn_pay_mid;
      RadioButton btnPayMid = ViewBindings.findChildViewById(rootView, id);
      if (btnPayMid == null) {
        break missingId;
      }

      id = R.id.btn_pay_min;
      RadioButton btnPayMin = ViewBindings.findChildViewById(rootView, id);
      if (btnPayMin == null) {
        break missingId;
      }

      id = R.id.civ_author_avatar;
      CircleImageView civAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.itv_ali_pay;
      IconTextView itvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (itvAliPay == null) {
        break missingId;
      }

      id = R.id.itv_we_chat_pay;
      IconTextView itvWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (itvWeChatPay == null) {
        break missingId;
      }

      id = R.id.lly_ali_pay;
      LinearLayout llyAliPay = ViewBindings.findChildViewById(rootView, id);
      if (llyAliPay == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing; this cast throws ClassCastException if
      // rootView is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.lly_we_chat_pay;
      LinearLayout llyWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (llyWeChatPay == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // Reached only when all twelve id lookups succeeded.
      return new ActRewardAuthorBinding((LinearLayout) rootView, btnPayMax, btnPayMid, btnPayMin,
          civAuthorAvatar, itvAliPay, itvWeChatPay, llyAliPay, rootLayout, llyWeChatPay,
          radioGroup, tvArticleTitle, tvAuthorName, tvReward);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
