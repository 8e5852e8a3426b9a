/*
 * Wraps the dialog_agreement_protocol layout, resolving its root LinearLayout and its cancel,
 * confirm and content TextViews once and keeping them in final fields. inflate builds the view
 * tree and hands its root to bind. bind looks up the three children in order and constructs the
 * holder only if all exist; otherwise it throws with the missing id's name.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class DialogAgreementProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProtocolContent;

  private DialogAgreementProtocolBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvProtocolContent) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvProtocolContent = tvProtocolContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because inflate with attach true returns the parent. addView
    // attaches afterwards so bind still gets the layout root. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.dialog_agreement_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementProtocolBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the one that was not found.
    int id;
    missingId: {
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

      id = R.id.tv_protocol_content;
      TextView tvProtocolContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolContent == null) {
        break missingId;
      }

      return new DialogAgreementProtocolBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvProtocolContent);
    }
    // Reached only through a break. For example, a missing tv_confirm leaves id at
    // R.id.tv_confirm, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
