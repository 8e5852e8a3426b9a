/*
 * Binds the dialog_input_confirm layout, keeping its root LinearLayout, an EditText, four
 * TextViews and a plain View in final fields. Creation always passes through bind: inflate builds
 * the tree, optionally attaches it, then delegates. bind resolves the six children by id in order,
 * returning the holder only when all are present and otherwise throwing with the first missing
 * id's name.
 */
package com.zenlavex.common.databinding;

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

import com.zenlavex.common.R;

public final class DialogInputConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInputTips;

  @NonNull
  public final TextView tvInputTitle;

  /**
   * Declared as View, so the lookup accepts any view type with the view_line id.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, and bind calls it only once every lookup has returned a non-null view.
   */
  private DialogInputConfirmBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvInputTips,
      @NonNull TextView tvInputTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInputTips = tvInputTips;
    this.tvInputTitle = tvInputTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params, while attach stays false so the inflater
    // returns the layout root for bind. addView then attaches it, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputConfirmBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the one that was not found.
    int id;
    // If both et_content and tv_input_title are missing, the break after et_content fires first
    // and only that id is named.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      id = R.id.tv_input_tips;
      TextView tvInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTips == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      TextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogInputConfirmBinding((LinearLayout) rootView, etContent, tvCancel, tvConfirm,
          tvInputTips, tvInputTitle, viewLine);
    }
    // getResourceName converts the int id to a readable resource name, for example one ending in
    // id/view_line when that child failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
