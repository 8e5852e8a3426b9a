/*
 * Wraps one inflated reward price item whose root is a LinearLayout, and keeps direct references
 * to its two text views so callers never look them up again. Both inflate overloads build the view
 * tree and pass it to bind. bind resolves each required child by id and creates the instance. bind
 * can also be called alone on a tree that already exists. A missing child stops construction with
 * a NullPointerException naming that id.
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

import com.zenlavex.wen.R;

public final class ItemQuesRewardPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCustomTag;

  @NonNull
  public final TextView tvPrice;

  private ItemQuesRewardPriceBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView tvCustomTag, @NonNull TextView tvPrice) {
    this.rootLayout = rootLayout;
    this.tvCustomTag = tvCustomTag;
    this.tvPrice = tvPrice;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemQuesRewardPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuesRewardPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root instead of the parent, while a non-null
    // parent still supplies layout params; the root is added by hand only when asked, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ques_reward_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuesRewardPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the view that failed: with
      // tv_custom_tag found and tv_price absent, the message reports tv_price.
      id = R.id.tv_custom_tag;
      TextView tvCustomTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTag == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemQuesRewardPriceBinding((LinearLayout) rootView, tvCustomTag, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
