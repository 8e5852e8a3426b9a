/*
 * Gives typed access to the ConstraintLayout root and three child views of the
 * dialog_edit_column_category layout. Either inflate overload inflates that layout and hands the
 * root to bind. bind looks up the close icon, the category RecyclerView and the category text in
 * that order, and throws on the first one it cannot find.
 */
package com.zenlavex.home.databinding;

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

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.home.R;

public final class DialogEditColumnCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final RecyclerView rcyCategory;

  @NonNull
  public final TextView tvArticleCategory;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DialogEditColumnCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvClose, @NonNull RecyclerView rcyCategory,
      @NonNull TextView tvArticleCategory) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.rcyCategory = rcyCategory;
    this.tvArticleCategory = tvArticleCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditColumnCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditColumnCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false yields layout params suited to that parent without
    // attaching; the explicit addView below attaches only when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_edit_column_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditColumnCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so a break leaves the ID of the first
    // missing view for the message below.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.rcy_category;
      RecyclerView rcyCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcyCategory == null) {
        break missingId;
      }

      id = R.id.tv_article_category;
      TextView tvArticleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCategory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogEditColumnCategoryBinding((ConstraintLayout) rootView, itvClose, rcyCategory,
          tvArticleCategory);
    }
    // Turns the int ID left by the break into its resource name so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
