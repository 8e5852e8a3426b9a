/*
 * Binds the views of the dialog_ticket_phone_consultation layout: two phone rows, each with a
 * number label and a description label, plus a close label. Both inflate overloads build the tree
 * from that layout and hand the root to bind. bind searches the tree for seven IDs in a fixed
 * order and stores each result in a final field. The object is built only when every view is
 * present, so callers can use any field without null checks. When an ID is absent, bind throws a
 * NullPointerException that names the first one it could not find.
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

public final class DialogTicketPhoneConsultationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyPhone1;

  @NonNull
  public final LinearLayout llyPhone2;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPhone1;

  @NonNull
  public final TextView tvPhone2;

  @NonNull
  public final TextView tvPhoneDesc1;

  @NonNull
  public final TextView tvPhoneDesc2;

  private DialogTicketPhoneConsultationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyPhone1, @NonNull LinearLayout llyPhone2, @NonNull TextView tvClose,
      @NonNull TextView tvPhone1, @NonNull TextView tvPhone2, @NonNull TextView tvPhoneDesc1,
      @NonNull TextView tvPhoneDesc2) {
    this.rootView = rootView;
    this.llyPhone1 = llyPhone1;
    this.llyPhone2 = llyPhone2;
    this.tvClose = tvClose;
    this.tvPhone1 = tvPhone1;
    this.tvPhone2 = tvPhone2;
    this.tvPhoneDesc1 = tvPhoneDesc1;
    this.tvPhoneDesc2 = tvPhoneDesc2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketPhoneConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketPhoneConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens separately below. With
    // attachToParent true, parent must therefore not be null.
    View root = inflater.inflate(R.layout.dialog_ticket_phone_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketPhoneConsultationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for any failed lookup. id is updated before each
    // search, so when break runs it still holds the ID that failed. For example, if only
    // tv_phone_desc2 is missing, the first six lookups succeed and the message names
    // tv_phone_desc2.
    missingId: {
      id = R.id.lly_phone1;
      LinearLayout llyPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (llyPhone1 == null) {
        break missingId;
      }

      id = R.id.lly_phone2;
      LinearLayout llyPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (llyPhone2 == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_phone1;
      TextView tvPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone1 == null) {
        break missingId;
      }

      id = R.id.tv_phone2;
      TextView tvPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone2 == null) {
        break missingId;
      }

      id = R.id.tv_phone_desc1;
      TextView tvPhoneDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_phone_desc2;
      TextView tvPhoneDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDesc2 == null) {
        break missingId;
      }

      // This is reached only after all seven lookups return non-null. The root must be a
      // LinearLayout, or the cast throws a ClassCastException.
      return new DialogTicketPhoneConsultationBinding((LinearLayout) rootView, llyPhone1,
          llyPhone2, tvClose, tvPhone1, tvPhone2, tvPhoneDesc1, tvPhoneDesc2);
    }
    // Resolves the failing numeric ID to its "package:id/name" resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
