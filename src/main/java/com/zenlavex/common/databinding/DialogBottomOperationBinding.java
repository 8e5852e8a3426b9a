/*
 * Binds the dialog_bottom_operation layout, a LinearLayout root holding a RecyclerView and a
 * cancel TextView. The inflate overloads create the tree and pass its root to bind. bind requires
 * both children and, if either is absent, throws naming the first id not found.
 */
package com.zenlavex.common.databinding;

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

import com.zenlavex.common.R;

public final class DialogBottomOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyOperation;

  @NonNull
  public final TextView tvCancel;

  private DialogBottomOperationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyOperation, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rcyOperation = rcyOperation;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to resolve against and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind must get the inflated root, so attaching is done by addView rather than by the
    // inflater, which would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_bottom_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomOperationBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the one that was not found.
    int id;
    // rcy_operation is checked before tv_cancel, so when both are missing the error names
    // rcy_operation.
    missingId: {
      id = R.id.rcy_operation;
      RecyclerView rcyOperation = ViewBindings.findChildViewById(rootView, id);
      if (rcyOperation == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogBottomOperationBinding((LinearLayout) rootView, rcyOperation, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
