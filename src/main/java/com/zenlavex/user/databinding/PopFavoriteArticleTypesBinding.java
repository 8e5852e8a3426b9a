/*
 * Binds pop_favorite_article_types: a LinearLayout root containing a RecyclerView and a plain
 * shadow View. inflate builds the layout, attaches it only on request, and hands the root to bind.
 * bind resolves both children in order and throws on the first one missing, naming it. The public
 * fields stay fixed for the binding's lifetime.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.user.R;

public final class PopFavoriteArticleTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcySortScreenType;

  @NonNull
  public final View viewShadow;

  private PopFavoriteArticleTypesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcySortScreenType, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.rcySortScreenType = rcySortScreenType;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFavoriteArticleTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFavoriteArticleTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the addView below, and it
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.pop_favorite_article_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFavoriteArticleTypesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // Resolved before the shadow, so if both are missing the error names rcy_sort_screen_type.
      id = R.id.rcy_sort_screen_type;
      RecyclerView rcySortScreenType = ViewBindings.findChildViewById(rootView, id);
      if (rcySortScreenType == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      // The shadow is kept as a plain View, so only View methods are available on it without a
      // cast.
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopFavoriteArticleTypesBinding((LinearLayout) rootView, rcySortScreenType,
          viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
