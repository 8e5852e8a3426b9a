/*
 * Binds the item_integral_goods layout, whose root is a LinearLayout, to a RoundedImageView and
 * four TextViews. inflate inflates the layout detached, optionally attaches it with addView, and
 * always finishes in bind, which callers may also use directly on an inflated root. bind checks
 * the five ids in declaration order and throws a NullPointerException naming the first missing
 * one, so every field of a returned binding refers to a real view.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.user.R;

public final class ItemIntegralGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivExchangeGoods;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangeGoodsTitle;

  @NonNull
  public final TextView tvNeedIntegral;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances only come from bind, after all five lookups have returned non-null
   * views.
   */
  private ItemIntegralGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivExchangeGoods, @NonNull TextView tvExchange,
      @NonNull TextView tvExchangeGoodsTitle, @NonNull TextView tvNeedIntegral,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.rivExchangeGoods = rivExchangeGoods;
    this.tvExchange = tvExchange;
    this.tvExchangeGoodsTitle = tvExchangeGoodsTitle;
    this.tvNeedIntegral = tvNeedIntegral;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no LayoutParams are derived for the root during inflation.
   */
  @NonNull
  public static ItemIntegralGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent determines the LayoutParams type while the root stays detached. attachToParent then
   * decides whether addView attaches it.
   */
  @NonNull
  public static ItemIntegralGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_integral_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks here with id set to that view's id. If the image, tv_exchange and
    // tv_exchange_goods_title are found but tv_need_integral is not, the exception names
    // tv_need_integral and tv_price is never looked up.
    missingId: {
      id = R.id.riv_exchange_goods;
      RoundedImageView rivExchangeGoods = ViewBindings.findChildViewById(rootView, id);
      if (rivExchangeGoods == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_exchange_goods_title;
      TextView tvExchangeGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_need_integral;
      TextView tvNeedIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedIntegral == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after all five
      // child lookups succeed.
      return new ItemIntegralGoodsBinding((LinearLayout) rootView, rivExchangeGoods, tvExchange,
          tvExchangeGoodsTitle, tvNeedIntegral, tvPrice);
    }
    // Resolves the id left from the failed lookup to its resource name, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
