/*
 * Gives typed access to the item_industry_group layout, whose root is a LinearLayout, through two
 * fields: an IconTextView and a TextView. Both inflate overloads inflate without attaching and
 * then hand the root to bind. bind checks the two ids in order and throws on the first one that is
 * missing. Any instance it returns therefore has both fields set.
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

public final class ItemIndustryGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvExpand;

  @NonNull
  public final TextView tvCategory;

  private ItemIndustryGroupBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvExpand, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.itvExpand = itvExpand;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout attributes are not converted into LayoutParams during
   * inflation.
   */
  @NonNull
  public static ItemIndustryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so LayoutParams match its type, but false stops the inflater from
   * attaching. attachToParent triggers a separate addView.
   */
  @NonNull
  public static ItemIndustryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_industry_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndustryGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // itv_expand is checked before tv_category. If both are missing, only itv_expand is reported,
    // because the first break ends the search.
    missingId: {
      id = R.id.itv_expand;
      IconTextView itvExpand = ViewBindings.findChildViewById(rootView, id);
      if (itvExpand == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The unchecked cast to LinearLayout throws ClassCastException if the root is a different
      // view type.
      return new ItemIndustryGroupBinding((LinearLayout) rootView, itvExpand, tvCategory);
    }
    // The id kept from the failed lookup is resolved to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
