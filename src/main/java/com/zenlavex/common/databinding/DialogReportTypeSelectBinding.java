/*
 * Inflates or wraps the dialog_report_type_select layout and exposes its RecyclerView plus cancel
 * and commit TextViews. Callers go through inflate or bind. bind resolves the three children in
 * order and either builds the binding with a ConstraintLayout root or throws naming the first
 * child it could not find.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class DialogReportTypeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyReportType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  private DialogReportTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyReportType, @NonNull TextView tvCancel, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.rcyReportType = rcyReportType;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent for layout params but never attaches. That way the returned view
   * is the layout root, which bind needs. addView follows only when attachToParent is true, and
   * parent must then be non-null.
   */
  @NonNull
  public static DialogReportTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportTypeSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break reports the right view. With rcy_report_type
    // present but tv_cancel missing, the message names tv_cancel and tv_commit is never looked up.
    missingId: {
      id = R.id.rcy_report_type;
      RecyclerView rcyReportType = ViewBindings.findChildViewById(rootView, id);
      if (rcyReportType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      return new DialogReportTypeSelectBinding((ConstraintLayout) rootView, rcyReportType, tvCancel,
          tvCommit);
    }
    // This is reached only by a break, so id always holds one of the three required ids here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
