/*
 * Binds the dialog_ques_set_custom_price layout, rooted in a ConstraintLayout, to an
 * AccountInputLayout and two TextViews, tvCancel and tvConfirm. Every instance comes from bind,
 * called either directly on an existing view or through inflate. bind either returns a binding
 * with every field set, or throws naming the first id it could not find.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.AccountInputLayout;
import com.zenlavex.wen.R;

public final class DialogQuesSetCustomPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AccountInputLayout inputCustomPrice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogQuesSetCustomPriceBinding(@NonNull ConstraintLayout root,
      @NonNull AccountInputLayout inputCustomPrice, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.root = root;
    this.inputCustomPrice = inputCustomPrice;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogQuesSetCustomPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuesSetCustomPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply that parent's layout params to the root,
    // while the flag alone decides whether the root is added.
    View root = inflater.inflate(R.layout.dialog_ques_set_custom_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuesSetCustomPriceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the failing view's id. The order is input_custom_price, then tv_cancel, then tv_confirm.
    missingId: {
      id = R.id.input_custom_price;
      // The generic lookup returns the view already typed. A view of another class under
      // input_custom_price fails with ClassCastException at this assignment.
      AccountInputLayout inputCustomPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputCustomPrice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogQuesSetCustomPriceBinding((ConstraintLayout) rootView, inputCustomPrice,
          tvCancel, tvConfirm);
    }
    // This local string shares its name with the label, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
