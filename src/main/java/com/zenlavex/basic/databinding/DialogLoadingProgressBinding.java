/*
 * Binds the dialog_loading_progress layout: a LinearLayout root, a ProgressBar and a message
 * TextView, with the root also exposed as contentLayout. Both inflate overloads end in bind, the
 * only path to the private constructor. bind checks progress_loading, then tv_loading_msg, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.zenlavex.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.R;

public final class DialogLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. It is taken from the root, not looked up, so it can never be missing.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView loadingMessage;

  private DialogLoadingProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView loadingMessage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.loadingMessage = loadingMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a LinearLayout throws a
      // ClassCastException even when both children exist.
      LinearLayout contentLayout = (LinearLayout) rootView;

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_loading);
      if (progressBar == null) {
        id = R.id.progress_loading;
        break missingId;
      }

      // Reached only after progress_loading is found. If both views are missing, the message names
      // progress_loading.
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, R.id.tv_loading_msg);
      if (loadingMessage == null) {
        id = R.id.tv_loading_msg;
        break missingId;
      }

      return new DialogLoadingProgressBinding((LinearLayout) rootView, contentLayout, progressBar,
          loadingMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
