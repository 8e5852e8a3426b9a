/*
 * Binds an operation text item laid out as a lone TextView: inflate creates
 * R.layout.item_operation_text and bind wraps the root as both getRoot and tvOperation.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.common.R;

public final class ItemOperationTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvOperation;

  private ItemOperationTextBinding(@NonNull TextView rootView, @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.item_operation_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationTextBinding bind(@NonNull View rootView) {
    // Rejects null early; the casts below would otherwise let null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so tvOperation and getRoot always refer to one view.
    TextView tvOperation = (TextView) rootView;

    return new ItemOperationTextBinding((TextView) rootView, tvOperation);
  }
}
