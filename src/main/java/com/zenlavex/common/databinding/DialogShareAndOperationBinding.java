/*
 * Inflates or wraps the dialog_share_and_operation layout and holds its two RecyclerViews and a
 * plain divider View under a LinearLayout root. Every inflate path ends in bind, the only caller
 * of the private constructor. bind looks up the three children in order and throws naming the
 * first one it cannot find, so an instance always has all three set.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class DialogShareAndOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyOtherOperation;

  @NonNull
  public final RecyclerView rcyShareScene;

  /**
   * Typed as plain View, so the lookup accepts any view type with this id; the RecyclerView fields
   * need a RecyclerView there.
   */
  @NonNull
  public final View viewLine;

  private DialogShareAndOperationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyOtherOperation, @NonNull RecyclerView rcyShareScene,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rcyOtherOperation = rcyOtherOperation;
    this.rcyShareScene = rcyShareScene;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAndOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params. Attaching is left to the explicit
   * addView so the root, not the parent, reaches bind. A true attachToParent with a null parent
   * throws.
   */
  @NonNull
  public static DialogShareAndOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_and_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAndOperationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the three lookups and is left unchanged on a break. With
    // rcy_share_scene missing, rcy_other_operation is discarded, view_line is never searched, and
    // the message names rcy_share_scene.
    missingId: {
      id = R.id.rcy_other_operation;
      RecyclerView rcyOtherOperation = ViewBindings.findChildViewById(rootView, id);
      if (rcyOtherOperation == null) {
        break missingId;
      }

      id = R.id.rcy_share_scene;
      RecyclerView rcyShareScene = ViewBindings.findChildViewById(rootView, id);
      if (rcyShareScene == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogShareAndOperationBinding((LinearLayout) rootView, rcyOtherOperation,
          rcyShareScene, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
