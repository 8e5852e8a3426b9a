/*
 * Wraps the item_integral_category layout, whose root is a LinearLayout holding a RecyclerView and
 * a TextView. Callers inflate through either inflate overload or pass an existing root to bind.
 * bind resolves both children by id and throws if either is missing, so a returned binding always
 * exposes a usable RecyclerView and TextView. The RecyclerView is only exposed here; giving it a
 * layout manager and adapter is the caller's job.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.user.R;

public final class ItemIntegralCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyGoods;

  @NonNull
  public final TextView tvExchange;

  private ItemIntegralCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyGoods, @NonNull TextView tvExchange) {
    this.rootView = rootView;
    this.rcyGoods = rcyGoods;
    this.tvExchange = tvExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent leaves the root without parent-derived LayoutParams.
   */
  @NonNull
  public static ItemIntegralCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always given to the inflater, so attaching happens only through the addView below,
   * and only when attachToParent is true.
   */
  @NonNull
  public static ItemIntegralCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_integral_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // rcy_goods is looked up first. If it is missing, id stays R.id.rcy_goods and tv_exchange is
    // not searched.
    missingId: {
      id = R.id.rcy_goods;
      RecyclerView rcyGoods = ViewBindings.findChildViewById(rootView, id);
      if (rcyGoods == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemIntegralCategoryBinding((LinearLayout) rootView, rcyGoods, tvExchange);
    }
    // Resolves the failing id to a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
