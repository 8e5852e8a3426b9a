/*
 * Wraps the view tree of layout act_exchange_material_detail, rooted at a ConstraintLayout, and
 * exposes seven required child views as public final fields: an ImageView, five TextViews and an
 * OriginalWebView. Its ids are the course detail binding's ids minus tv_price, in the same order.
 * inflate builds the tree and passes it to bind, which looks each id up under the root. bind
 * reaches the private constructor only when all seven are found; otherwise it throws
 * NullPointerException naming the first absent id.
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

public final class ActExchangeMaterialDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to ConstraintLayout to set it.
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
  public final TextView tvTitle;

  @NonNull
  public final OriginalWebView webGoodsDes;

  /**
   * Private; bind supplies the arguments after checking each one for null.
   */
  private ActExchangeMaterialDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeader, @NonNull TextView tvExchange, @NonNull TextView tvExchangeLimit,
      @NonNull TextView tvExchangeNotice, @NonNull TextView tvNeedIntegral,
      @NonNull TextView tvTitle, @NonNull OriginalWebView webGoodsDes) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvExchange = tvExchange;
    this.tvExchangeLimit = tvExchangeLimit;
    this.tvExchangeNotice = tvExchangeNotice;
    this.tvNeedIntegral = tvNeedIntegral;
    this.tvTitle = tvTitle;
    this.webGoodsDes = webGoodsDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExchangeMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExchangeMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; the optional parent
    // contributes only LayoutParams.
    View root = inflater.inflate(R.layout.act_exchange_material_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExchangeMaterialDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // First of seven lookups. An absent iv_header stops the block immediately, and the other six
      // ids are not checked.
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

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ActExchangeMaterialDetailBinding((ConstraintLayout) rootView, ivHeader, tvExchange,
          tvExchangeLimit, tvExchangeNotice, tvNeedIntegral, tvTitle, webGoodsDes);
    }
    // Only reached through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
