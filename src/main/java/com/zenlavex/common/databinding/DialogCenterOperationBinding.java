/*
 * Gives typed access to the dialog_center_operation layout: its root LinearLayout, a RecyclerView
 * and a content TextView. bind is the single place instances are made. inflate only creates the
 * tree, optionally attaches it and delegates, so every path fails the same way when a required
 * child is missing.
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

public final class DialogCenterOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyOperation;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private DialogCenterOperationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyOperation, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.rcyOperation = rcyOperation;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching via addView keeps the layout root, not the
    // parent, as what bind receives. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_center_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterOperationBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.rcy_operation;
      RecyclerView rcyOperation = ViewBindings.findChildViewById(rootView, id);
      if (rcyOperation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogCenterOperationBinding((LinearLayout) rootView, rcyOperation, tvContent);
    }
    // For example, a missing tv_content leaves id set to R.id.tv_content, and getResourceName
    // turns it into the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
