/*
 * Binds the dialog_select_brand layout, a LinearLayout root, to a RecyclerView and a TextView.
 * Both inflate methods end in bind, which builds the instance only when both children exist below
 * the root.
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

public final class DialogSelectBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under recycler_view. No adapter or layout manager is set here; that is left to the code
   * holding the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  private DialogSelectBrandBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached, and its layout_ attributes yield no layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBrandBinding bind(@NonNull View rootView) {
    // If recycler_view is missing, tv_cancel is never looked up, so the message names only the
    // first missing ID.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a non-LinearLayout root fails here
      // with ClassCastException.
      return new DialogSelectBrandBinding((LinearLayout) rootView, recyclerView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
