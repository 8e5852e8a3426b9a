/*
 * Gives typed access to the LinearLayout root of the item_select_brand layout and its two
 * children, an IconTextView and a TextView. The inflate overloads create the tree and pass it to
 * bind, which finds both children by id and throws, naming the first that is absent.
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

public final class ItemSelectBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from the id itv_choice, so the field and id names differ.
   */
  @NonNull
  public final IconTextView choice;

  @NonNull
  public final TextView brand;

  private ItemSelectBrandBinding(@NonNull LinearLayout root, @NonNull IconTextView choice,
      @NonNull TextView brand) {
    this.root = root;
    this.choice = choice;
    this.brand = brand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBrandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // itv_choice is checked before tv_brand, so if both are missing only itv_choice is named in
      // the exception.
      id = R.id.itv_choice;
      IconTextView choice = ViewBindings.findChildViewById(rootView, id);
      if (choice == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the given view is not a
      // LinearLayout, even when both children are present.
      return new ItemSelectBrandBinding((LinearLayout) rootView, choice, brand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
