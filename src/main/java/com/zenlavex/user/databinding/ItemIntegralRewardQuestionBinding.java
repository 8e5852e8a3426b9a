/*
 * Gives typed access to the root and six child views of the item_integral_reward_question layout.
 * Both inflate overloads create the view tree and pass its root to bind. bind looks up each child
 * by id and throws, naming the first one it cannot find. Otherwise it stores the root and children
 * in final fields, set once by the private constructor.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.user.R;

public final class ItemIntegralRewardQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up under the id riv_exchange_goods, so the field name and the layout id differ.
   */
  @NonNull
  public final RoundedImageView exchangeGoodsImage;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final TextView exchangeLimit;

  @NonNull
  public final TextView integral;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView useTips;

  private ItemIntegralRewardQuestionBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedImageView exchangeGoodsImage, @NonNull TextView exchange,
      @NonNull TextView exchangeLimit, @NonNull TextView integral, @NonNull TextView price,
      @NonNull TextView useTips) {
    this.root = root;
    this.exchangeGoodsImage = exchangeGoodsImage;
    this.exchange = exchange;
    this.exchangeLimit = exchangeLimit;
    this.integral = integral;
    this.price = price;
    this.useTips = useTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIntegralRewardQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters, so the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralRewardQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView afterwards still lets parent shape the root's layout
    // parameters. When attachToParent is true, parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_integral_reward_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralRewardQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it holding the id just searched. If
      // tv_exchange is missing, the message names tv_exchange and the four later ids are never
      // searched.
      id = R.id.riv_exchange_goods;
      RoundedImageView exchangeGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (exchangeGoodsImage == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.tv_exchange_limit;
      TextView exchangeLimit = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLimit == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView integral = ViewBindings.findChildViewById(rootView, id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_use_tips;
      TextView useTips = ViewBindings.findChildViewById(rootView, id);
      if (useTips == null) {
        break missingId;
      }

      return new ItemIntegralRewardQuestionBinding((ConstraintLayout) rootView, exchangeGoodsImage,
          exchange, exchangeLimit, integral, price, useTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
