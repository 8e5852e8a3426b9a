/*
 * Binds the views of the dialog_update layout: a close icon, a NumberProgressBar, a scrolling
 * description area, install and update labels, and version title and description labels. inflate
 * creates the tree from that layout and then calls bind. bind finds the seven views by ID in the
 * order they are declared and passes them to the private constructor. Because the constructor runs
 * only after every lookup succeeds, all public fields are non-null for the life of the binding. A
 * missing view ends binding with a NullPointerException that carries the view's resource name.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;
import com.zenlavex.common.widget.NumberProgressBar;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final NumberProgressBar numberProgress;

  @NonNull
  public final ScrollView scrollDesc;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersionDesc;

  @NonNull
  public final TextView tvVersionTitle;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull IconTextView itvClose,
      @NonNull NumberProgressBar numberProgress, @NonNull ScrollView scrollDesc,
      @NonNull TextView tvInstall, @NonNull TextView tvUpdate, @NonNull TextView tvVersionDesc,
      @NonNull TextView tvVersionTitle) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.numberProgress = numberProgress;
    this.scrollDesc = scrollDesc;
    this.tvInstall = tvInstall;
    this.tvUpdate = tvUpdate;
    this.tvVersionDesc = tvVersionDesc;
    this.tvVersionTitle = tvVersionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but is told not to attach. Attaching is done
    // below only when asked for, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared error path. The last value
    // written to id is the view that was not found. If scroll_desc is missing, for example, id
    // holds R.id.scroll_desc, and the later views are never searched.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.number_progress;
      NumberProgressBar numberProgress = ViewBindings.findChildViewById(rootView, id);
      if (numberProgress == null) {
        break missingId;
      }

      id = R.id.scroll_desc;
      ScrollView scrollDesc = ViewBindings.findChildViewById(rootView, id);
      if (scrollDesc == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version_desc;
      TextView tvVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionDesc == null) {
        break missingId;
      }

      id = R.id.tv_version_title;
      TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      // The root has to be a LinearLayout. A layout whose root is another type makes this cast
      // throw a ClassCastException instead of binding.
      return new DialogUpdateBinding((LinearLayout) rootView, itvClose, numberProgress, scrollDesc,
          tvInstall, tvUpdate, tvVersionDesc, tvVersionTitle);
    }
    // Converts the remembered ID to its "package:id/name" form so the exception shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
