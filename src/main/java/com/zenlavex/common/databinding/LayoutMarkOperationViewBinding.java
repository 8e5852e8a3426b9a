/*
 * Wraps the layout_mark_operation_view layout, a FrameLayout root with four LinearLayout children
 * held as final fields. Callers get a binding from inflate, which inflates the layout and calls
 * bind, or from bind on a view already in a hierarchy. bind resolves lly_generate_picture,
 * lly_menu, lly_sentence_unfavorite and lly_text_copy in that order. It stops at the first absent
 * one and reports its resource name in a NullPointerException, so it never returns a partly filled
 * binding.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class LayoutMarkOperationViewBinding implements ViewBinding {
  /**
   * Root FrameLayout, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llyGeneratePicture;

  @NonNull
  public final LinearLayout llyMenu;

  @NonNull
  public final LinearLayout llySentenceUnfavorite;

  @NonNull
  public final LinearLayout llyTextCopy;

  private LayoutMarkOperationViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llyGeneratePicture, @NonNull LinearLayout llyMenu,
      @NonNull LinearLayout llySentenceUnfavorite, @NonNull LinearLayout llyTextCopy) {
    this.rootView = rootView;
    this.llyGeneratePicture = llyGeneratePicture;
    this.llyMenu = llyMenu;
    this.llySentenceUnfavorite = llySentenceUnfavorite;
    this.llyTextCopy = llyTextCopy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkOperationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent; the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkOperationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. The optional addView
    // below does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_mark_operation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkOperationViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lly_generate_picture;
      // Each lookup assigns id first, so a break carries the view being sought; for example, if
      // lly_menu is absent, id holds R.id.lly_menu when the block is left.
      LinearLayout llyGeneratePicture = ViewBindings.findChildViewById(rootView, id);
      if (llyGeneratePicture == null) {
        break missingId;
      }

      id = R.id.lly_menu;
      LinearLayout llyMenu = ViewBindings.findChildViewById(rootView, id);
      if (llyMenu == null) {
        break missingId;
      }

      id = R.id.lly_sentence_unfavorite;
      LinearLayout llySentenceUnfavorite = ViewBindings.findChildViewById(rootView, id);
      if (llySentenceUnfavorite == null) {
        break missingId;
      }

      id = R.id.lly_text_copy;
      LinearLayout llyTextCopy = ViewBindings.findChildViewById(rootView, id);
      if (llyTextCopy == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this layout's root element must be a FrameLayout.
      return new LayoutMarkOperationViewBinding((FrameLayout) rootView, llyGeneratePicture, llyMenu,
          llySentenceUnfavorite, llyTextCopy);
    }
    // Reached only through a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
