/*
 * Inflates or wraps the dialog_set_text_zoom layout and keeps its SignSeekBar and close TextView
 * next to the LinearLayout root. The inflate overloads only inflate, optionally attach, and hand
 * the root to bind. bind returns a binding only after both children are found and throws with the
 * missing child's resource name otherwise.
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
import com.zenlavex.common.widget.seekbar.SignSeekBar;

public final class DialogSetTextZoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignSeekBar seekTextZoom;

  @NonNull
  public final TextView tvClose;

  private DialogSetTextZoomBinding(@NonNull LinearLayout rootView,
      @NonNull SignSeekBar seekTextZoom, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.seekTextZoom = seekTextZoom;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetTextZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attach false to the inflater keeps the layout root as the return value. The manual
   * addView that follows requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogSetTextZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_text_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetTextZoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // seek_text_zoom is checked first, so when both children are missing the exception names it
    // rather than tv_close. The cast of the root to LinearLayout happens only after both lookups
    // succeed.
    missingId: {
      id = R.id.seek_text_zoom;
      SignSeekBar seekTextZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekTextZoom == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogSetTextZoomBinding((LinearLayout) rootView, seekTextZoom, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
