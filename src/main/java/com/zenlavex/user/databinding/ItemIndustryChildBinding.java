/*
 * Binds the item_industry_child layout, whose root is a LinearLayout, to an IconTextView and a
 * TextView. inflate inflates the layout detached, optionally adds it to a parent, and calls bind.
 * bind returns an instance only when both views are found and otherwise throws with the missing
 * view's resource name.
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

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.user.R;

public final class ItemIndustryChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvSelect;

  @NonNull
  public final TextView tvType;

  private ItemIndustryChildBinding(@NonNull LinearLayout rootView, @NonNull IconTextView itvSelect,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itvSelect = itvSelect;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no parent-derived LayoutParams at inflation.
   */
  @NonNull
  public static ItemIndustryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always detached, and attachToParent only controls the addView call that follows.
   */
  @NonNull
  public static ItemIndustryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_industry_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndustryChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Two lookups in order, itv_select then tv_type. If itv_select is absent, the break leaves id
    // at R.id.itv_select and tv_type is never searched.
    missingId: {
      id = R.id.itv_select;
      IconTextView itvSelect = ViewBindings.findChildViewById(rootView, id);
      if (itvSelect == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root has another type.
      return new ItemIndustryChildBinding((LinearLayout) rootView, itvSelect, tvType);
    }
    // Turns the remembered id into its resource name so the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
