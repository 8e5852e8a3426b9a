/*
 * Wraps the view tree of layout act_exchange_coupon_detail, rooted at a ConstraintLayout, and
 * exposes ten required child views as public final fields: an ImageView, a LinearLayout, seven
 * TextViews and an OriginalWebView. Both inflate overloads end in bind, which resolves the ten ids
 * under the root in field order and only then calls the private constructor. A binding therefore
 * never holds a null view. When an id is not found, bind throws NullPointerException naming the
 * first such id instead of returning.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.user.R;

public final class ActExchangeCouponDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the incoming root to ConstraintLayout to fill
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and set once, so each binding refers only to the views of the tree passed to
   * bind.
   */
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llyRule;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangeLimit;

  @NonNull
  public final TextView tvExchangeNotice;

  @NonNull
  public final TextView tvNeedIntegral;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidPeriod;

  @NonNull
  public final OriginalWebView webGoodsDes;

  /**
   * Private: bind is the only caller and passes views it has already null-checked.
   */
  private ActExchangeCouponDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeader, @NonNull LinearLayout llyRule, @NonNull TextView tvExchange,
      @NonNull TextView tvExchangeLimit, @NonNull TextView tvExchangeNotice,
      @NonNull TextView tvNeedIntegral, @NonNull TextView tvRule, @NonNull TextView tvTitle,
      @NonNull TextView tvValidPeriod, @NonNull OriginalWebView webGoodsDes) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llyRule = llyRule;
    this.tvExchange = tvExchange;
    this.tvExchangeLimit = tvExchangeLimit;
    this.tvExchangeNotice = tvExchangeNotice;
    this.tvNeedIntegral = tvNeedIntegral;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.tvValidPeriod = tvValidPeriod;
    this.webGoodsDes = webGoodsDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExchangeCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent LayoutParams and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExchangeCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Attaching is done separately below, so the value
    // handed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.act_exchange_coupon_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExchangeCouponDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // Ids are checked in field order. With iv_header present but tv_rule and web_goods_des both
      // absent, id holds R.id.tv_rule at the break, so the message names tv_rule.
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.lly_rule;
      LinearLayout llyRule = ViewBindings.findChildViewById(rootView, id);
      if (llyRule == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_exchange_limit;
      TextView tvExchangeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeLimit == null) {
        break missingId;
      }

      id = R.id.tv_exchange_notice;
      TextView tvExchangeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeNotice == null) {
        break missingId;
      }

      id = R.id.tv_need_integral;
      TextView tvNeedIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedIntegral == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_valid_period;
      TextView tvValidPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvValidPeriod == null) {
        break missingId;
      }

      id = R.id.web_goods_des;
      OriginalWebView webGoodsDes = ViewBindings.findChildViewById(rootView, id);
      if (webGoodsDes == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even after
      // all ten lookups succeed.
      return new ActExchangeCouponDetailBinding((ConstraintLayout) rootView, ivHeader, llyRule,
          tvExchange, tvExchangeLimit, tvExchangeNotice, tvNeedIntegral, tvRule, tvTitle,
          tvValidPeriod, webGoodsDes);
    }
    // Reached only by a break; getResourceName renders id as a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
