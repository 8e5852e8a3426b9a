/*
 * Wraps the view tree of layout act_exchange_course_detail, rooted at a ConstraintLayout, and
 * exposes eight required child views as public final fields: an ImageView, six TextViews and an
 * OriginalWebView. The inflate overloads produce the tree and pass it to bind. bind finds each id
 * under the root in field order and constructs the binding only when none is null. It reuses the
 * id constants iv_header, tv_exchange and web_goods_des that the coupon and material detail
 * bindings also look up, each within its own layout.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.user.R;

public final class ActExchangeCourseDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the view that bind receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangeLimit;

  @NonNull
  public final TextView tvExchangeNotice;

  @NonNull
  public final TextView tvNeedIntegral;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final OriginalWebView webGoodsDes;

  /**
   * Only bind calls this, with every view already checked for null.
   */
  private ActExchangeCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeader, @NonNull TextView tvExchange, @NonNull TextView tvExchangeLimit,
      @NonNull TextView tvExchangeNotice, @NonNull TextView tvNeedIntegral,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull OriginalWebView webGoodsDes) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvExchange = tvExchange;
    this.tvExchangeLimit = tvExchangeLimit;
    this.tvExchangeNotice = tvExchangeNotice;
    this.tvNeedIntegral = tvNeedIntegral;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.webGoodsDes = webGoodsDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExchangeCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExchangeCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, which bind expects; any attaching
    // happens just below.
    View root = inflater.inflate(R.layout.act_exchange_course_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExchangeCourseDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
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

      // tv_price is sixth of eight. If it is the first absent id, ivHeader through tvNeedIntegral
      // were found, and tv_title and web_goods_des are never tried.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_goods_des;
      OriginalWebView webGoodsDes = ViewBindings.findChildViewById(rootView, id);
      if (webGoodsDes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActExchangeCourseDetailBinding((ConstraintLayout) rootView, ivHeader, tvExchange,
          tvExchangeLimit, tvExchangeNotice, tvNeedIntegral, tvPrice, tvTitle, webGoodsDes);
    }
    // id still holds the failed lookup, so the message names exactly one view even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
