/*
 * Binds an item that hosts a nested RecyclerView of recommended guests under a LinearLayout root.
 * inflate expands item_recommend_guest and passes the tree to bind. bind finds the list view and
 * builds the binding. Callers are left to set the list's adapter and layout manager on the exposed
 * field.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.wen.R;

public final class ItemRecommendGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rcyRecommendGuest;

  private ItemRecommendGuestBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rcyRecommendGuest) {
    this.rootLayout = rootLayout;
    this.rcyRecommendGuest = rcyRecommendGuest;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRecommendGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGuestBinding bind(@NonNull View rootView) {
    // The single required child is checked directly; if it is absent, the id's resource name goes
    // into the NullPointerException message.
    int id = R.id.rcy_recommend_guest;
    RecyclerView rcyRecommendGuest = ViewBindings.findChildViewById(rootView, id);
    if (rcyRecommendGuest == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the list was found; the root must be a LinearLayout, or this cast throws a
    // ClassCastException.
    return new ItemRecommendGuestBinding((LinearLayout) rootView, rcyRecommendGuest);
  }
}
