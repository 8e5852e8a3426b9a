/*
 * Gives typed access to the dialog_hot_audios layout: a ConstraintLayout root holding a
 * RecyclerView and two TextViews. inflate builds the tree and delegates to bind. bind resolves the
 * three children by id in a fixed order and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zenlavex.article.databinding;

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

import com.zenlavex.article.R;

public final class DialogHotAudiosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView rcyHotAudio;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  private DialogHotAudiosBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rcyHotAudio, @NonNull TextView tvClose, @NonNull TextView tvTitle) {
    this.root = root;
    this.rcyHotAudio = rcyHotAudio;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogHotAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hot_audios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotAudiosBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // A break leaves the block with id naming the view that failed. For example, a missing
    // tv_close means rcy_hot_audio was already found and tv_title is never searched.
    missingId: {
      id = R.id.rcy_hot_audio;
      RecyclerView rcyHotAudio = ViewBindings.findChildViewById(rootView, id);
      if (rcyHotAudio == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout.
      return new DialogHotAudiosBinding((ConstraintLayout) rootView, rcyHotAudio, tvClose, tvTitle);
    }
    // The id left by the break is converted to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
