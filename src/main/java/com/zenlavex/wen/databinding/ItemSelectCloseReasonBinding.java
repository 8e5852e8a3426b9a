/*
 * Binds the two views of a close-reason row, a selection icon and its reason text, from the
 * item_select_close_reason layout. inflate creates the layout without attaching it, adds it to the
 * parent if asked, and then calls bind. bind finds itv_selection before tv_reason and throws a
 * NullPointerException naming whichever one is absent first.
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

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.wen.R;

public final class ItemSelectCloseReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconTextView itvSelection;

  @NonNull
  public final TextView tvReason;

  private ItemSelectCloseReasonBinding(@NonNull LinearLayout root,
      @NonNull IconTextView itvSelection, @NonNull TextView tvReason) {
    this.root = root;
    this.itvSelection = itvSelection;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectCloseReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent, so no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCloseReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_close_reason, parent, false);
    if (attachToParent) {
      // Reached only when the caller asks to attach; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCloseReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itv_selection;
      IconTextView itvSelection = ViewBindings.findChildViewById(rootView, id);
      if (itvSelection == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so any other root type throws
      // ClassCastException.
      return new ItemSelectCloseReasonBinding((LinearLayout) rootView, itvSelection, tvReason);
    }
    // id names tv_reason only if itv_selection was found, since the first failure ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
