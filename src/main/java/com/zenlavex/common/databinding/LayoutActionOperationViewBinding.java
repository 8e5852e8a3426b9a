/*
 * Binds the layout_action_operation_view layout, a FrameLayout root with four LinearLayout
 * children. The inflate() overloads create the tree, optionally add it to a parent, and always
 * finish in bind(). bind() resolves lly_generate_picture, lly_menu, lly_sentence_favorite and
 * lly_text_copy in that order. It returns a binding only when all four exist and otherwise throws,
 * naming the first id it could not find.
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

public final class LayoutActionOperationViewBinding implements ViewBinding {
  /**
   * Same object bind() received; getRoot() returns it as a FrameLayout because bind() casts it to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llyGeneratePicture;

  @NonNull
  public final LinearLayout llyMenu;

  @NonNull
  public final LinearLayout llySentenceFavorite;

  @NonNull
  public final LinearLayout llyTextCopy;

  /**
   * Private, so bind() is the only way to get an instance and all four rows are known to exist.
   */
  private LayoutActionOperationViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llyGeneratePicture, @NonNull LinearLayout llyMenu,
      @NonNull LinearLayout llySentenceFavorite, @NonNull LinearLayout llyTextCopy) {
    this.rootView = rootView;
    this.llyGeneratePicture = llyGeneratePicture;
    this.llyMenu = llyMenu;
    this.llySentenceFavorite = llySentenceFavorite;
    this.llyTextCopy = llyTextCopy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionOperationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionOperationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so bind() always receives the item root. A
    // non-null parent only supplies layout params, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_action_operation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionOperationViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if lly_menu and lly_text_copy are both absent,
      // the error names lly_menu.
      id = R.id.lly_generate_picture;
      LinearLayout llyGeneratePicture = ViewBindings.findChildViewById(rootView, id);
      if (llyGeneratePicture == null) {
        break missingId;
      }

      id = R.id.lly_menu;
      LinearLayout llyMenu = ViewBindings.findChildViewById(rootView, id);
      if (llyMenu == null) {
        break missingId;
      }

      id = R.id.lly_sentence_favorite;
      LinearLayout llySentenceFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llySentenceFavorite == null) {
        break missingId;
      }

      id = R.id.lly_text_copy;
      LinearLayout llyTextCopy = ViewBindings.findChildViewById(rootView, id);
      if (llyTextCopy == null) {
        break missingId;
      }

      // Reached only with all four rows found; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new LayoutActionOperationViewBinding((FrameLayout) rootView, llyGeneratePicture,
          llyMenu, llySentenceFavorite, llyTextCopy);
    }
    // id still holds the failed lookup's value, so the message names that view's resource, ending
    // in id/ plus its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
