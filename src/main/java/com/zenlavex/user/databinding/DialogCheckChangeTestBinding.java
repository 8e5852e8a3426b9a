/*
 * Binds the dialog_check_change_test layout, a LinearLayout root, to an EditText, two TextViews
 * and a plain View. Inflating goes through bind, which looks up the four children in order. It
 * stops at the first absent one with a NullPointerException naming its ID, and otherwise hands all
 * four to the private constructor.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.user.R;

public final class DialogCheckChangeTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the ID et_change_code, which differs from the field name.
   */
  @NonNull
  public final EditText changeCodeInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Bound to view_line and typed View, so any widget class there is accepted.
   */
  @NonNull
  public final View divider;

  private DialogCheckChangeTestBinding(@NonNull LinearLayout rootView,
      @NonNull EditText changeCodeInput, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull View divider) {
    this.rootView = rootView;
    this.changeCodeInput = changeCodeInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckChangeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckChangeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root itself; addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.dialog_check_change_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckChangeTestBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the message after a break names exactly the child that
    // failed.
    int id;
    missingId: {
      id = R.id.et_change_code;
      EditText changeCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (changeCodeInput == null) {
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

      id = R.id.view_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of another class is reported as
      // ClassCastException, not as a missing view.
      return new DialogCheckChangeTestBinding((LinearLayout) rootView, changeCodeInput, tvCancel,
          tvConfirm, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
